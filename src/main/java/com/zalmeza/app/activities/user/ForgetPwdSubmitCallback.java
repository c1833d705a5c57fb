/*
 * Handles the reply to submitting the reset password. The "tagOK" progress dialog closes on every
 * outcome. On a success code the new password is saved with UserPrefs, the response message is
 * toasted and the activity finishes. A failure code shows the message in a dialog and leaves the
 * screen open. A transport error offers a retry that calls submitReset again.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.utils.UserPrefs;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * 提交重置回调
 */
class ForgetPwdSubmitCallback implements VolleyCallback {
	final ForgetPwdActivity activity;

	ForgetPwdSubmitCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		CircleProgressDialog.getInstance().dismissByTag("tagOK");
		String code = ResponseParser.getFirstCode(result);
		if (ResponseParser.isSuccessCode(code)) {
			// The password the server now holds, the one sent from repwdEdit, is stored for the next start.
			UserPrefs.saveLoginPwd(activity.context, activity.repwdEdit.getText().toString());
			ToastUtils.show(activity.context, ResponseParser.getErrorMessage(result));
			// The screen closes only on success; a failure code keeps the entered passwords for
			// another attempt.
			activity.finish();
		} else {
			MessageDialog.getInstance().showMessage(activity.context,
					ResponseParser.getErrorMessage(result));
		}
	}

	@Override
	public void onError(String error) {
		CircleProgressDialog.getInstance().dismissByTag("tagOK");
		ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(
				R.string.please_retry), new ForgetPwdSubmitRetryListener(this));
	}
}
