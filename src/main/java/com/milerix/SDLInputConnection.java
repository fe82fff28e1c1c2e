/*
 * BaseInputConnection subclass that passes the target view and the fullEditor flag to its
 * superclass and adds no behaviour of its own.
 */
package com.milerix;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Input connection of DummyEdit. Key events it is sent are dispatched to DummyEdit, whose key
 * listener hands them to the native side.
 */
class SDLInputConnection extends BaseInputConnection {

    SDLInputConnection(View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
    }
}
