package com.zalmeza.app.activities;

import android.view.View;

/**
 * The submit button starts with the agreement request, not the purchase.
 */
class SubmitClickListener implements View.OnClickListener {
    final ProductBuyActivity activity;

    SubmitClickListener(ProductBuyActivity productbuyactivity) {
        activity = productbuyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestAgreement();
    }
}
