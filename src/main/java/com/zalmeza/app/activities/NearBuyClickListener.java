/*
 * Click handler on the product detail screen. It opens NearBuyActivity and passes the current
 * productId under the key "ID".
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.view.View;

class NearBuyClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    NearBuyClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", activity.productId);
        activity.openActivity(NearBuyActivity.class, bundle);
    }
}
