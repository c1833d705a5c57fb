/*
 * Empties the login phone field when the clear control is tapped.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

/**
 * 清除账号
 */
class LoginClearAccountListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClearAccountListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneEdit.setText(null);
	}
}
