/*
 * Forwards a click to OrderDetailsActivity.requestDetail, which is the same call the retry dialog
 * makes.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class OrderDetailsListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderDetailsListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.requestDetail();
    }
}
