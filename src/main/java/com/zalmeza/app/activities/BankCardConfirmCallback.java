/*
 * Continuation for BankCardClickListener: after a bank card is bound, it calls requestNewcomer on
 * the same product page.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.utils.BindSuccessListener;

class BankCardConfirmCallback implements BindSuccessListener {
    final BankCardClickListener parent;

    BankCardConfirmCallback(BankCardClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onBound() {
        parent.activity.requestNewcomer();
    }
}
