package com.zalmeza.app.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;

/**
 * Recomputes the buy button style after each edit of a form field.
 */
class ProductBuyFormWatcher implements TextWatcher {
    final ProductBuyActivity activity;

    ProductBuyFormWatcher(ProductBuyActivity productbuyactivity) {
        activity = productbuyactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Reads both fields from the activity instead of the changed text, so the result is the
        // same whichever field fired. AgreementCheckListener uses the same condition, and the two
        // must stay in sync.
        ButtonStyle.setRedButtonStyle(activity.context, activity.buyButton, activity.moneyEdit.getText().toString().length() > 0 && activity.pwdEdit.getText().toString().length() > 0 && activity.agreementCheck.isChecked());
    }
}
