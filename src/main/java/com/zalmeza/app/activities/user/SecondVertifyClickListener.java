/*
 * Sends the amount entered on AddBankCardVertifyActivity2 by calling submitAmount on each click.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class SecondVertifyClickListener implements View.OnClickListener {

	SecondVertifyClickListener(AddBankCardVertifyActivity2 activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.submitAmount();
	}
	
	private final AddBankCardVertifyActivity2 activity;

}
