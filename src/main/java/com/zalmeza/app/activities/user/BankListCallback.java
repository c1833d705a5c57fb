/*
 * Volley callback for the bank list request on the add-bank-card screen, reporting to the
 * AddBankCardActivity it holds. The tag "AddBankCardActivityBank" must match the one its progress
 * dialog was shown with, or that dialog stays open.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.net.VolleyCallback;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class BankListCallback implements VolleyCallback {

	BankListCallback(AddBankCardActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(String response) {
		// Dismisses the progress dialog shown under this tag first, on both success and failure.
		CircleProgressDialog.getInstance().dismissByTag("AddBankCardActivityBank");
		// A success code hands the whole response to loadBankList; any other code shows the
		// server's error message.
		if(ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))){
			activity.loadBankList(response);
		}else{
			MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
		}
	}

	@Override
	public void onError(String error) {
		CircleProgressDialog.getInstance().dismissByTag("AddBankCardActivityBank");
		// The error text is followed by the retry prompt; confirming calls requestBankList again.
		ConfirmDialog.getInstance().showDialog(activity.context, 
				error + activity.getString(R.string.please_retry), new BankRetryClickListener(this));
	}
	
	/**
	 * Assigned once in the constructor. The field is declared after the methods but is set before
	 * any callback can run.
	 */
	final AddBankCardActivity activity;

}
