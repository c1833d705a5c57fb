/*
 * Text watcher on the manager bind screen's invite code field that restyles the save button on
 * every edit.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

/**
 * The save button works once an invite code is typed.
 */
class ManagerCodeWatcher implements TextWatcher {
    final ManagerBindActivity activity;

    ManagerCodeWatcher(ManagerBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text turns the red style on, even a single space. Clearing the field turns
        // it off again.
        ButtonStyle.setRedButtonStyle(activity.context, activity.saveButton, s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
