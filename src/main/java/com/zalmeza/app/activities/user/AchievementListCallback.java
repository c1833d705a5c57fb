/*
 * Handles one page of the achievement customer list for MyAchievementActivity. Either outcome ends
 * the pull-to-refresh animation and dismisses the progress dialog tagged
 * "MyAchievementActivityCount", the same tag the summary callback dismisses. On success the page
 * replaces the list when pageIndex is 1 and is appended to it otherwise. A failure shows a retry
 * dialog that reloads the current page.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.CustomerRelation;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;

import java.util.List;

import org.json.JSONArray;

class AchievementListCallback implements SoapCallback {
    final MyAchievementActivity activity;

    AchievementListCallback(MyAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        this.activity.listView.onRefreshComplete();
        CircleProgressDialog.getInstance().dismissByTag("MyAchievementActivityCount");
        ConfirmDialog.getInstance().showDialog(this.activity.context, message + this.activity.getString(R.string.please_retry), new AchievementListRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        this.activity.listView.onRefreshComplete();
        CircleProgressDialog.getInstance().dismissByTag("MyAchievementActivityCount");
        JSONArray commData = ResponseParser.getAnswerCommData(response);
        if ((commData != null) && (commData.length() > 0)) {
            commData = commData.optJSONArray(0);
            if (commData != null) {
                List page = CustomerRelation.parseList(commData);
                // Page 1 replaces dataList outright, even when it is empty, so a pull-down refresh
                // drops the stale rows.
                if (this.activity.pageIndex == 1) {
                    this.activity.dataList = page;
                    this.activity.adapter.setItems(this.activity.dataList);
                } else if (page.size() > 0) {
                    this.activity.dataList.addAll(page);
                    this.activity.adapter.setItems(this.activity.dataList);
                } else {
                    ToastUtils.show(this.activity.context, this.activity.getString(R.string.not_more));
                    this.activity.pageIndex -= 1;
                }
                // The empty-state label depends on the whole accumulated list, not on this page
                // alone.
                if (this.activity.dataList.size() == 0) {
                    this.activity.findViewCompat(R.id.tv_ama_no).setVisibility(View.VISIBLE);
                } else
                    this.activity.findViewCompat(R.id.tv_ama_no).setVisibility(View.GONE);
            }
        }
    }
}
