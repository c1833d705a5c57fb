package com.zalmeza.app.activities.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

class OrderRefreshListener implements k {
    final OrderActivity activity;

    OrderRefreshListener(OrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Resets to page 1 and reloads the orders.
     */
    @Override
    public void a(PullToRefreshBase refreshView) {
        this.activity.pageIndex = 1;
        this.activity.loadOrders();
    }

    /**
     * Asks for the next page.
     */
    @Override
    public void b(PullToRefreshBase refreshView) {
        this.activity.pageIndex += 1;
        this.activity.loadOrders();
    }
}
