/*
 * One tick of the verification code countdown on the forgot-password screen.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ButtonStyle;

/**
 * 倒计时
 */
class ForgetPwdCountdownRunnable implements Runnable {
	final ForgetPwdActivity activity;

	ForgetPwdCountdownRunnable(ForgetPwdActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// Example: at 60 this sets 59, gives the button its disabled style, shows 59 followed by
		// the seconds label and reposts in 1000 ms; at 0 the button is restored and the repost
		// stops.
		if (activity.countdown > 0) {
			activity.countdown--;
			ButtonStyle.setRectButtonStyle(activity.context,activity.getVertifyButton, false);
			activity.getVertifyButton.setText(activity.countdown + activity.getString(R.string.second));
			activity.handler.postDelayed(activity.countdownTask, 1000);
		} else {
			ButtonStyle.setRectButtonStyle(activity.context,activity.getVertifyButton, true);
			activity.getVertifyButton.setText(activity.getText(R.string.btn_get_vertify));
			activity.handler.removeCallbacks(activity.countdownTask);
		}
	}
}
