/*
 * Marks the tapped bank-card row as selected in the recharge screen's adapter, using the position
 * the list reports.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;
import android.widget.AdapterView;

class RechargeItemClickListener implements AdapterView.OnItemClickListener {
    final RechargeActivity activity;
    RechargeItemClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bankAdapter.setSelectedPosition(position);
    }
}
