package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * 我的交易，回调
 *
 */
class OrderCallback implements VolleyCallback {
    final OrderActivity activity;

    OrderCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("OrderActivity");
        this.activity.listView.onRefreshComplete();
        ConfirmDialog.getInstance().showDialog(this.activity.context, message + this.activity.getString(R.string.please_retry), new OrderRetryListener(this));
    }

    /**
     * The progress dialog is dismissed and listView.onRefreshComplete() is called in both branches. A success code
     * passes the raw response to onOrdersLoaded; any other code shows the error message.
     */
    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("OrderActivity");
        this.activity.listView.onRefreshComplete();
        String firstCode = ResponseParser.getFirstCode(response);
        if (ResponseParser.isSuccessCode(firstCode)) {
            this.activity.onOrdersLoaded(response);
            return;
        }
        MessageDialog.getInstance().showMessage(this.activity.context, ResponseParser.getErrorMessage(response));
    }
}
