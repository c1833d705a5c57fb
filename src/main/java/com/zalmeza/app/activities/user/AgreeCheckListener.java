/*
 * Re-evaluates the next button whenever the agreement checkbox changes. The button is styled as
 * enabled only when the name, ID card, bank card and phone fields all hold text and the box is
 * checked.
 */
package com.zalmeza.app.activities.user;

import android.widget.CompoundButton;

import com.zalmeza.app.utils.ButtonStyle;

class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

	AgreeCheckListener(AddBankCardActivity activity) {
		this.activity = activity;
	}
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The isChecked argument is ignored; the box is read again along with the four fields.
		ButtonStyle.setRedButtonStyle(activity.context, 
				activity.nextButton, 
				activity.nameEdit.getText().toString().length() > 0 && activity.idCardEdit.getText().toString().length() > 0
				&& activity.bankCardEdit.getText().toString().length() > 0 && activity.phoneEdit.getText().toString().length() > 0
				 && activity.agreementCheckBox.isChecked());
	}
	
	final AddBankCardActivity activity;

}
