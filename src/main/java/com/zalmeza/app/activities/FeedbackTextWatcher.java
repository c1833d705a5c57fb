/*
 * Text watcher that restyles the feedback activity's commit button after every edit.
 */
package com.zalmeza.app.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

/**
 * Submit works only while there is feedback text.
 */
class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole new text, so deleting the last character passes false and typing any
        // character passes true.
        ButtonStyle.setRectButtonStyle(activity.context, activity.commitButton, s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
