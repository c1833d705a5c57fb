/*
 * Retry action for the product request: through the callback's indexFragment it sets slot 0 of
 * loadFlags true, calls onLoadFinished, closes the dialog and calls loadProducts.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class LoadRetryClickListener implements View.OnClickListener {
	final IndexInitCallback owner;

	LoadRetryClickListener(IndexInitCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.indexFragment.loadFlags[0] = true;
		owner.indexFragment.onLoadFinished();

		ConfirmDialog.getInstance().dismiss();
		owner.indexFragment.loadProducts();
	}
}
