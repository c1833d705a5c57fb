/*
 * Forwards a click on the cash screen's withdraw control to the activity's confirmWithdraw.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

class CashWithdrawClickListener implements View.OnClickListener {
    final CashActivity activity;
    CashWithdrawClickListener(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmWithdraw();
    }
}
