/*
 * Click handler that submits the new password through ForgetPwdActivity.submitReset.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 确定
 */
class ForgetPwdThirdClickListener implements View.OnClickListener {
	final ForgetPwdActivity activity;

	ForgetPwdThirdClickListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitReset();
	}
}
