/*
 * Draws one white, 5-pixel, anti-aliased stroke: the Path last handed in through updateTrack or
 * finishTrack, or nothing after clearTrack. Each setter copies the given path into track and
 * invalidates, so onDraw repaints from the new copy.
 */
package com.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the track that gx_Rudder records in track mode: the path being drawn and, once the finger
 * lifts, the finished path it flies along.
 */
public class TrackControlPaintView extends View {
    PathMeasure pathMeasure = new PathMeasure();
    float pathLength;
    float progress;
    float velocityX;
    float velocityY;
    private final Path track = new Path();
    private final Paint paint = new Paint();

    public TrackControlPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0F);
        paint.setAntiAlias(true);
    }

    public void clearTrack() {
        track.reset();
        invalidate();
    }

    public void updateTrack(Path path) {
        // set copies the caller's contours, so later edits to that Path show only after the next
        // call.
        track.set(path);
        invalidate();
    }

    /**
     * Keeps the finished path and measures it.
     */
    public void finishTrack(Path path) {
        track.set(path);
        // forceClosed false measures the track as drawn, with no closing segment, and pathLength
        // is the length of its first contour.
        pathMeasure.setPath(track, false);
        pathLength = pathMeasure.getLength();
        invalidate();
    }

    void applyVelocity(float x, float y) {
        velocityX = x;
        velocityY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(track, paint);
    }
}
