/*
 * Checks the add-card form before moving on. The first failing check shows a warning toast and
 * stops, and goNext runs only when all checks pass.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.zalmeza.app.R;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ToastUtils;

class SubmitClickListener implements View.OnClickListener {

	SubmitClickListener(AddBankCardActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		// The ID card is validated only when knownIdCard is empty, meaning the user typed it
		// rather than having it prefilled.
		if(CommonUtils.isEmpty(activity.knownIdCard) && 
				!CommonUtils.isValidIdCard(activity.idCardEdit.getText().toString())){
			ToastUtils.show(activity.context, activity.getString(R.string.wraning_not_idcard));
			return;
		}
		// Spaces are stripped first, so input typed in groups such as 1234 5678 9012 3456 counts
		// as 16 digits. Only the length is checked here.
		if(activity.bankCardEdit.getText().toString().replaceAll(" ", "").length() < 16){
			ToastUtils.show(activity.context, activity.getString(R.string.wraning_not_bankcard));
			return;
		}
		if(!CommonUtils.isValidPhone(activity.phoneEdit.getText().toString())){
			ToastUtils.show(activity.context, activity.getString(R.string.wraning_not_phone));
			return;
		}
		activity.goNext();
	}
	
	final AddBankCardActivity activity;

}
