/*
 * Text watcher on the SMS code field of AddBankCardVertifyActivity that restyles its next button
 * on every edit.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

/**
 * Next works once the SMS code is typed.
 */
class VertifyTextWatcher implements TextWatcher {
    final AddBankCardVertifyActivity activity;

    VertifyTextWatcher(AddBankCardVertifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any length above zero turns the red style on. The code's length and digits are not
        // checked here.
        ButtonStyle.setRedButtonStyle(activity.context, activity.nextButton, s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
