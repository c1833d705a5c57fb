/*
 * Handles the final recharge request's response. The "tagRecharge" progress dialog is dismissed in
 * every path. On a success code a success message is shown, and its OK button is rebound to
 * RechargeSuccessClickListener, which closes the dialog and finishes the screen. A failure code
 * shows the server's error message, and a network error offers a retry that calls recharge again.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class RechargeResultCallback implements VolleyCallback {
    final RechargeActivity activity;
    RechargeResultCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String r) {
        CircleProgressDialog.getInstance().dismissByTag("tagRecharge");
        String code = ResponseParser.getFirstCode(r);
        if (ResponseParser.isSuccessCode(code)) {

            MessageDialog.getInstance().showMessage(activity.context, activity.getString(R.string.recharge_success));
            MessageDialog.getInstance().getOkButton().setOnClickListener(new RechargeSuccessClickListener(this));

        } else {

            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(r));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("tagRecharge");
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new RechargeResultRetryClickListener(this));
    }
}
