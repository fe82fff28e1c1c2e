package com.milerix;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Input connection of DummyEdit: committed text and key events reach the native side as key
 * presses.
 */
class SDLInputConnection extends BaseInputConnection {

    SDLInputConnection(View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            gxSelectUFOActivity.onNativeKeyDown(event.getKeyCode());
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            gxSelectUFOActivity.onNativeKeyUp(event.getKeyCode());
        }
        return super.sendKeyEvent(event);
    }
}
