/*
 * Pull-down resets to page 1, so the response replaces the list; pull-up advances pageIndex, so
 * the response is appended. Neither one changes needsLoad or shows the progress dialog.
 */
package com.zalmeza.app.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MoneyLeftRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final MoneyLeftFragment owner;

	MoneyLeftRefreshListener(MoneyLeftFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		owner.pageIndex = 1;

		owner.requestPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		owner.pageIndex++;

		owner.requestPage();
	}
}
