/*
 * Starts the check for a bound bank card. It shows a progress dialog under the caller's tag, then
 * either asks the user at once to bind a card when there is no trade account, or sends a lookup
 * whose reply goes to BankCardCallback.
 */
package com.zalmeza.app.utils;

import android.content.Context;

import com.zalmeza.app.R;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.SoapClient;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public class BankCardChecker {

    public static void checkBankCard(Context context, String progressTag, BindSuccessListener listener) { // 查询是否有绑定的银行卡
        CircleProgressDialog.getInstance().show(context, progressTag, context.getString(R.string.please_waiting), true);
        // With no trade account there is nothing to look up, so the progress dialog is closed here
        // rather than in the callback.
        if (CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())) {
            CircleProgressDialog.getInstance().dismissByTag(progressTag);
            ConfirmDialog.getInstance().showDialog(context, context.getString(R.string.dont_bind_bank_card), new BindCardClickListener(context));
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("service", "A0000003");
            map.put("ACCOUNT_CODE", MyApplication.getInstance().getUserInfo().getTradeAccount());
            map.put("MOBAO_VALIDATE", "1");
            SoapClient.getInstance().send(map, new BankCardCallback(progressTag, listener, context));
        }
    }
}
