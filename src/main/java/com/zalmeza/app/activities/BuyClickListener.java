/*
 * Click handler that holds its ProductBuyActivity and calls validateAmount on every click,
 * whichever view is passed.
 */
package com.zalmeza.app.activities;

import android.view.View;

/**
 * Reruns amount validation when clicked.
 */
class BuyClickListener implements View.OnClickListener {
    final ProductBuyActivity activity;

    BuyClickListener(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.validateAmount();
    }
}
