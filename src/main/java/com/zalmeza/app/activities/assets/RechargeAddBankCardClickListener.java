/*
 * Opens AddBankCardActivity from the recharge screen when its add-card view is clicked, through
 * the activity's openActivity helper.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.zalmeza.app.activities.user.AddBankCardActivity;

class RechargeAddBankCardClickListener implements View.OnClickListener {
    final RechargeActivity activity;
    RechargeAddBankCardClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(AddBankCardActivity.class);
    }
}
