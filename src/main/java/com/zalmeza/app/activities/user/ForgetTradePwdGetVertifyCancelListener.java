/*
 * When the dialog it is attached to is cancelled, it cancels requests tagged "tagGetVertify", the
 * tag ForgetTradePwdGetVertifyCallback uses for its progress dialog.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * Dialog取消回调
 */
class ForgetTradePwdGetVertifyCancelListener implements DialogInterface.OnCancelListener {
	final ForgetTradePwdActivity activity;

	ForgetTradePwdGetVertifyCancelListener(ForgetTradePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		MyApplication.cancelRequests("tagGetVertify");
	}
}
