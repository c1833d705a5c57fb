/*
 * Handles the reply to the forgot-password request for a verification code. The "tagGetVertify"
 * progress dialog closes on every outcome. A success code shows the response message as a toast
 * and starts the activity's countdown. A failure code shows the message in a dialog. A transport
 * error offers a retry that calls requestVertify again.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * 获取验证码的回调
 */
class ForgetPwdGetVertifyCallback implements VolleyCallback {
	/**
	 * Read by ForgetPwdGetVertifyRetryListener to send the request again.
	 */
	final ForgetPwdActivity activity;

	ForgetPwdGetVertifyCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		CircleProgressDialog.getInstance().dismissByTag("tagGetVertify");
		String code = ResponseParser.getFirstCode(result);
		if (ResponseParser.isSuccessCode(code)) {
			ToastUtils.show(activity.context, ResponseParser.getErrorMessage(result));
			// Started only on a success code, so a rejected or failed request does not trigger the
			// countdown.
			activity.startCountdown();
		} else {
			MessageDialog.getInstance().showMessage(activity.context,
					ResponseParser.getErrorMessage(result));
		}
	}

	@Override
	public void onError(String error) {
		CircleProgressDialog.getInstance().dismissByTag("tagGetVertify");
		ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(
				R.string.please_retry), new ForgetPwdGetVertifyRetryListener(this));
	}
}
