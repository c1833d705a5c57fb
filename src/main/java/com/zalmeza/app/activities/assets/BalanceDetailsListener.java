/*
 * Handles the response to a balance request made by BalanceDetailsActivity. The progress dialog
 * tagged "BalanceDetailsActivity" is dismissed first in both paths. A success code hands the raw
 * response to the activity's showBalance, while a failure code shows the server's error message in
 * a dialog. On a network error it offers a retry dialog whose confirm button requests the balance
 * again.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class BalanceDetailsListener implements VolleyCallback {
    final BalanceDetailsActivity activity;
    BalanceDetailsListener(BalanceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String r) {
        CircleProgressDialog.getInstance().dismissByTag("BalanceDetailsActivity");
        String code = ResponseParser.getFirstCode(r);
        if (ResponseParser.isSuccessCode(code)) {

            activity.showBalance(r);

        } else {

            String message = ResponseParser.getErrorMessage(r);
            MessageDialog.getInstance().showMessage(activity.context, message);

        }
    }

    @Override
    public void onError(String message) {

        CircleProgressDialog.getInstance().dismissByTag("BalanceDetailsActivity");

        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new BalanceDetailsRetryClickListener(this));
        // The no button's listener is set after showDialog, on the same shared ConfirmDialog
        // instance that was just shown.
        ConfirmDialog.getInstance().getNoButton().setOnClickListener(new CloseParentClickListener(this));
    }
}
