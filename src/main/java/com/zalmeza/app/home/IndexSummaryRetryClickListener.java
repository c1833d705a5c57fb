/*
 * Retry action for the summary request: sets slot 2 of loadFlags true again, calls onLoadFinished,
 * closes the confirm dialog, then calls loadRecord to send it again.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class IndexSummaryRetryClickListener implements View.OnClickListener {
	final IndexSummaryCallback owner;

	IndexSummaryRetryClickListener(IndexSummaryCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.loadFlags[2] = true;
		owner.owner.onLoadFinished();

		ConfirmDialog.getInstance().dismiss();
		owner.owner.loadRecord();
	}
}
