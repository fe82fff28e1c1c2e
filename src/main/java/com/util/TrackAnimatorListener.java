/*
 * On each animation frame, samples the position and tangent of the view's path at its progress
 * fraction. While progress is between 0.1 and 0.9 it turns the tangent into a velocity of fixed
 * magnitude 38.1; from 0.9 on it sends zero velocity, and before 0.1 it sends nothing.
 */
package com.util;

import android.animation.ValueAnimator;

class TrackAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final TrackControlPaintView view;
	
	float lastX, lastY;
	TrackAnimatorListener(TrackControlPaintView view) {
		this.view = view;
		lastX = 0;
		lastY = 0;
	}
	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		float[] pos = new float[2];  
        float[] tan = new float[2];
        view.pathMeasure.getPosTan(view.pathLength * view.progress, pos, tan);
        
		if (view.progress > 0.1f && view.progress < 0.9f) {
			if (lastX != 0 && lastY != 0) {
				float x = pos[0] - lastX;
				float y = pos[1] - lastY;
			
			}
			if (tan[0] == 0 && tan[1] == 0) {
				view.velocityX = 0;
				view.velocityY = 0;
			} else if (tan[0] == 0 && tan[1] != 0) {
				view.velocityX = 0;
				view.velocityY = (float) 38.1;
			} else if (tan[0] != 0 && tan[1] == 0) {
				view.velocityX = (float) 38.1;
				view.velocityY = 0;
			} else {
				// Components keep speed 38.1 along the tangent: tangent (1, 1) gives about 26.94
				// for both X and Y, with signs restored below.
				view.velocityX = (float) Math.sqrt(Math.pow((float)38.1, 2) / ( 1 + Math.pow(tan[1], 2) / Math.pow(tan[0], 2)));
				view.velocityY = Math.abs(view.velocityX * tan[1] / tan[0]);
			}
			view.velocityX = (tan[0] < 0 ? -1 : 1) * view.velocityX;
			view.velocityY = (tan[1] < 0 ? -1 : 1) * view.velocityY;

			view.applyVelocity(view.velocityX, -view.velocityY);
		}
		if (view.progress >= 0.9f) {
			view.applyVelocity(0, 0);
		}
		lastX = pos[0];
		lastY = pos[1];
	}

}
