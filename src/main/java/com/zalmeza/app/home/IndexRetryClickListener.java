/*
 * On retry, sets slot 1 of the index fragment's loadFlags back to true, calls onLoadFinished,
 * closes the dialog and calls loadProductRecords again.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class IndexRetryClickListener implements View.OnClickListener {
	final IndexCallback owner;

	IndexRetryClickListener(IndexCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.owner.loadFlags[1] = true;
		owner.owner.onLoadFinished();

		ConfirmDialog.getInstance().dismiss();
		owner.owner.loadProductRecords();
	}
}
