/*
 * Handles the reply to checking the entered verification code. A success code shows the server
 * message and moves straight on to submitRegister. A failure code shows the message in a dialog. A
 * network error offers a retry that calls checkVertify again. The progress dialog tagged
 * "tagVertify" is dismissed first every time.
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
 * 处理验证码请求返回事件
 */
class VertifyResponseCallback implements VolleyCallback {

    final RegisterActivity activity;

    VertifyResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("tagVertify");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))){

            ToastUtils.show(activity.context, ResponseParser.getErrorMessage(response));

            // Registration is sent only after the code passes, which chains this check to
            // RegisterResponseCallback.
            activity.submitRegister();
        } else {

            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
        }
    }

    @Override
    public void onError(String error) {
        CircleProgressDialog.getInstance().dismissByTag("tagVertify");

        ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(R.string.please_retry), new VertifyRetryClickListener(this));
    }
}
