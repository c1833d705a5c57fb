/*
 * Retry button of the code-check error dialog: it closes the ConfirmDialog, then runs checkVertify
 * again on the activity held by the failed ForgetPwdVertifyCallback.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 校验重试监听
 */
class ForgetPwdVertifyRetryListener implements View.OnClickListener {
	final ForgetPwdVertifyCallback callback;

	ForgetPwdVertifyRetryListener(ForgetPwdVertifyCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.getInstance().dismiss();
		callback.activity.checkVertify();
	}
}
