/*
 * Recomputes the buy button style on every edit of a field this watcher is attached to. The button
 * is styled active only when amount and password are both non-empty and the agreement box is
 * checked.
 */
package com.zalmeza.app.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

class ProductBuyFormWatcher implements TextWatcher {
    final ProductBuyActivity activity;

    ProductBuyFormWatcher(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only lengths are tested here, so any non-empty text, such as "0", counts as filled in.
        ButtonStyle.setRedButtonStyle(activity.context, activity.buyButton, activity.moneyEdit.getText().toString().length() > 0 && activity.pwdEdit.getText().toString().length() > 0 && activity.agreementCheck.isChecked());
    }
}
