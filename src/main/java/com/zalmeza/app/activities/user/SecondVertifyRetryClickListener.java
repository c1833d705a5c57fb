/*
 * Retry button of the error dialog raised by SecondVertifyCallback: it closes that dialog, then
 * calls submitAmount again on the same activity.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class SecondVertifyRetryClickListener implements View.OnClickListener {

	SecondVertifyRetryClickListener(SecondVertifyCallback owner) {
		this.owner = owner;
	}
	public void onClick(View v) {
		ConfirmDialog.getInstance().dismiss();
		owner.activity.submitAmount();
	}
	
	private final SecondVertifyCallback owner;

}
