/*
 * Updates the expected-profit label as the amount is typed. It shows interestOf for the current
 * amount, rounded by roundToTwoDecimals, followed by a fixed suffix character.
 */
package com.zalmeza.app.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvirio.lib.util.CommonUtils;

class ProfitTextWatcher implements TextWatcher {
    final ProductBuyActivity activity;

    ProfitTextWatcher(ProductBuyActivity activity) {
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
        try {
            activity.profitText.setText(CommonUtils.roundToTwoDecimals(ProductBuyActivity.interestOf(activity, activity.moneyEdit.getText().toString())) + "\u5143");
            return;
        } catch (Exception exception) {
            // If interestOf or the rounding throws, for example on an empty amount, the label
            // falls back to 0.00 with the same suffix.
            activity.profitText.setText("0.00\u5143");
        }
    }
}
