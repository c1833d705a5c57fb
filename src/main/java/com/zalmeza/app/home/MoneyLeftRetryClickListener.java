/*
 * Sets needsLoad before calling loadData, because loadData clears that flag and would otherwise
 * skip; the reload restarts at page 1.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

class MoneyLeftRetryClickListener implements View.OnClickListener {
	final MoneyLeftCallback owner;

	MoneyLeftRetryClickListener(MoneyLeftCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog.getInstance().dismiss();

		owner.owner.needsLoad = true;
		owner.owner.loadData();
	}
}
