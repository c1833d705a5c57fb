/*
 * Keeps AddBankCardActivity.selectedBank in step with the bank spinner. Each selection stores the
 * map at the same position in bankList, so the spinner's items and bankList must share one order.
 * When the selection is cleared, the last choice stays in place.
 */
package com.zalmeza.app.activities.user;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 添加银行卡时用到。银行下拉框的 选择事件监听
 *
 */
class BankSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddBankCardActivity activity;

    BankSpinnerSelectedListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectedBank = (Map) this.activity.bankList.get(position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
