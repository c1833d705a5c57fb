/*
 * Handles the load result for BalanceDetailsProfitActivity. A success code hands the raw response
 * to showBalance, and any other code shows the parsed error message. A transport error shows a
 * dialog that reloads through ProfitRetryClickListener or leaves through
 * ProfitDismissClickListener.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

//收益
class ProfitResponseHandler implements VolleyCallback
{
    final BalanceDetailsProfitActivity activity;

    ProfitResponseHandler(BalanceDetailsProfitActivity parent) 
    {
        activity=parent;
    }

    @Override
    public void onSuccess(String s)
    {
        // The spinner is dismissed by tag before the code is checked, so it closes on success and
        // on a server error alike.
        CircleProgressDialog.getInstance().dismissByTag("BalanceDetailsProfitActivity");
        String firstCode=ResponseParser.getFirstCode(s);
        if(ResponseParser.isSuccessCode(firstCode))
        {
            activity.showBalance(s);
        }
        else
        {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(s));
        }
    }

    @Override
    public void onError(String s)
    {
        CircleProgressDialog.getInstance().dismissByTag("BalanceDetailsProfitActivity");
        ConfirmDialog.getInstance().showDialog(activity.context,s+activity.getString(R.string.please_retry), new ProfitRetryClickListener(this));
        // This listener is set after showDialog, so that the no button finishes the activity.
        ConfirmDialog.getInstance().getNoButton().setOnClickListener(new ProfitDismissClickListener(this));
    }
}
