/*
 * Connects pull-to-refresh on the order list to OrderActivity's paging. Pull-down resets pageIndex
 * to 1 and pull-up raises it by one, each time before loadOrders is called.
 */
package com.zalmeza.app.activities.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final OrderActivity activity;

    OrderRefreshListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.activity.pageIndex = 1;
        this.activity.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.activity.pageIndex += 1;
        this.activity.loadOrders();
    }
}
