/*
 * Toggles password visibility on the login screen, using the tapped view's selected state as the
 * flag.
 */
package com.zalmeza.app.activities.user;

import android.text.InputType;
import android.view.View;

/**
 * 密码可见性
 */
class LoginPasswordVisibilityListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginPasswordVisibilityListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Selected means the password is currently shown; tapping switches back to masked text and
		// clears the flag.
		if (v.isSelected()) {
			v.setSelected(false);
			activity.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT |
					InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			v.setSelected(true);
			activity.pwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
					InputType.TYPE_CLASS_TEXT);
		}
		// Moves the cursor to the end of the text after the input type changes, so typing
		// continues where it left off.
		activity.pwdEdit.setSelection(activity.pwdEdit.getText().toString().length());
	}
}
