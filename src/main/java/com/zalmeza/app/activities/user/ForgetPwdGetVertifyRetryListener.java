/*
 * Retry button of the code-request error dialog: it closes the ConfirmDialog, then calls
 * requestVertify on the activity held by the failed callback.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 获取重试监听
 */
class ForgetPwdGetVertifyRetryListener implements View.OnClickListener {
	final ForgetPwdGetVertifyCallback callback;

	ForgetPwdGetVertifyRetryListener(ForgetPwdGetVertifyCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.getInstance().dismiss();
		callback.activity.requestVertify();
	}
}
