/*
 * Cancels pending requests under the "tagGetVertify" tag when the progress dialog is cancelled,
 * ending the verification code request on the forgot-password screen.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * 取消获取验证码请求
 */
class ForgetPwdCancelListener implements DialogInterface.OnCancelListener {
	final ForgetPwdActivity activity;

	ForgetPwdCancelListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		MyApplication.cancelRequests("tagGetVertify");
	}
}
