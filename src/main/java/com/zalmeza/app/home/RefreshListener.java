package com.zalmeza.app.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener {
	final IndexFragment owner;

	RefreshListener(IndexFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// Each pull gesture reruns refreshAll on the index fragment.
		owner.refreshAll();
	}
}
