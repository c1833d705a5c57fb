package com.zalmeza.app.activities;

import android.view.View;

/**
 * Reruns amount validation when clicked.
 */
class BuyClickListener implements android.view.View.OnClickListener {
    final ProductBuyActivity activity;

    BuyClickListener(ProductBuyActivity productbuyactivity) {
        activity = productbuyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.validateAmount();
    }
}
