/*
 * Click handler that asks ForgetTradePwdActivity to check the entered verification code through
 * checkVertify.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 校验验证码
 */
class ForgetTradePwdSecondClickListener implements View.OnClickListener {
	final ForgetTradePwdActivity activity;

	ForgetTradePwdSecondClickListener(ForgetTradePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkVertify();
	}
}
