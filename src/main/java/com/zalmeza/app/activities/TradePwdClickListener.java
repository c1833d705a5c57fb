package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.user.ChangeTradePwdActivity;
import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.ConfirmDialog;

class TradePwdClickListener implements View.OnClickListener {
    final SettingActivity activity;

    TradePwdClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A trade password exists only once the first card bound has opened a trade account. No
        // trade account leads to the add-card prompt. getUserInfo() must not return null here.
        if (CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())) {
            ConfirmDialog.getInstance().showDialog(activity.context, activity.context.getString(R.string.dont_bind_bank_card),
                    new AddBankCardClickListener(this));
        } else {
            activity.openActivity(ChangeTradePwdActivity.class);
        }
    }
}
