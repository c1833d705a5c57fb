/*
 * Drives the countdown on RegisterActivity's verify code button through the activity's handler,
 * one tick per second. While countdown is above zero, each run decrements it, applies the false
 * button style, shows the seconds left and posts itself again. At zero the true style and the
 * original label come back. Example: starting from 60, the first run shows 59, the sixtieth shows
 * 0, and the next run restores the button.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ButtonStyle;

/**
 * 获取验证码计数器
 */
class CountdownRunnable implements Runnable {
    final RegisterActivity activity;

    CountdownRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.countdown > 0) {
            this.activity.countdown -= 1;
            ButtonStyle.setRectButtonStyle(this.activity.context, this.activity.getVertifyButton, false);
            this.activity.getVertifyButton.setText(this.activity.countdown + this.activity.getString(R.string.second));
            this.activity.handler.postDelayed(this.activity.countdownRunnable, 1000L);
            return;
        }
        ButtonStyle.setRectButtonStyle(this.activity.context, this.activity.getVertifyButton, true);
        this.activity.getVertifyButton.setText(this.activity.getText(R.string.btn_get_vertify));
        // Removes any pending post of the same runnable so the countdown stops cleanly.
        this.activity.handler.removeCallbacks(this.activity.countdownRunnable);
    }
}
