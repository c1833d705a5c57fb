/*
 * Shows the user's orders or holdings in a pull-to-refresh list, paged by pageIndex. onCreate sets
 * up the list after the layout is in place, opens a progress dialog and calls loadOrders.
 * loadOrders queries holdings for the trade account in pages of 10 through the shared HoldingApi
 * and OrderCallback. onOrdersLoaded merges each response into orders: page 1 replaces the list,
 * later pages are appended, and an empty later page steps pageIndex back.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.OrderAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.OrderBean;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.HoldingApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public class OrderActivity extends BaseActivity {

    PullToRefreshListView listView;


    TextView emptyText;

    /**
     * 持仓或者订单列表适配器
     */
    private OrderAdapter orderAdapter;

    /**
     * 持仓或者订单列表
     */
    List orders = new ArrayList();

    HoldingApi orderRequest = new HoldingApi();

    /**
     * 1-based, and sent as a string with each request.
     */
    int pageIndex = 1;

    /**
     * One callback instance serves every page request.
     */
    VolleyCallback requestCallback = new OrderCallback(this);


    @Override
    public void initViews() {
        listView = (PullToRefreshListView) findViewCompat(R.id.ptrl_ao);
        emptyText = (TextView) findViewCompat(R.id.tv_ao_no);
    }


    /**
     * 数据加载完毕，填充数据到列表
     */
    public void onOrdersLoaded(String responseText) {
        emptyText.setVisibility(View.GONE);

        // Page 1 replaces the list reference, so the adapter gets the new list through setItems
        // below.
        if (pageIndex == 1) {
            orders = OrderBean.jsonToList(responseText);
        } else {
            List datas = OrderBean.jsonToList(responseText);
            //已经是最后一页了
            if (datas.size() == 0) {
                // If page 3 comes back empty, pageIndex returns to 2, the last page that held
                // rows.
                pageIndex--;
                ToastUtils.show(context, getString(R.string.not_more));
            } else {
                orders.addAll(datas);
            }
        }
        orderAdapter.setItems(orders);
        // Shown when no rows remain after merging, which includes an empty first page.
        if (orders.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化列表
     */
    public void setupList() {
        orderAdapter = new OrderAdapter(context, orders);
        listView.setAdapter(orderAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new OrderRefreshListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));

    }


    /**
     * 加载订单列表
     */
    public void loadOrders() {
        // Without a trade account no request is made, so the dialog, the refresh indicator and the
        // empty notice are settled here directly.
        if (CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())) {
            CircleProgressDialog.getInstance().dismissByTag("OrderActivity");
            listView.onRefreshComplete();
            emptyText.setVisibility(View.VISIBLE);
        } else {
            // The page size is "10" and the page number is sent as text.
            orderRequest.queryHoldingSummary("OrderActivity",
                    requestCallback,
                    MyApplication.getInstance().getUserInfo().getTradeAccount(),
                    "10",
                    pageIndex + "",
                    null,
                    null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitle(R.layout.activity_order, getString(R.string.title_activity_order), true);
        // setupList uses listView, so it follows showTitle. It precedes loadOrders so that
        // orderAdapter exists before any response arrives.
        setupList();
        CircleProgressDialog.getInstance().show(context, "OrderActivity", getString(R.string.please_waiting), true);
        loadOrders();
    }


}
