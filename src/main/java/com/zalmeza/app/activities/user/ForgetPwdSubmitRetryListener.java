/*
 * Retry button of the submit error dialog: it closes the ConfirmDialog, then calls submitReset on
 * the activity held by the failed callback.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 提交重试监听
 */
class ForgetPwdSubmitRetryListener implements View.OnClickListener {
	final ForgetPwdSubmitCallback callback;

	ForgetPwdSubmitRetryListener(ForgetPwdSubmitCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.getInstance().dismiss();
		callback.activity.submitReset();
	}
}
