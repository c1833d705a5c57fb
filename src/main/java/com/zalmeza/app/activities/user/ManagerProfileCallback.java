/*
 * Network callback for the manager bind request. On a success code it saves the response as the
 * user's info and swaps screens. Otherwise it shows the server's message, or the error text, in a
 * dialog.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * Stores the profile that a manager bind changed, then shows the manager's info in place of the
 * bind screen.
 */
class ManagerProfileCallback implements VolleyCallback {
    final ManagerBindActivity activity;

    ManagerProfileCallback(ManagerBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))) {
            MyApplication.getInstance().saveUserInfo(response);
            // The bind screen is finished before the info screen opens, so Back from the info
            // screen does not return to the bind screen.
            activity.finish();
            activity.openActivity(ManagerInfoActivity.class);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
        }
    }

    @Override
    public void onError(String error) {
        MessageDialog.getInstance().showMessage(activity.context, error);
    }
}
