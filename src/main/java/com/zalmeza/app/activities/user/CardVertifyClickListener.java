/*
 * Click handler that asks the owning AddBankCardVertifyActivity to request a verification code.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class CardVertifyClickListener implements View.OnClickListener {

	CardVertifyClickListener(AddBankCardVertifyActivity activity) {
		this.activity = activity;
	}
	/**
	 * Every click calls requestVertifyCode; this listener keeps no state of its own.
	 */
	public void onClick(View v) {
		activity.requestVertifyCode();
	}
	
	/**
	 * Set once in the constructor, and every click goes to this activity.
	 */
	final AddBankCardVertifyActivity activity;

}
