/*
 * Click handler that submits the new trade password through ForgetTradePwdActivity.submitReset.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 确定
 */
class ForgetTradePwdThirdClickListener implements View.OnClickListener {
	final ForgetTradePwdActivity activity;

	ForgetTradePwdThirdClickListener(ForgetTradePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitReset();
	}
}
