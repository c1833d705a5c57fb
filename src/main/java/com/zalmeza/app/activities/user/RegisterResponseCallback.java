/*
 * Handles the reply to the final registration request. A success code shows the server message and
 * closes RegisterActivity. A failure code shows the message in a dialog and leaves the screen
 * open. A network error offers a retry that calls submitRegister again. The progress dialog tagged
 * "tagRegister" is dismissed before any of these.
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
 * 处理注册返回事件
 */
class RegisterResponseCallback implements VolleyCallback {

    final RegisterActivity activity;

    RegisterResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("tagRegister");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))){

            // A toast outlives the finished activity, so the message still shows after the screen
            // closes.
            ToastUtils.show(activity.context, ResponseParser.getErrorMessage(response));

            //注册成功，结束
            activity.finish();
        } else {

            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
        }
    }

    @Override
    public void onError(String error) {

        CircleProgressDialog.getInstance().dismissByTag("tagRegister");
        ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(R.string.please_retry), new RegisterRetryClickListener(this));
    }
}
