/*
 * Handles the reply to the invitation request for MyInvitationActivity. Both outcomes dismiss the
 * progress dialog tagged "MyInvitationActivity", and a failure offers a retry through
 * InvitationRetryListener. A success fills the name, the QR code, the invitation code text and the
 * head image from the first record.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ImageLoaderHelper;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的邀请，回调
 *
 */
class InvitationCallback implements SoapCallback {
    final MyInvitationActivity activity;

    InvitationCallback(MyInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("MyInvitationActivity");
        ConfirmDialog.getInstance().showDialog(this.activity.context, message + this.activity.getString(R.string.please_retry), new InvitationRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("MyInvitationActivity");
        JSONArray commdata = ResponseParser.getAnswerCommData(response);
        if ((commdata != null) && (commdata.length() > 0)) {
            commdata = commdata.optJSONArray(0);
            // As in the other commdata replies, the first element is itself an array whose first
            // object is the user record. A missing or empty level at either depth leaves the
            // screen unchanged.
            if ((commdata != null) && (commdata.length() > 0)) {
                JSONObject userInfo = commdata.optJSONObject(0);
                this.activity.nameText.setText(userInfo.optString("CUST_NAME"));
                // The same AUTH_CODE value feeds both the QR code and the visible invitation code
                // text, so the two always match.
                this.activity.showQrCode(userInfo.optString("AUTH_CODE"));
                this.activity.numberText.setText("邀请码：" + userInfo.optString("AUTH_CODE"));
                ImageLoaderHelper.getInstance().display(userInfo.optString("USER_ICON"), this.activity.headImage);
            }
        }
    }
}
