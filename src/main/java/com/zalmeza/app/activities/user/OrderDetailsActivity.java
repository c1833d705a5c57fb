/*
 * Shows one order or holding, passed in through the intent under the key "order". onCreate reads
 * it and finishes the screen when it is missing. Otherwise it fills the views from the order's
 * string fields, formatting amounts, dates, rate and status. The numeric status picks between the
 * status text and the right-hand layout with its clickable label. requestDetail sends a product
 * document query built from the same order and the user's accounts.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.OrderBean;
import com.zalmeza.app.trade.HoldingApi;
import com.zalmeza.app.trade.ProductApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.DateUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

/**
 * 订单详情 或者 持仓详情
 *
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Set by readOrder; a null value makes onCreate finish.
     */
    OrderBean order;

    /**
     * 产品名称
     */
    TextView nameText;

    /**
     * 对付金额
     */
    TextView counterpartyText;

    TextView dateText;

    TextView statusLabel;

    /**
     * 价格
     */
    TextView priceText;


    TextView tradeDateText;

    /**
     * 期限
     */
    TextView termText;

    /**
     * 年化
     */
    TextView rankingText;

    /**
     * 预计收益
     */
    TextView profitText;



    TextView userLabel;

    LinearLayout rightLayout;


    /**
     * 读取传入的订单
     */
    private void readOrder() {
        // The extra is cast directly, so the caller must have put an OrderBean under "order".
        order = (OrderBean) this.getIntent().getExtras().get("order");

    }

    /**
     * 将订单信息绑定到界面元
     */
    private void bindOrder() {
        nameText.setText(order.getCpmc());
        try {
            // Adds the amount and the expected profit: "10000" and "45.5" give 10045.5 before
            // rounding. A null or non-numeric value lands in the catch and shows the zero-money
            // text.
            double cysl = Double.parseDouble(order.getCysl());
            double yjsy = Double.parseDouble(order.getYjsy());
            String text = CommonUtils.roundToTwoDecimals(cysl + yjsy);
            counterpartyText.setText(text);
        } catch (Exception e) {
            counterpartyText.setText(getString(R.string.money_zero));
        }
        // The trade time is parsed as a date-time and shown as a date only.
        String date = DateUtils.formatDate(DateUtils.parseDateTime(order.getFssj()));
        dateText.setText(order.formatMotherfuckerDate(order.getDqsj()));
        priceText.setText(CommonUtils.formatDecimalString(order.getCysl()) + getString(R.string.rmb));
        tradeDateText.setText(date);
        termText.setText(order.getCpqx() + getString(R.string.day));
        rankingText.setText(CommonUtils.formatDecimalString(order.getYjnh()) + getString(R.string.rate_sign));
        profitText.setText(CommonUtils.formatDecimalString(order.getYjsy()) + getString(R.string.rmb));
        // The status text comes from the raw status code.
        statusLabel.setText(new HoldingApi().getStatusText(order.getDdzt()));

        userLabel.setOnClickListener(new OrderDetailsListener(this));

        // Stays 0 when the code is null or not a number, which takes the below-4 branch.
        int orderState = 0;
        try {
            orderState = Integer.parseInt(order.getDdzt());

        } catch (Exception e) {

        }

        // States below 4 show the status text and hide the right layout. 4 and above show the
        // right layout with the agreement link and hide the status text.
        if (orderState < 4) {
            rightLayout.setVisibility(View.GONE);
            statusLabel.setVisibility(View.VISIBLE);
            userLabel.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
            statusLabel.setVisibility(View.GONE);
            userLabel.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 发起订单详情请求
     */
    final void requestDetail() {
        // The dialog and the request share one tag string.
        CircleProgressDialog.getInstance().show(context, "OrderDetailsActivity", getString(R.string.please_waiting), true);
        // Sends the product code, login account, held amount cysl, trade time fssj, trade account,
        // a fixed "1" and the order id.
        new ProductApi().queryProductDocs("OrderDetailsActivity",
                new OrderDetailsCallback(this),
                order.getCpdm(),
                MyApplication.getInstance().getUserInfo().getLoginAccount(),
                order.getCysl(),
                order.getFssj(),
                MyApplication.getInstance().getUserInfo().getTradeAccount(), "1", order.getDdid(),
                null,
                null
        );
    }

    @Override
    public void initViews() {
        nameText = (TextView) findViewCompat(R.id.tv_aod_name);
        counterpartyText = (TextView) findViewCompat(R.id.tv_aod_duifu);
        dateText = (TextView) findViewCompat(R.id.tv_aod_date);
        statusLabel = (TextView) findViewCompat(R.id.tv_aod_status_label);
        priceText = (TextView) findViewCompat(R.id.tv_aod_price);
        tradeDateText = (TextView) findViewCompat(R.id.tv_aod_date_trade);
        termText = (TextView) findViewCompat(R.id.tv_aod_qixian);
        rankingText = (TextView) findViewCompat(R.id.tv_aod_ranking);
        profitText = (TextView) findViewCompat(R.id.tv_aod_profit);
        userLabel = (TextView) findViewCompat(R.id.tv_aod_user_label);
        rightLayout = (LinearLayout) findViewCompat(R.id.ll_aod_right);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_order_details, getString(R.string.title_activity_order_details), true);
        readOrder();
        // A missing order ends the screen before any view is filled.
        if (order != null) {
            bindOrder();
        } else {
            finish();
        }
    }

}
