/*
 * Click handler that asks ForgetPwdActivity to check the entered verification code through
 * checkVertify.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 校验验证码
 */
class ForgetPwdSecondClickListener implements View.OnClickListener {
	final ForgetPwdActivity activity;

	ForgetPwdSecondClickListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkVertify();
	}
}
