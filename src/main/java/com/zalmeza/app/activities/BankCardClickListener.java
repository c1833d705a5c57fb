/*
 * On click, runs BankCardChecker with its own tag. Once a card is bound, BankCardConfirmCallback
 * continues with the product page's newcomer request.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.utils.BankCardChecker;

class BankCardClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    BankCardClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BankCardChecker.checkBankCard(activity.context, "ProductInfoActivityBankCard",
                new BankCardConfirmCallback(this));
    }
}
