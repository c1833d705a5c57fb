package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * Retry for a failed notice request: closes the error dialog and shows the unlock screen again.
 */
class MainRetryClickListener implements View.OnClickListener {

	/** The callback. */
	final MainNoticeCallback callback;

	/**
	 * Instantiates a new main retry click listener.
	 *
	 * @param callback the callback
	 */
	MainRetryClickListener(MainNoticeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// 关闭显示对话框
		ConfirmDialog.getInstance().dismiss();
		// 重新布置锁屏页面
		callback.activity.loadNotice();

	}
}
