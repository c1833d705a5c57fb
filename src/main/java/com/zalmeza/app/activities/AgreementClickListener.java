/*
 * Click handler that holds its ProductBuyActivity and forwards every click to requestAgreement.
 * The clicked view is not read.
 */
package com.zalmeza.app.activities;

import android.view.View;

/**
 * The submit button starts with the agreement request, not the purchase.
 */
class AgreementClickListener implements View.OnClickListener {
    final ProductBuyActivity activity;

    AgreementClickListener(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestAgreement();
    }
}
