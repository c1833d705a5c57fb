/*
 * Click handler that asks ForgetPwdActivity to request a verification code through requestVertify.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 获取验证码
 */
class ForgetPwdNextClickListener implements View.OnClickListener {
	final ForgetPwdActivity activity;

	ForgetPwdNextClickListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestVertify();
	}
}
