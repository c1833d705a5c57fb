/*
 * Opens AddBankCardActivity from the cash screen when its add-card view is clicked, using the
 * activity's own openActivity helper.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

import com.zalmeza.app.activities.user.AddBankCardActivity;

class CashAddBankCardClickListener implements View.OnClickListener {
    final CashActivity activity;
    CashAddBankCardClickListener(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(AddBankCardActivity.class);
    }
}
