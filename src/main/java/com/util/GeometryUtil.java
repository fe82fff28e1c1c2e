/*
 * Integer geometry helpers for screen points: distance, direction angle, a point on a circle
 * toward a target, a point on an arc at a given Y, and linear scaling.
 */
package com.util;

import android.graphics.Point;

public class GeometryUtil {
	/**
	 * 两点间距离
	 */
	public int distance(int srcX, int srcY, int dstX, int dstY) {
		return (int) Math.sqrt( Math.pow(Math.abs(srcX - dstX), 2) 
				+ Math.pow(Math.abs(srcY - dstY), 2) );
	}
	
	/**
	 * 角度
	 */
	public double angle(int srcX, int srcY, int dstX, int dstY) {
		int dx = dstX - srcX;
		int dy = dstY - srcY;
		double length = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
		// acos gives 0 to pi, and flipping the sign when the target is above the source yields -pi
		// to pi. Equal points divide 0 by 0 and yield NaN.
		double tmp = Math.acos(dx / length);
		if (dstY < srcY) {
			tmp = -1 * tmp;
		}
		return tmp;
	}
	/**
	 * 圆上任一点
	 */
	public Point pointOnCircle(int srcX, int srcY, int dstX, int dstY, int radius) {
		Point dot = new Point();
		double cosA = Math.cos(angle(srcX, srcY, dstX, dstY));
		double sinA = Math.sin(angle(srcX, srcY, dstX, dstY));
		dot.x = (int) Math.abs( dstX - radius * cosA );
		dot.y = (int) Math.abs( dstY - radius * sinA );
		return dot;
	}
	
	/**
	 * 弧上任一点(根据Y轴)
	 */
	public Point pointOnArc(int srcX, int srcY, int edgeX, int edgeY, int radius) {
		Point dot = new Point();
		dot.y = srcY;
		// Solves x from the circle equation at height srcY: radius 5 with a Y gap of 3 gives an
		// offset of 4, placed on the srcX side of edgeX.
		int  tmp = (int) Math.sqrt( Math.pow(radius, 2) - Math.pow(Math.abs(edgeY - srcY), 2) );
		if (edgeX > srcX) {
			tmp = tmp * -1;
		}
		dot.x = edgeX + tmp;
		return dot;
	}
	
	/**
	 * 比例计算
	 */
	public int proportionalScale(int src, int max, int ext, int pro) {
		// Scales the distance from ext by pro/max using integer division: src 30, ext 10, pro 100
		// and max 50 give 40, while max 0 throws ArithmeticException.
		return (Math.abs(src - ext) * pro) / max;
	}
	
	/**
	 * 比例计算
	 */
	public int proportionalScaleCopy(int src, int max, int ext, int pro) {
		return (Math.abs(src - ext) * pro) / max;
	}
	
}
