/*
 * Handles the reply to the manager (invite code) query. A success code shows the server message
 * and moves on to submitNext. A failure code shows the message and stops there. A network error
 * offers a retry that runs queryManager again. The progress dialog tagged "tagManager" is
 * dismissed first on every path.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * 处理信息管理者请求返回事件
 */
class ManagerResponseCallback implements VolleyCallback {

    final RegisterActivity activity;

    ManagerResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("tagManager");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))){

            ToastUtils.show(activity.context, ResponseParser.getErrorMessage(response));

            // The next step is submitted only after the query succeeds, so a rejected code stops
            // registration here.
            activity.submitNext();
        } else {

            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
        }
    }

    @Override
    public void onError(String error) {

        CircleProgressDialog.getInstance().dismissByTag("tagManager");
        ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(R.string.please_retry), new ManagerRetryClickListener(this));
    }
}
