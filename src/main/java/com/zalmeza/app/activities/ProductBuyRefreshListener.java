package com.zalmeza.app.activities;

import android.view.View;

/**
 * Reruns amount validation when clicked.
 */
class ProductBuyRefreshListener implements android.view.View.OnClickListener {
    final ProductBuyActivity activity;

    ProductBuyRefreshListener(ProductBuyActivity productbuyactivity) {
        activity = productbuyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.validateAmount();
    }
}
