/*
 * Forwards a click on the recharge screen's confirm control to the activity's confirmRecharge
 * method.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

class RechargeConfirmClickListener implements View.OnClickListener {
    final RechargeActivity activity;
    RechargeConfirmClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmRecharge();
    }
}
