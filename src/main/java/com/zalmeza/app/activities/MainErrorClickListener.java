package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.base.MyApplication;

/**
 * Bound to the No button of the notice error dialog; declining the retry finishes all activities.
 */
class MainErrorClickListener implements View.OnClickListener {

	/** The callback. */
	final MainNoticeCallback callback;

	/**
	 * Instantiates a new main error click listener.
	 *
	 * @param callback the callback
	 */
	MainErrorClickListener(MainNoticeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// 退出应用
		MyApplication.getInstance().finishAllActivities();
	}
}
