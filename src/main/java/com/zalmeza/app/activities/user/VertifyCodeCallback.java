/*
 * Handles the reply to the code verification. A zero message code shows the server text as a toast
 * and opens the success screen; any other code shows that text in a message dialog.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.net.SoapCallback;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class VertifyCodeCallback implements SoapCallback {

	VertifyCodeCallback(AddBankCardVertifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(String resultString) {
		CircleProgressDialog.getInstance().dismissByTag("tagGetVertify");
		if(ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(resultString))){
			ToastUtils.show(activity.context, ResponseParser.getAnswerMsgText(resultString));
			activity.openActivity(AddBankCardSuccesssActivity.class);
		}else{
			MessageDialog.getInstance().showMessage(activity.context, 
					ResponseParser.getAnswerMsgText(resultString));
		}
	}

	@Override
	public void onError(String error) {
		// On a request error the progress dialog is closed and a retry dialog is offered through
		// VertifyCodeRetryClickListener, which receives this callback.
		CircleProgressDialog.getInstance().dismissByTag("tagGetVertify");
		ConfirmDialog.getInstance().showDialog(activity.context, 
				error + activity.getString(R.string.please_retry), 
				new VertifyCodeRetryClickListener(this));
	}
	
	final AddBankCardVertifyActivity activity;

}
