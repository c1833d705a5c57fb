/*
 * SOAP callback for the start screen's update check. A zero answer code hands the reply to
 * handleUpdate. A non-zero code or a transport error shows a dialog whose buttons are rewired so
 * that giving up closes the app, while confirming the transport-error dialog retries through
 * StartRetryListener.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.R;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class StartUpdateCallback implements SoapCallback {
    final StartActivity activity;

    StartUpdateCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Only an OK result reaches handleUpdate.
        if (ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(response))) {
            activity.handleUpdate(response);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getAnswerMsgText(response));
            // Replaced after showMessage, so pressing OK on the error closes all activities.
            MessageDialog.getInstance().getOkButton().setOnClickListener(new StartErrorExitListener(this));
        }
    }

    @Override
    public void onError(String message) {
        // StartRetryListener is given this callback, so a retry can reach the same StartActivity.
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new StartRetryListener(this));
        // Set after showDialog, so declining the retry closes all activities.
        ConfirmDialog.getInstance().getNoButton().setOnClickListener(new StartRetryExitListener(this));
    }
}
