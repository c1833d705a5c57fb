/*
 * Leaves the purchase-success screen by calling openActivity with MainActivity and then with
 * OrderActivity. OrderActivity is the one started last.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.activities.user.OrderActivity;

class OrderViewClickListener implements View.OnClickListener {
    final ProductBuySuccessActivity activity;

    OrderViewClickListener(ProductBuySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(MainActivity.class);
        activity.openActivity(OrderActivity.class);
    }
}
