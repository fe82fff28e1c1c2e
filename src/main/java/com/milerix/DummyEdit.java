/*
 * Acts as an invisible text target for the soft keyboard. It declares itself a text editor so that
 * an input method attaches, and onCreateInputConnection hands that method the connection that
 * onKey also writes printable characters to. Non-printing keys, and the Back release that hides
 * the keyboard, are passed to static hooks on gxSelectUFOActivity.
 */
package com.milerix;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

class DummyEdit extends View implements View.OnKeyListener {
    /**
     * Assigned only in onCreateInputConnection, which must have run before a printable key reaches
     * onKey.
     */
    InputConnection ic;

    public DummyEdit(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setFocusable(true);
        setOnKeyListener(this);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Printable keys are committed on key down only. Their key up is consumed without action,
        // so it never reaches onNativeKeyUp.
        if (event.isPrintingKey() == true) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                ic.commitText(String.valueOf((char) event.getUnicodeChar()), 1);
            }
            return true;
        }

        // Other keys go to gxSelectUFOActivity's static key hooks on down and on up. Any other
        // action returns false, so the event continues to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            gxSelectUFOActivity.onNativeKeyDown(keyCode);
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            gxSelectUFOActivity.onNativeKeyUp(keyCode);
            return true;
        }

        return false;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back key released while the input view is shown: the keyboard is being hidden
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (gxSelectUFOActivity.inputView != null && gxSelectUFOActivity.inputView.getVisibility() == View.VISIBLE) {
                gxSelectUFOActivity.onNativeKeyboardFocusLost();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        ic = new SDLInputConnection(this, true);

        // Keeps the keyboard from taking over the whole screen with its own extracted text field.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_FLAG_NO_EXTRACT_UI;

        return ic;
    }
}
