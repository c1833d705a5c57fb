/*
 * Handles the login reply, closing the "LoginActivity" progress dialog on every outcome. On a
 * success code it records the phone in the stored login history and saves the password. It then
 * toasts the message, saves login info from the raw reply and switches gesture unlock off. Finally
 * it opens CreateGesturePasswordActivity and sets the logged-in flag. A failure code shows the
 * message, and a transport error offers a retry through LoginRetryListener.
 */
package com.zalmeza.app.activities.user;

import android.content.Intent;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.MainActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.utils.UserPrefs;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import java.util.List;

/**
 * 登录回调
 */
class LoginCallback implements VolleyCallback {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		CircleProgressDialog.getInstance().dismissByTag("LoginActivity");
		String code = ResponseParser.getFirstCode(result);
		if (ResponseParser.isSuccessCode(code)) {
			// The entered phone is appended to the list as returned, and the whole list is written
			// back.
			List<String> histories = UserPrefs.getLoginHistory(activity.context);
			histories.add(activity.phoneEdit.getText().toString());
			UserPrefs.saveLoginHistory(activity.context, histories);
			UserPrefs.saveLoginPwd(activity.context, activity.pwdEdit.getText().toString());

			ToastUtils.show(activity.context, ResponseParser.getErrorMessage(result));
			// The "isGestureForget" extra, false by default, marks a login started after a
			// forgotten gesture. In that case MainActivity opens only if it is not already
			// running, the caller receives result code 1024 with "success" true, and this activity
			// finishes.
			if(activity.getIntent().getBooleanExtra("isGestureForget",false)){
				if (!MainActivity.isRunning) activity.openActivity(MainActivity.class);
				Intent intent = new Intent();
				intent.putExtra("success", true);
				activity.setResult(1024,intent);
				MyApplication.getInstance().saveLoginInfo(result);
				MyApplication.getInstance().setGestureEnabled(false);
				activity.openActivity(CreateGesturePasswordActivity.class);
				MyApplication.getInstance().setLoggedIn(true);
				activity.finish();
			}else{
				// A normal login always opens MainActivity, then the gesture setup, and does not
				// finish this activity here.
				activity.openActivity(MainActivity.class);
				MyApplication.getInstance().saveLoginInfo(result);
				MyApplication.getInstance().setGestureEnabled(false);
				activity.openActivity(CreateGesturePasswordActivity.class);
				MyApplication.getInstance().setLoggedIn(true);
			}
		} else {
			MessageDialog.getInstance().showMessage(activity.context,
					ResponseParser.getErrorMessage(result));
		}
	}

	@Override
	public void onError(String error) {
		CircleProgressDialog.getInstance().dismissByTag("LoginActivity");
		ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(
				R.string.please_retry), new LoginRetryListener(this));
	}
}
