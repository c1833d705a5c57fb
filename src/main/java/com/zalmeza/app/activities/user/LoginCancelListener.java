/*
 * When the dialog it is attached to is cancelled, it cancels requests tagged "LoginActivity", the
 * same tag LoginCallback uses for its progress dialog.
 */
package com.zalmeza.app.activities.user;

import android.content.DialogInterface;

import com.zalmeza.app.base.MyApplication;

/**
 * 取消Dialog监听
 */
class LoginCancelListener implements DialogInterface.OnCancelListener {
	final LoginActivity activity;

	LoginCancelListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		MyApplication.cancelRequests("LoginActivity");
	}
}
