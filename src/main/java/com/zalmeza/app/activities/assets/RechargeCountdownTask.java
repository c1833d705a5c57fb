/*
 * Ticks down the recharge screen's get-code button once per second, rescheduling through the
 * activity's countdownHandler.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ButtonStyle;

class RechargeCountdownTask implements Runnable {
    final RechargeActivity activity;
    RechargeCountdownTask(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The count is decremented before it is shown, so a start of 60 shows 59 after the first
        // run. The button keeps its false style, and countdownTask is posted again after 1000 ms.
        if (activity.countdownSeconds > 0) {
            activity.countdownSeconds--;
            ButtonStyle.setRectButtonStyle(activity.context, activity.getVertifyButton, false);
            activity.getVertifyButton.setText(activity.countdownSeconds + activity.getString(R.string.second));
            activity.countdownHandler.postDelayed(activity.countdownTask, 1000);
        } else {
            ButtonStyle.setRectButtonStyle(activity.context, activity.getVertifyButton, true);
            activity.getVertifyButton.setText(activity.getText(R.string.btn_get_vertify));
            activity.countdownHandler.removeCallbacks(activity.countdownTask);
        }
    }
}
