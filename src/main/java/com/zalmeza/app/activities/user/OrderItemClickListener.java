/*
 * Opens OrderDetailsActivity for a tapped order, passing the order object as a Serializable extra
 * under "order".
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Item 点击监听
 *
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderActivity activity;

    OrderItemClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Example: the first order row below the refresh header arrives as position 1 and maps to
        // orders.get(0).
        Bundle bundle = new Bundle();
        // 列表带下拉刷新头部，位置需减一
        bundle.putSerializable("order", (Serializable) this.activity.orders.get(position - 1));
        this.activity.openActivity(OrderDetailsActivity.class, bundle);
    }
}
