/*
 * Handles the server's reply to the add-bank-card query step: it closes the
 * "AddBankCardActivityNext" progress dialog, then either moves on to VertifyTradePwdActivity or
 * reports the problem. On success it reads the first record's "zhzt" field and writes a derived
 * "status" into the Bundle the activity supplied. The next screen therefore gets the caller's
 * extras plus that flag. A failure code shows the response's message. A transport error offers a
 * retry through AddBankCardRetryListener.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import org.json.JSONObject;

/**
 * 查询结果回调
 */
class AddBankCardResultCallback implements VolleyCallback {
	/**
	 * Package-visible so AddBankCardRetryListener can reach the activity through this callback.
	 */
	final AddBankCardActivity activity;
	/**
	 * Supplied by the activity; this callback adds "status" to it before each navigation.
	 */
	private final Bundle bundle;

	AddBankCardResultCallback(AddBankCardActivity activity, Bundle bundle) {
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public void onSuccess(String result) {
		CircleProgressDialog.getInstance().dismissByTag("AddBankCardActivityNext");
		String code = ResponseParser.getFirstCode(result);
		if (ResponseParser.isSuccessCode(code)) {
			JSONObject jsonObject = ResponseParser.getFirstFhxx(result);
			// If a success reply carries no record, no screen opens and the user stays on the
			// current screen.
			if (jsonObject != null) {
				String status = jsonObject.optString("zhzt");
				// "zhzt" of "4" becomes status "2"; "0", any other value, or a missing field
				// becomes status "3".
				if ("4".equals(status)) {
					bundle.putString("status", "2");
					activity.openActivity(VertifyTradePwdActivity.class, bundle);
				} else if ("0".equals(status)) {
					bundle.putString("status", "3");
					activity.openActivity(VertifyTradePwdActivity.class, bundle);
				} else {
					bundle.putString("status", "3");
					activity.openActivity(VertifyTradePwdActivity.class, bundle);
				}
			}
		} else {
			MessageDialog.getInstance().showMessage(activity.context,
					ResponseParser.getErrorMessage(result));
		}
	}

	@Override
	public void onError(String error) {
		CircleProgressDialog.getInstance().dismissByTag("AddBankCardActivityNext");
		ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(
				R.string.please_retry), new AddBankCardRetryListener(this));
	}
}
