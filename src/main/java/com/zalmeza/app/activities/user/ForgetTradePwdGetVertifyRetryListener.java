/*
 * Retry button of the trade-password code-request error dialog: it closes the ConfirmDialog, then
 * calls requestVertify on the activity held by the failed callback.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 获取重试监听
 */
class ForgetTradePwdGetVertifyRetryListener implements View.OnClickListener {
	final ForgetTradePwdGetVertifyCallback callback;

	ForgetTradePwdGetVertifyRetryListener(ForgetTradePwdGetVertifyCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.getInstance().dismiss();
		callback.activity.requestVertify();
	}
}
