/*
 * Handles the reply to ActionActivity's announcement list request. It closes the tagged progress
 * spinner, then either fills the adapter and switches between the empty view and the list, or
 * shows the server's message text. A network error shows a retry dialog whose listener calls
 * loadActions again.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.Announcement;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class ActionLoadCallback implements SoapCallback {
    final ActionActivity activity;

    ActionLoadCallback(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // The spinner is dismissed by the same tag on both success and error, so it closes
        // whatever the outcome.
        CircleProgressDialog.getInstance().dismissByTag("ActionActivity");
        if (ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(response))) {
            activity.items = Announcement.parseList(response);
            activity.adapter.setItems(activity.items);
            // An empty parsed list shows the empty view and hides the list; otherwise the reverse,
            // so exactly one of the two is visible.
            if (activity.items.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getAnswerMsgText(response));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("ActionActivity");
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new ActionRetryListener(this));
    }
}
