/*
 * Connects the pull-to-refresh gestures on the achievement list to MyAchievementActivity's paging.
 * Pull-down starts again from page 1 and also refreshes the summary.
 */
package com.zalmeza.app.activities.user;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 我的业绩下拉刷新上拉加载更多 事件
 *
 */
class AchievementRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyAchievementActivity activity;

    AchievementRefreshListener(MyAchievementActivity activity) {
        this.activity = activity;
    }

    /**
     * Resets to page 1, reloads the list and also calls loadAchievement.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.activity.pageIndex = 1;
        this.activity.loadPage();
        this.activity.loadAchievement();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageIndex is raised before the request is sent. AchievementListCallback lowers it again
        // if this page comes back empty.
        this.activity.pageIndex += 1;
        this.activity.loadPage();
    }
}
