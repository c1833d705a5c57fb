/*
 * Keeps the style of the cash screen's OK button in step with its three input fields.
 */
package com.zalmeza.app.activities.assets;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

class CashInputWatcher implements TextWatcher {
    final CashActivity activity;
    CashInputWatcher(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The flag is true only when the amount, password and verification fields all hold at
        // least one character; an empty password field makes it false even if the other two are
        // filled.
        ButtonStyle.setRedButtonStyle(activity.context, activity.okButton, activity.moneyEdit.getText().toString().length() > 0 &&
                activity.pwdEdit.getText().toString().length() > 0 && activity.vertifyEdit.getText().toString().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
