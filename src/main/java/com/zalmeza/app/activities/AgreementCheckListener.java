/*
 * Recomputes the buy button style whenever the agreement box is ticked or cleared. The button is
 * styled active only when the amount and password fields both hold text and the box is checked.
 */
package com.zalmeza.app.activities;

import android.widget.CompoundButton;

import com.zalmeza.app.utils.ButtonStyle;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProductBuyActivity activity;

    AgreementCheckListener(ProductBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This reads agreementCheck.isChecked() rather than the isChecked argument. It keeps the
        // same three-part test as ProductBuyFormWatcher.
        ButtonStyle.setRedButtonStyle(activity.context, activity.buyButton, activity.moneyEdit.getText().toString().length() > 0 && activity.pwdEdit.getText().toString().length() > 0 && activity.agreementCheck.isChecked());
    }
}
