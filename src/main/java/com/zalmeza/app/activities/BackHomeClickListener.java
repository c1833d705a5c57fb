package com.zalmeza.app.activities;

import android.view.View;

/**
 * Returns to MainActivity from the purchase success screen.
 */
class BackHomeClickListener implements android.view.View.OnClickListener {
    final ProductBuySuccessActivity activity;

    BackHomeClickListener(ProductBuySuccessActivity productbuysuccessactivity) {
        activity = productbuysuccessactivity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(com.zalmeza.app.activities.MainActivity.class);
    }
}
