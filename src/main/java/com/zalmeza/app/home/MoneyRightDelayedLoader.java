/*
 * Runs after loadData's delay: gives the adapter the fragment's items list, then sends the keyword
 * request.
 */
package com.zalmeza.app.home;

class MoneyRightDelayedLoader implements Runnable {
	final MoneyRightFragment owner;

	MoneyRightDelayedLoader(MoneyRightFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.adapter.setItems(owner.items);
		owner.requestPage();
	}
}
