/*
 * Retry button of the trade-password submit error dialog: it closes the ConfirmDialog, then calls
 * submitReset on the activity held by the failed callback.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 提交重试监听
 */
class ForgetTradePwdSubmitRetryListener implements View.OnClickListener {
	final ForgetTradePwdSubmitCallback callback;

	ForgetTradePwdSubmitRetryListener(ForgetTradePwdSubmitCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.getInstance().dismiss();
		callback.activity.submitReset();
	}
}
