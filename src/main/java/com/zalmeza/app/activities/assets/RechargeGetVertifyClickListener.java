/*
 * Click handler that holds its RechargeActivity and calls sendVertifyCode on each click, the same
 * entry point the cash screen's pay button uses.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

/**
 * The submit button starts by sending a verification code.
 */
class RechargeGetVertifyClickListener implements View.OnClickListener{
    final RechargeActivity activity;
    RechargeGetVertifyClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendVertifyCode();
    }
}
