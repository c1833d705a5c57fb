/*
 * Volley callback for the cash screen's verification-code request. Both outcomes first dismiss the
 * progress dialog tagged "tagGetVertify". A success code then shows the server text as a toast and
 * starts the resend countdown, any other code shows that text in a message dialog, and a transport
 * error offers a retry.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * Handles the request to send a verification code. On success the resend countdown starts.
 */
class CashGetVerifyCallback implements VolleyCallback{
    final CashActivity activity;
    CashGetVerifyCallback(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String r) {
        // The tag must match the one the progress dialog for this request was shown with, or the
        // dialog stays open.
        CircleProgressDialog.getInstance().dismissByTag("tagGetVertify");
        // Only the first code decides the outcome, and a failed body never starts the countdown.
        String code = ResponseParser.getFirstCode(r);
        if (ResponseParser.isSuccessCode(code)) {
            // The server message is read with getErrorMessage even on success and shown as a
            // toast.
            ToastUtils.show(activity.context, ResponseParser.getErrorMessage(r));
            activity.startCountdown();
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(r));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("tagGetVertify");
        // Retry asks for a new code through sendVertifyCode.
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new CashGetVerifyRetryClickListener(this));
    }
}
