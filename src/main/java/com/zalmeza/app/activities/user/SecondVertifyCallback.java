/*
 * Receives the reply to the amount submission: a success code opens the success screen, and any
 * other code shows the server's error message. On a request error it shows a confirm dialog whose
 * button resubmits the amount.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.net.VolleyCallback;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class SecondVertifyCallback implements VolleyCallback {

	SecondVertifyCallback(AddBankCardVertifyActivity2 activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(String response) {
		// The progress dialog is closed on both paths before anything else is shown.
		CircleProgressDialog.getInstance().dismissByTag("AddBankCardVertifyActivity2");
		if(ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))){
			activity.openActivity(AddBankCardSuccesssActivity.class);
		}else{
			MessageDialog.getInstance().showMessage(activity.context, 
					ResponseParser.getErrorMessage(response));
		}
	}

	@Override
	public void onError(String error) {
		CircleProgressDialog.getInstance().dismissByTag("AddBankCardVertifyActivity2");
		ConfirmDialog.getInstance().showDialog(activity.context, 
				error + activity.getString(R.string.please_retry), 
				new SecondVertifyRetryClickListener(this));
	}
	
	final AddBankCardVertifyActivity2 activity;

}
