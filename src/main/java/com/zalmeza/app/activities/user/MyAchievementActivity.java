/*
 * Shows the user's achievement summary and a paged list of details. initViews binds the adapter to
 * dataList and shows one progress dialog. It then sends two requests through SoapClient, one for
 * the totals and one for the current page, both keyed by the login account. The callbacks and the
 * refresh listener each receive this activity.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.AchievementAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.SoapClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的成绩
 *
 */
public class MyAchievementActivity extends BaseActivity {

    TextView totalText;

    TextView totalSellText;


    TextView allUserText;

    PullToRefreshListView listView;

    AchievementAdapter adapter;

    /**
     * The same list instance is handed to the adapter in initViews.
     */
    List dataList=new ArrayList();

    /**
     * A 1-based page number, sent as PAGE_COUNT.
     */
    int pageIndex=1;

    @Override
    public void initViews() {
        totalText = (TextView) findViewCompat(R.id.tv_ama_total);
        totalSellText = (TextView) findViewCompat(R.id.tv_ama_total_sell);
        allUserText = (TextView) findViewCompat(R.id.tv_ama_all_user);
        listView = (PullToRefreshListView) findViewCompat(R.id.ptrl_ama);
        adapter=new AchievementAdapter(context,dataList);
        listView.setAdapter(adapter);
        // BOTH enables pulling from the top and from the bottom of the list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new AchievementRefreshListener(this));
        // One dialog covers both requests that follow.
        CircleProgressDialog.getInstance().show(context, "MyAchievementActivityCount",getString(R.string.please_waiting), true);
        loadAchievement();

        loadPage();
    }

    /**
     * 加载业绩汇总
     */
    public void loadAchievement() {
        Map<String,String> params = new HashMap<String,String>();
        params.put("service","FX000003");
        params.put("CUSTOMER_ID",MyApplication.getInstance().getUserInfo().getLoginAccount());
        SoapClient.getInstance().send(params, new AchievementCallback(this));
    }

    /**
     * 加载明细分页
     */
    public void loadPage(){
        Map<String,String> params = new HashMap<String,String>();
        params.put("service","FX000002");
        params.put("CUSTOMER_ID",MyApplication.getInstance().getUserInfo().getLoginAccount());
        params.put("PAGE_COUNT",""+pageIndex);
        // Pages hold 20 rows, and the index and size are sent as strings because the parameter map
        // holds only strings.
        params.put("PAGE_SIZE","20");
        SoapClient.getInstance().send(params, new AchievementListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       showTitle(R.layout.activity_my_achievement, getString(R.string.title_activity_my_achievement), true);
    }
}
