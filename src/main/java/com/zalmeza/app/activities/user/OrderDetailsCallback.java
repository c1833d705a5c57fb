/*
 * Handles the order detail reply for OrderDetailsActivity, and both outcomes dismiss the progress
 * dialog tagged "OrderDetailsActivity". On a success code, the first fhxx object's "bt" and "nr"
 * fields become the title and body handed to BrowserActivity. Any other code shows the server's
 * error message. A failed request offers a retry that calls requestDetail again.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.BrowserActivity;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import org.json.JSONObject;

class OrderDetailsCallback implements VolleyCallback {
    final OrderDetailsActivity activity;

    OrderDetailsCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("OrderDetailsActivity");
        ConfirmDialog.getInstance().showDialog(this.activity.context, message + this.activity.getString(R.string.please_retry), new OrderDetailsRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("OrderDetailsActivity");
        String firstCode = ResponseParser.getFirstCode(response);
        if (ResponseParser.isSuccessCode(firstCode)) {
            JSONObject firstFhxx = ResponseParser.getFirstFhxx(response);
            // A success code with no first record returns without any message, so nothing opens
            // and the user stays on the details screen.
            if (firstFhxx == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", firstFhxx.optString("bt"));
            // Each space becomes &nbsp;, so runs of spaces are kept if the body is rendered as
            // HTML. For example, "a  b" becomes "a&nbsp;&nbsp;b".
            bundle.putString("body", firstFhxx.optString("nr").replaceAll(" ", "&nbsp;"));
            this.activity.openActivity(BrowserActivity.class, bundle);
            return;
        }
        MessageDialog.getInstance().showMessage(this.activity.context, ResponseParser.getErrorMessage(response));
    }
}
