/*
 * Shows or hides the low-balance notice as the buy amount changes. The amount in moneyEdit and the
 * account balance are both parsed as doubles. The notice is made visible only when the amount is
 * strictly greater than the balance.
 */
package com.zalmeza.app.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ProductBalanceWatcher implements TextWatcher {
    final ProductBuyActivity activity;

    ProductBalanceWatcher(ProductBuyActivity activity) {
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
            // Example: an amount of 500 against a balance of "300.00" shows the notice. An amount
            // of 300 hides it, because equal is not greater. A balance that is missing or not
            // numeric also throws and ends in the hidden state.
            if (Double.parseDouble(activity.moneyEdit.getText().toString()) > Double.parseDouble(activity.accountBalance.getBalance())) {
                activity.balanceNotEnoughLayout.setVisibility(View.VISIBLE);
                return;
            }
            // INVISIBLE rather than GONE keeps the notice's space in the layout, so the form below
            // does not shift as it toggles.
            activity.balanceNotEnoughLayout.setVisibility(View.INVISIBLE);
        } catch (Exception exception) {
            // An empty or partial amount exceeds nothing, so the notice is hidden.
            activity.balanceNotEnoughLayout.setVisibility(View.INVISIBLE);
            return;
        }
    }
}
