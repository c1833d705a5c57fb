/*
 * Click handler on the buy screen. It opens RechargeActivity and passes no extras.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.activities.assets.RechargeActivity;

class RechargeClickListener implements View.OnClickListener {
    final ProductBuyActivity activity;

    RechargeClickListener(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(RechargeActivity.class);
    }
}
