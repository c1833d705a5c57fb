/*
 * Platform text field with three private values, a context, a cursor position and a text string,
 * readable only through getters.
 */
package com.welvirio.lib.views;

import android.content.Context;
import android.widget.EditText;

public class astiNoEmojiEditText extends EditText {
    private Context theContext;
    private int cursorPos;
    private String inputAfterText;

    public int getCursorPos() {
        return cursorPos;
    }

    public String getInputAfterText() {
        return inputAfterText;
    }

    public Context getTheContext() {
        return theContext;
    }

    protected astiNoEmojiEditText() {
        super(null);
    }
}
