/*
 * Click handler that holds its CashActivity and calls sendVertifyCode on every click, the same
 * call the retry handler makes.
 */
package com.zalmeza.app.activities.assets;

import android.view.View;

/**
 * The pay button starts by sending a verification code, not by submitting.
 */
class CashGetVertifyClickListener implements View.OnClickListener {
    final CashActivity activity;
    CashGetVertifyClickListener(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendVertifyCode();
    }
}
