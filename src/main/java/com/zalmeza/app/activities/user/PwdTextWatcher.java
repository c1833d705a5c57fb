/*
 * Enables the commit button on the change-password screen only while the current, new and repeat
 * password fields are all non-empty. Because it rereads all three fields each time, one instance
 * can watch each of them.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.utils.ButtonStyle;
import com.welvirio.lib.util.CommonUtils;

class PwdTextWatcher implements TextWatcher {

	PwdTextWatcher(ChangePwdActivity activity) {
		this.activity = activity;
	}
	public void afterTextChanged(Editable s) {
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	/**
	 * This runs on every change, so clearing any field turns the button back off at once.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean enableState = !CommonUtils.isEmpty(activity.pwdEdit.getText().toString()) &&
				!CommonUtils.isEmpty(activity.newPwdEdit.getText().toString()) &&
				!CommonUtils.isEmpty(activity.rePwdEdit.getText().toString());
		ButtonStyle.setRedButtonStyle(activity.context, activity.commitButton, enableState);
	}
	
	final ChangePwdActivity activity;

}
