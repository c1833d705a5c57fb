/*
 * Retry button of the login error dialog: it closes the ConfirmDialog, then calls login on the
 * activity held by the failed callback.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * 登录失败重试弹框
 */
class LoginRetryListener implements View.OnClickListener {
	final LoginCallback callback;

	LoginRetryListener(LoginCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.getInstance().dismiss();
		callback.activity.login();
	}
}
