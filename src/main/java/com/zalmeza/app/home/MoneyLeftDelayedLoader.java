/*
 * Runs after loadData's delay: gives the adapter the fragment's items list, then requests the
 * current page.
 */
package com.zalmeza.app.home;

class MoneyLeftDelayedLoader implements Runnable {
	final MoneyLeftFragment owner;

	MoneyLeftDelayedLoader(MoneyLeftFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.adapter.setItems(owner.items);
		owner.requestPage();
	}
}
