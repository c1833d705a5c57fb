/*
 * Counts the get-code button down once a second on the activity's handler, reading and changing
 * the activity's countdown field.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ButtonStyle;

/**
 * 获取验证码按钮倒计时
 */
class ForgetTradePwdCountdownTask implements Runnable {
	final ForgetTradePwdActivity activity;

	ForgetTradePwdCountdownTask(ForgetTradePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.countdown > 0) {
			// The value is decremented before it is shown, so a countdown of 60 first displays 59
			// followed by the second string.
			activity.countdown--;
			ButtonStyle.setRectButtonStyle(activity.context, activity.getVertifyButton, false);
			activity.getVertifyButton.setText(activity.countdown + activity.getString(
					R.string.second));
			// Each run posts countdownTask again after 1000 ms until countdown reaches 0.
			activity.handler.postDelayed(activity.countdownTask, 1000);
		} else {
			// At 0 the button is re-enabled and gets its label back, and nothing is posted again.
			ButtonStyle.setRectButtonStyle(activity.context, activity.getVertifyButton, true);
			activity.getVertifyButton.setText(activity.getText(R.string.btn_get_vertify));
			activity.handler.removeCallbacks(activity.countdownTask);
		}
	}
}
