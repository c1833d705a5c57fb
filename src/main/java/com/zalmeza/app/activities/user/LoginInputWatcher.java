/*
 * Keeps the login button in step with the inputs: on each text change it passes setRedButtonStyle
 * whether both phone and password are non-empty.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;
import com.welvirio.lib.util.CommonUtils;

/**
 * 输入框监听
 */
class LoginInputWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginInputWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both fields are read fresh each time; for example, a filled phone with an empty password
		// gives false.
		ButtonStyle.setRedButtonStyle(activity.context, activity.loginButton,
				!CommonUtils.isEmpty(activity.phoneEdit.getText().toString()) &&
						!CommonUtils.isEmpty(activity.pwdEdit.getText().toString()));
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
