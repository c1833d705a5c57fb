/*
 * Text watcher on the amount field of AddBankCardVertifyActivity2 that restyles its next button on
 * every edit.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

/**
 * Next works once the verification amount is typed.
 */
class MoneyTextWatcher implements TextWatcher {
    final AddBankCardVertifyActivity2 activity;

    MoneyTextWatcher(AddBankCardVertifyActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only emptiness is checked. The amount is not parsed here, so any typed text turns the
        // red style on.
        ButtonStyle.setRedButtonStyle(activity.context, activity.nextButton, s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
