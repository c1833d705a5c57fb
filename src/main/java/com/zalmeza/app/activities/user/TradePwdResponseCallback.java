/*
 * Handles the reply to setting a trade password. On a success code it stores the returned trade
 * account in the logged-in user, saves the login info, sets the activity status to "3" and goes on
 * to bind the card with the new password. A failure code shows the server message. A network error
 * offers a retry that calls submitVertify. The progress dialog tagged
 * "VertifyTradePwdActivitySubmit" is dismissed first.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.LoginUser;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理交易密码返回事件
 */
class TradePwdResponseCallback implements VolleyCallback {

    final VertifyTradePwdActivity activity;

    TradePwdResponseCallback(VertifyTradePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("VertifyTradePwdActivitySubmit");
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))) {

            ToastUtils.show(activity.context, ResponseParser.getErrorMessage(response));

            JSONObject bean = ResponseParser.getFirstFhxx(response);
            LoginUser loginUser = MyApplication.getInstance().getUserInfo();
            // With no result object, the stored trade account is left unchanged, but the login
            // info is still saved.
            if (bean != null) {

                loginUser.setTradeAccount(bean.optString("jyzh"));
            }
            // A JSONException while building the saved login data is only logged; the flow still
            // goes on to the bind step.
            try {
                MyApplication.getInstance().saveLoginInfo(LoginUser.buildLoginResponse(loginUser));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //绑定银行卡
            activity.status = "3";
            // Status is set to "3" before this call, so it has already changed when bindBankCard
            // runs. The bind uses newPwdInput, the password just set, not the pwdInput that
            // TradePwdSubmitClickListener reads.
            activity.bindBankCard(activity.newPwdInput.getText().toString());
        } else {

            MessageDialog.getInstance().showMessage(activity.context, ResponseParser.getErrorMessage(response));
        }
    }

    @Override
    public void onError(String error) {

        CircleProgressDialog.getInstance().dismissByTag("VertifyTradePwdActivitySubmit");
        ConfirmDialog.getInstance().showDialog(activity.context, error + activity.getString(R.string.please_retry), new TradePwdRetryClickListener(this));
    }
}
