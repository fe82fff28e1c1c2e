/*
 * Only releasing a drag has an effect: the bar is set back to the native local record progress,
 * and nothing here seeks. Progress changes and drag starts are ignored.
 */
package com.milerix;

import android.widget.SeekBar;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    final gxSelectUFOActivity activity;
    
    SeekBarProgressListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {}
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {}
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        activity.seekBar.setProgress(gxSelectUFOActivity.getLocalRecordProgressANYKA());
    }
}
