/*
 * Forwards a pull-to-refresh gesture to ProductInfoActivity.onRefresh. It ignores which view
 * triggered the gesture.
 */
package com.zalmeza.app.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProductInfoRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final ProductInfoActivity activity;

    ProductInfoRefreshListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.onRefresh();
    }
}
