/*
 * Handles the reply to the registration next-step check. With a success code it reads the first
 * result object: a "zcbz" of 0 leads to requesting a verification code, and any other value shows
 * the already-registered message. A failure code shows the server message. A network error offers
 * a retry that calls submitNext again. The "tagNext" progress dialog is dismissed first.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import org.json.JSONObject;

/**
 * 处理注册下一步返回事件
 */
class NextResponseCallback implements VolleyCallback {

    final RegisterActivity activity;

    NextResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("tagNext");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))) {

            JSONObject js = ResponseParser.getFirstFhxx(response);
            // optInt returns 0 when "zcbz" is absent, so a missing flag is treated the same as not
            // registered.
            if (js.optInt("zcbz") == 0) {

                // 未注册，获取验证码
                activity.requestVertify();
            } else {

                MessageDialog.getInstance().showMessage(activity.context, activity.getString(R.string.registed));
            }
        } else {

            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
        }
    }

    @Override
    public void onError(String error) {

        CircleProgressDialog.getInstance().dismissByTag("tagNext");
        ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(R.string.please_retry), new NextRetryClickListener(this));
    }
}
