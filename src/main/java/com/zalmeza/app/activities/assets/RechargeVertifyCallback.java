/*
 * Handles the verification-code check that comes before a recharge. After the "tagVertify"
 * progress dialog is dismissed, a success code toasts the server message and then calls recharge,
 * so the recharge request is sent only after the code check passes. A failure code shows the
 * message in a dialog, and a network error offers a retry that runs verifyCode.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

class RechargeVertifyCallback implements VolleyCallback{
    final RechargeActivity activity;
    RechargeVertifyCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String r) {
        CircleProgressDialog.getInstance().dismissByTag("tagVertify");
        String code = ResponseParser.getFirstCode(r);
        if (ResponseParser.isSuccessCode(code)) {
            ToastUtils.show(activity.context, ResponseParser.getErrorMessage(r));
            activity.recharge(); // 充值
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(r));
        }
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("tagVertify");
        ConfirmDialog.getInstance().showDialog(activity.context, message + activity.getString(R.string.please_retry),
                new RechargeVertifyRetryClickListener(this));
    }
}
