/*
 * Switches the pager to the left page; the page change listener then does the loading.
 */
package com.zalmeza.app.home;

import android.view.View;

class MoneyLeftTabClickListener implements View.OnClickListener {
	final MoneyFragment owner;

	MoneyLeftTabClickListener(MoneyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.pager.setCurrentItem(0);
	}
}
