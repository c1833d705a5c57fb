/*
 * Click handler on the purchase-success screen. It calls openActivity with MainActivity and passes
 * no extras.
 */
package com.zalmeza.app.activities;

import android.view.View;

class BackHomeClickListener implements View.OnClickListener {
    final ProductBuySuccessActivity activity;

    BackHomeClickListener(ProductBuySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(MainActivity.class);
    }
}
