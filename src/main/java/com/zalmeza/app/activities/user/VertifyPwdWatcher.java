/*
 * Text watcher on the trade password field of VertifyTradePwdActivity that restyles the commit
 * button on every edit.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

/**
 * Verify mode's commit works once the trade password has 6 characters.
 */
class VertifyPwdWatcher implements TextWatcher {
    final VertifyTradePwdActivity activity;

    VertifyPwdWatcher(VertifyTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Six or more characters turn the red style on. Five characters leave it off, and seven
        // still turn it on.
        ButtonStyle.setRedButtonStyle(activity.context, activity.vertifyCommitButton, s.length() >= 6);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
