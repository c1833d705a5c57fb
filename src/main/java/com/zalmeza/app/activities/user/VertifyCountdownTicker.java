/*
 * Drives the resend countdown on the verification button. Each run while secondsLeft is positive
 * decrements it, disables the button, shows the count and reposts countdownTask one second later.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ButtonStyle;

class VertifyCountdownTicker implements Runnable {

	VertifyCountdownTicker(AddBankCardVertifyActivity activity) {
		this.activity = activity;
	}
	public void run() {
		// Starting from 3, runs show 2, 1 and 0. The next run sees 0, re-enables the button,
		// restores its label and removes pending callbacks.
		if(activity.secondsLeft > 0){
			activity.secondsLeft--;
			ButtonStyle.setRectButtonStyle(activity.context, activity.getVertifyButton, false);
			activity.getVertifyButton.setText(activity.secondsLeft + activity.getString(R.string.second));
			activity.handler.postDelayed(activity.countdownTask, 1000);
		}else{
			ButtonStyle.setRectButtonStyle(activity.context, activity.getVertifyButton, true);
			activity.getVertifyButton.setText(activity.getText(R.string.btn_get_vertify));
			activity.handler.removeCallbacks(activity.countdownTask);
		}
	}
	
	final AddBankCardVertifyActivity activity;

}
