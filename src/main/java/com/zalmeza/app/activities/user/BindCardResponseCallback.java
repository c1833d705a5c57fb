/*
 * Handles the reply to a bind-card request sent from VertifyTradePwdActivity. A success code opens
 * AddBankCardVertifyActivity2 with the card id taken from the activity's intent. A failure code
 * shows the server message. A network error offers a retry through BindCardRetryClickListener,
 * which reuses the password kept here. Every path first dismisses the progress dialog tagged
 * "VertifyTradePwdActivityBind".
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * 处理绑定卡返回事件
 */
class BindCardResponseCallback implements VolleyCallback {

    /**
     * Package-visible so BindCardRetryClickListener can reach the activity through its owner.
     */
    final VertifyTradePwdActivity activity;
    /**
     * The password the bind was sent with, kept only so a retry can resend it unchanged.
     */
    private final String password;

    BindCardResponseCallback(VertifyTradePwdActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(String response) {
        // Dismissed before branching, so the spinner closes whatever the reply says.
        CircleProgressDialog.getInstance().dismissByTag("VertifyTradePwdActivityBind");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))) {

            Bundle b = new Bundle();
            // Copies the intent extra "bankCard" under the different key "bankCardId" for the next
            // screen.
            b.putString("bankCardId",
                    activity.getIntent().getStringExtra("bankCard"));
            activity.openActivity(AddBankCardVertifyActivity2.class, b);
        } else {
            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
        }
    }

    @Override
    public void onError(String error) {

        CircleProgressDialog.getInstance().dismissByTag("VertifyTradePwdActivityBind");
        // The retry listener gets this callback and the same password, so a retry calls
        // bindBankCard again with the same input.
        ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(R.string.please_retry), new BindCardRetryClickListener(this, password));
    }
}
