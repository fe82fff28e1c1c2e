/*
 * Sets the level of targetActivity's wifiSignalIcon, which selects the state shown by level-aware
 * drawables; only targetActivity is read, not the activity field.
 */
package com.milerix;

class SetImageLevelRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    private final gxSelectUFOActivity targetActivity;
    private final int level;

    SetImageLevelRunnable(gxSelectUFOActivity outerRef, gxSelectUFOActivity targetRef, int levelValue) {
        activity = outerRef;
        targetActivity = targetRef;
        level = levelValue;
    }
    @Override
    public void run() {
        targetActivity.wifiSignalIcon.setImageLevel(level);
    }
}
