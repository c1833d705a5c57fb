/*
 * Handles the result of the cash screen's balance query. On success it copies the balance and free
 * withdrawal count into the activity, picks the fee, and refreshes the views. On a transport error
 * it offers a retry that runs queryBalance again through CashBalanceRetryClickListener.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import org.json.JSONObject;

class CashBalanceResponseHandler implements VolleyCallback
{
	final CashActivity activity;

	CashBalanceResponseHandler(CashActivity parent) 
	{
		activity=parent;
	}
	
    @Override
    public void onSuccess(String s)
    {
        // The spinner is dismissed by the same tag on both the success and error paths, so it
        // closes however the request ends.
        CircleProgressDialog.getInstance().dismissByTag("CashActivityBalance");
        String firstCode=ResponseParser.getFirstCode(s);
        if(ResponseParser.isSuccessCode(firstCode))
        {
            JSONObject firstFhxxEntity = ResponseParser.getFirstFhxx(s);
            if (firstFhxxEntity != null)
            {
                // When a key is missing, optDouble yields NaN and optInt yields 0, so a missing
                // count falls into the paid case below.
                activity.balance = firstFhxxEntity.optDouble("ye");
                activity.freeWithdrawCount = firstFhxxEntity.optInt("bysymftxcs");

                // For example, a count of 3 gives a fee of 0, and a count of 0 gives a fee of 2.
                if (activity.freeWithdrawCount > 0)
                    activity.fee = 0;
                else
                    activity.fee = 2;

                activity.showFreeWithdrawCount();
                activity.balanceView.setText(CommonUtils.roundToTwoDecimals(activity.balance));
            }
        }
        else
        {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(s));
        }
    }

    @Override
    public void onError(String s)
    {
        CircleProgressDialog.getInstance().dismissByTag("CashActivityBalance");
        ConfirmDialog.getInstance().showDialog(activity.context,s+activity.getString(R.string.please_retry), new CashBalanceRetryClickListener(this));
    }
}
