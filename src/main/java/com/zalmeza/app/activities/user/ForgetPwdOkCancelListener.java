/*
 * When the dialog it is attached to is cancelled, it cancels requests tagged "tagOK", the same tag
 * ForgetPwdSubmitCallback uses for its progress dialog.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * Dialog取消提交
 */
class ForgetPwdOkCancelListener implements DialogInterface.OnCancelListener {
	final ForgetPwdActivity activity;

	ForgetPwdOkCancelListener(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		MyApplication.cancelRequests("tagOK");
	}
}
