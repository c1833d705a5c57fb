/*
 * Enables the trade-password OK button only when pwdEdit is non-empty, at least six characters
 * long and identical to repwdEdit. Every text change re-checks all three conditions. The button
 * then becomes either clickable red with white text or unclickable gray with text_666.
 */
package com.zalmeza.app.activities.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalmeza.app.R;
import com.welvirio.lib.util.CommonUtils;

/**
 * 密码框
 */
class ForgetTradePwdPasswordWatcher implements TextWatcher {
	final ForgetTradePwdActivity activity;

	ForgetTradePwdPasswordWatcher(ForgetTradePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// For example, "123456" entered twice passes, "12345" twice fails the length test, and
		// "123456" against "123457" fails the match.
		if (!CommonUtils.isEmpty(activity.pwdEdit.getText().toString()) &&
				activity.pwdEdit.getText().toString().length() >= 6 &&
				activity.pwdEdit.getText().toString().equals(
						activity.repwdEdit.getText().toString())) {
			activity.okButton.setClickable(true);
			activity.okButton.setBackgroundResource(R.drawable.bg_btn_red);
			activity.okButton.setTextColor(activity.getResources().getColor(R.color.white));
		} else {
			// Clickability is switched off directly, so the gray button ignores taps rather than
			// only looking disabled.
			activity.okButton.setClickable(false);
			activity.okButton.setBackgroundResource(R.drawable.bg_btn_gray);
			activity.okButton.setTextColor(activity.getResources().getColor(R.color.text_666));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
