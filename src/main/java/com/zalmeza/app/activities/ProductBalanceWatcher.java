package com.zalmeza.app.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the insufficient-balance notice while the amount entered exceeds the product balance.
 */
class ProductBalanceWatcher implements TextWatcher {
    final ProductBuyActivity activity;

    ProductBalanceWatcher(ProductBuyActivity productbuyactivity) {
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
        try {
            // For example, amount "1500" against balance "1000.00" shows the notice. An equal
            // amount hides it.
            if (Double.parseDouble(activity.moneyEdit.getText().toString()) > Double.parseDouble(activity.productInfo.getBalance())) {
                activity.balanceNotEnoughLayout.setVisibility(View.VISIBLE);
                return;
            }
            activity.balanceNotEnoughLayout.setVisibility(View.INVISIBLE);
        } catch (Exception exception) {
            // An empty or partial amount exceeds nothing, so the notice is hidden.
            activity.balanceNotEnoughLayout.setVisibility(View.INVISIBLE);
            return;
        }
    }
}
