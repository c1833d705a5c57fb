package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class BankRetryClickListener implements View.OnClickListener {

	BankRetryClickListener(BankListCallback owner) {
		this.owner = owner;
	}
	public void onClick(View v) {
		// Closes the confirm dialog first, then repeats the request through requestBankList.
		ConfirmDialog.getInstance().dismiss();
		owner.activity.requestBankList();
	}
	
	private final BankListCallback owner;

}
