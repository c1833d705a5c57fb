package com.zalmeza.app.activities;

import com.zalmeza.app.views.OnTimerOverListener;

/**
 * onTimerOver reuses onRefresh, the same path the retry listeners take.
 */
class ProductInfoReloadListener implements OnTimerOverListener {
    final ProductInfoActivity activity;

    ProductInfoReloadListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimerOver() {
        activity.onRefresh();
    }
}
