/*
 * Opens the verification screen for a bank card picked from the list, passing its card number
 * under "bankCardId". The click position is used directly as an index into activity.cards, so list
 * rows and cards must line up one to one. Clicks on any other card do nothing.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalmeza.app.beans.BankCard;

/**
 * 我的银行卡，Item click 点击跳转事件
 *
 */
class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    final MyBankCardActivity activity;

    BankCardItemClickListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // 验证标记为 "0" 时才进入待验证页面
        if ("0".equals(((BankCard) this.activity.cards.get(position)).getMobaoValidate()))
        {
            Bundle bundle = new Bundle();
            bundle.putString("bankCardId", ((BankCard) this.activity.cards.get(position)).getBankCardNum());
            this.activity.openActivity(AddBankCardVertifyActivity2.class, bundle);
        }
    }
}
