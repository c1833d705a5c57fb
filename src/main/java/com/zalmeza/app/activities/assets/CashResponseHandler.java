/*
 * Handles the result of the cash request. A success code shows a success message whose OK button
 * closes the activity. Any other code shows the parsed error text and keeps the screen open. A
 * transport error offers a retry.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class CashResponseHandler implements VolleyCallback
{
	final CashActivity activity;

	CashResponseHandler(CashActivity parent) 
	{
		activity=parent;
	}
	
	@Override
	public void onSuccess(String s) 
	{
		// The spinner is dismissed by tag before branching, so it closes whatever code comes back.
		CircleProgressDialog.getInstance().dismissByTag("CashActivityCash");
        String firstCode=ResponseParser.getFirstCode(s);
        if(ResponseParser.isSuccessCode(firstCode))
        {
            MessageDialog.getInstance().showMessage(activity.context, activity.getString(R.string.cash_success));
            // The OK button is rewired after showMessage, so OK goes through
            // CashSuccessClickListener, which dismisses the message and finishes the activity.
            MessageDialog.getInstance().getOkButton().setOnClickListener(new CashSuccessClickListener(this));
        }
        else
        {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(s));
        }
	}

	/**
	 * A failure shows a confirm dialog whose action is a CashRetryClickListener built from
	 * this handler.
	 */
	@Override
	public void onError(String s) 
	{
		CircleProgressDialog.getInstance().dismissByTag("CashActivityCash");
		ConfirmDialog.getInstance().showDialog(activity.context,s+activity.getString(R.string.please_retry), new CashRetryClickListener(this));
	}
}
