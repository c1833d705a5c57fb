/*
 * Handles the reply to the verification-code request. A success code shows the server message,
 * swaps the form for the code-entry layout and starts the countdown. A failure code shows the
 * message in a dialog. A network error offers a retry that calls requestVertify again. All three
 * paths first close the progress dialog tagged "tagGetVertify".
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * 处理获取验证码请求成功返回事件
 */
class GetVertifyResponseCallback implements VolleyCallback {

    final RegisterActivity activity;

    GetVertifyResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("tagGetVertify");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))){

            // Even on success the toast text comes from getErrorMessage, which is the message
            // field of the reply.
            ToastUtils.show(activity.context, ResponseParser.getErrorMessage(response));

            //显示验证码界面
            activity.scrollView.setVisibility(View.GONE);
            // Hiding scrollView and showing layoutTwo switches the screen to its code-entry step.
            activity.layoutTwo.setVisibility(View.VISIBLE);

            //倒计时
            activity.startCountdown();
        } else {

            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
        }
    }

    @Override
    public void onError(String error) {

        CircleProgressDialog.getInstance().dismissByTag("tagGetVertify");
        // The retry listener holds this callback so it can reach the activity.
        ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(R.string.please_retry), new GetVertifyRetryClickListener(this));
    }
}
