/*
 * When the dialog it is attached to is cancelled, it cancels requests tagged "tagVertify", the
 * same tag ForgetPwdVertifyCallback uses for its progress dialog.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * Dialog取消回调
 */
class ForgetPwdVertifyCancelListener implements DialogInterface.OnCancelListener {
	final ForgetPwdActivity activity;

	ForgetPwdVertifyCancelListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		MyApplication.cancelRequests("tagVertify");
	}
}
