/*
 * Click handler that asks ForgetTradePwdActivity to request a verification code through
 * requestVertify.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 获取验证码
 */
class ForgetTradePwdNextClickListener implements View.OnClickListener {
	final ForgetTradePwdActivity activity;

	ForgetTradePwdNextClickListener(ForgetTradePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestVertify();
	}
}
