package com.zalmeza.app.activities.assets;

import android.view.View;

/**
 * The submit button starts by sending a verification code.
 */
class RechargeSubmitClickListener implements View.OnClickListener{
    final RechargeActivity activity;
    RechargeSubmitClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendVertifyCode();
    }
}
