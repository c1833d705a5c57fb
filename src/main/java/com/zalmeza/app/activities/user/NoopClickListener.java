/*
 * Click handler whose onClick does nothing; the stored activity is never used.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

	NoopClickListener(AddBankCardVertifyActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		
	}
	
	final AddBankCardVertifyActivity activity;

}
