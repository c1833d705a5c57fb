/*
 * SOAP callback for the settings screen's update check. Both outcomes first dismiss the progress
 * dialog tagged "SettingActivity". A zero answer code then goes to checkUpdate, any other code
 * shows the answer text, and a transport error opens a confirm dialog whose retry
 * SettingRetryListener handles.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.R;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class SettingUpdateCallback implements SoapCallback {
    final SettingActivity activity;

    SettingUpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // This tag must match the tag the progress dialog for this screen was shown with.
        CircleProgressDialog.getInstance().dismissByTag("SettingActivity");
        if (ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(response))) {
            // Only an OK result reaches checkUpdate. Otherwise the server message is shown and
            // nothing else changes.
            activity.checkUpdate(response);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getAnswerMsgText(response));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("SettingActivity");
        // The error text is joined straight to the please_retry string, with no separator added
        // here.
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new SettingRetryListener(this));
    }
}
