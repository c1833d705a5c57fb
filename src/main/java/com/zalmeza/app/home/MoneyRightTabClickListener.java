/*
 * Switches the pager to the right page; the page change listener then does the loading.
 */
package com.zalmeza.app.home;

import android.view.View;

class MoneyRightTabClickListener implements View.OnClickListener {
	final MoneyFragment owner;

	MoneyRightTabClickListener(MoneyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.pager.setCurrentItem(1);
	}
}
