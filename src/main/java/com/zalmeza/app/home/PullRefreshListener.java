/*
 * Drives paging for MoneyRightFragment: pulling down resets to page 1 and pulling up moves to the
 * next page, and each then calls requestPage. BaomaQueryTask undoes the increment when a later
 * page comes back empty.
 */
package com.zalmeza.app.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MoneyRightFragment searchFragment;

    PullRefreshListener(MoneyRightFragment searchFragment){
        this.searchFragment=searchFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        searchFragment.pageIndex =1;
        searchFragment.requestPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageIndex is raised before the request, so requestPage sees the new page number.
        searchFragment.pageIndex++;
        searchFragment.requestPage();
    }
}
