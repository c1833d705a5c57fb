/*
 * Retry button handler for the confirm dialog. It dismisses the dialog and requests a new
 * verification code.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class VertifyCodeRetryClickListener implements View.OnClickListener {

	VertifyCodeRetryClickListener(VertifyCodeCallback owner) {
		this.owner = owner;
	}
	public void onClick(View v) {
		// Closes the confirm dialog, then repeats the code request through the owning callback's
		// activity.
		ConfirmDialog.getInstance().dismiss();
		owner.activity.requestVertifyCode();
	}
	
	/**
	 * Its activity field supplies the requestVertifyCode call.
	 */
	private final VertifyCodeCallback owner;

}
