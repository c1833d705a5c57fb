/*
 * Product detail screen. onCreate reads the product, channel and department codes from intent
 * extras, attaches the refresh and recent-purchases listeners, and loads the product info and the
 * detail articles. The first load is tracked by loadFlags and the loading dialog. Pull-to-refresh
 * is tracked by refreshFlags and the refresh view. Same-package callbacks deliver each reply
 * through the static forwarders. bindProductInfo then fills the figures and, based on product
 * status, sets the buy button's label, style and click listener. bindDetails rebuilds one
 * clickable row per article.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.Notice;
import com.zalmeza.app.beans.ProductInfo;
import com.zalmeza.app.utils.ButtonStyle;
import com.zalmeza.app.trade.AccountApi;
import com.zalmeza.app.trade.ProductApi;
import com.zalmeza.app.views.MoneyTimerTextView;
import com.zalmeza.app.views.NoPaddingTextView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welvirio.lib.util.AppLog;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 产品详情界面
 */
public class ProductInfoActivity extends BaseActivity{

    String productId;
    String channelCode;
    String deptCode;
    NoPaddingTextView rateText;
    TextView termText;
    TextView startText;
    TextView totalText;
    TextView balanceText;
    TextView singleText;
    TextView increasingText;
    TextView bearingWayText;
    TextView bearingDayText;
    TextView endDayText;
    ProgressBar progressBar;
    MoneyTimerTextView timerText;
    LinearLayout detailsLayout;
    Button buyButton;
    RelativeLayout nearLayout;
    PullToRefreshScrollView refreshView;

    // 供同包的回调类调用私有方法
    static void onProductInfoLoaded(ProductInfoActivity activity, String json) {
        activity.bindProductInfo(json);
    }

    static void onDetailsLoaded(ProductInfoActivity activity, String json) {
        activity.bindDetails(json);
    }

    @Override
    public void initViews() {
        rateText = (NoPaddingTextView) findViewCompat(R.id.tv_api_rate);
        termText = (TextView) findViewCompat(R.id.tv_api_term);
        startText = (TextView) findViewCompat(R.id.tv_api_start);
        totalText = (TextView) findViewCompat(R.id.tv_api_total);
        progressBar = (ProgressBar) findViewCompat(R.id.pb_api);
        timerText = (MoneyTimerTextView) findViewCompat(R.id.tv_api_timer);
        balanceText = (TextView) findViewCompat(R.id.tv_api_balance);
        singleText = (TextView) findViewCompat(R.id.tv_api_single);
        increasingText = (TextView) findViewCompat(R.id.tv_api_increasing);
        bearingWayText = (TextView) findViewCompat(R.id.tv_api_bearing_way);
        bearingDayText = (TextView) findViewCompat(R.id.tv_api_bearing_day);
        endDayText = (TextView) findViewCompat(R.id.tv_api_end_day);
        refreshView = (PullToRefreshScrollView) findViewCompat(R.id.srl_api);
        buyButton = (Button) findViewCompat(R.id.btn_api_buy);
        nearLayout = (RelativeLayout) findViewCompat(R.id.rl_api_near);
        detailsLayout = (LinearLayout) findViewCompat(R.id.ll_api_details);
    }

    /**
     * Index 0 is the info request and index 1 the details request in both arrays. The loading
     * dialog and the refresh spinner are each closed only when both of their flags are false.
     */
    boolean[] refreshFlags = new boolean[2];
    boolean[] loadFlags = new boolean[2];

    private void setListeners() {
        refreshView.setOnRefreshListener(new ProductInfoRefreshListener(this));
        nearLayout.setOnClickListener(new NearBuyClickListener(this));
    }

    private void loadAll() {
        loadFlags[0] = true;
        loadFlags[1] = true;
        updateLoading();
        requestInfo();
        requestDetails();
    }

    /**
     * finishRefresh is called right after both flags are set true, so it does not complete the
     * refresh here. Completion waits until both flags are cleared and finishRefresh runs again.
     */
    final void onRefresh() {
        refreshFlags[0] = true;
        refreshFlags[1] = true;
        finishRefresh();
        requestInfo();
        requestDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_product_info, getString(R.string.title_activity_product_info), true);
        // These extras use keys prefixed with the class name, unlike the plain "ID", "Jtyh" and
        // "Bm" keys read by the purchase screens.
        this.productId = getIntent().getStringExtra("ProductInfoActivityID");
        this.channelCode = getIntent().getStringExtra("ProductInfoActivityJtyh");
        this.deptCode = getIntent().getStringExtra("ProductInfoActivityBm");
        setListeners();
        loadAll();
    }

    private void requestInfo() {
        // Sends the same filter arguments that ProductBuyActivity uses, so both screens receive
        // the product in the same form.
        productRequest.listProducts("ProductInfoActivityInfo", new
                ProductInfoLoadCallback(this), productId, null, "2", "0", "0", "1", "1", channelCode, deptCode, null,null);
    }

    private void requestDetails() {
        productRequest.queryProductDetail("ProductInfoActivityDetails", new ProductDetailsLoadCallback(this), productId, null,
                null);
    }

    /**
     * Queries the current trade account's info under its own dialog tag, and hands the reply to
     * NewcomerLoadCallback.
     */
    final void requestNewcomer() {
        CircleProgressDialog.getInstance().show(context, "ProductInfoActivityNewcomer",getString(R.string.please_waiting), true);
        AccountApi request = new AccountApi();
        request.queryAccountInfo("ProductInfoActivityNewcomer", new NewcomerLoadCallback(this), MyApplication.getInstance()
                .getUserInfo().getTradeAccount(), null, null);
    }

    final void updateLoading() {
        if (loadFlags[0] || loadFlags[1]) {
            CircleProgressDialog.getInstance().show(context, "ProductInfoActivity",getString(R.string.please_waiting), true);
        } else {
            CircleProgressDialog.getInstance().dismissByTag("ProductInfoActivity");
        }
    }

    final void finishRefresh() {
        if (!refreshFlags[0] && !refreshFlags[1]) {
            this.refreshView.onRefreshComplete();
        }
    }

    ProductInfo product;

    private void bindProductInfo(String json) {
        List infos = ProductInfo.parseList(json);
        // An empty or null result keeps any product from an earlier load, so the views are rebound
        // from that product.
        if (infos != null && infos.size() > 0) {
            this.product = (ProductInfo) infos.get(0);
        }

        if (product != null) {
            rateText.setText(CommonUtils.formatDecimalString(product.getAnnualRate()));
            termText.setText(product.getHoldPeriod() + product.getHoldPeriodUnitText());
            startText.setText(CommonUtils.formatDecimalString(product.getOtherAmount()) + "元");
            totalText.setText(CommonUtils.formatAmountWithUnit(product.getConvertedQty()));
            this.timerText.setProductInfo(product);
            // When the timer view reports that its countdown is over, the listener gets this
            // activity so the product can be reloaded.
            this.timerText.setOnTimerOverListener(new ProductInfoReloadListener(this));
            // Status "0" shows the total and "1" shows what remains. Any other status shows the
            // amount sold, total minus remaining: 10000 − 2500 gives 7500. A parse failure shows
            // 0.
            if("0".equals(product.getProductStatus())){
                balanceText.setText("总额：" + CommonUtils.formatDecimalString(product.getConvertedQty()) + "元");
            }else if("1".equals(product.getProductStatus())){
                balanceText.setText("剩余：" + CommonUtils.formatDecimalString(product.getRemainingQty()) + "元");
            }else{
                try {
                    double sumMoney = Double.parseDouble(product.getConvertedQty()) - Double.parseDouble(product.getRemainingQty());
                    balanceText.setText("累计：" + CommonUtils.roundToTwoDecimals(sumMoney) + "元");
                } catch (Exception e) {
                    balanceText.setText("累计：" + "0元");
                }
            }
            singleText.setText(CommonUtils.formatDecimalString(product.getSingleBuyLimit()) + getString(R.string.rmb));
            increasingText.setText(CommonUtils.formatDecimalString(product.getBuyBaseAmount()) + getString(R.string.rmb));
            // This is a switch on a String, so a null interest method throws NullPointerException.
            // An unmatched code leaves the label text unchanged.
            switch (product.getInterestMethod()) {
                case "1":
                    bearingWayText.setText("固定日期计息");
                    break;
                case "2":
                    bearingWayText.setText("T+N计息");
                    break;
                case "3":
                    bearingWayText.setText("满标+N计息");
                    break;
                case "4":
                    bearingWayText.setText("收益递增计息");
                    break;
            }
            bearingDayText.setText(formatDate(product.getInterestDay()));
            endDayText.setText(formatDate(product.getDueTime()));

            // Only statuses "0" and "1" attach a click listener. "2" and "3" only relabel the
            // button and style it as disabled.
            switch (product.getProductStatus()) {
                case "0":
                    buyButton.setText("预售");
                    ButtonStyle.setRectButtonStyle(context, buyButton, true);
                    buyButton.setOnClickListener(new ProductNotStartedClickListener(this));
                    break;
                case "1":
                    buyButton.setText("立即购买");
                    ButtonStyle.setRectButtonStyle(context, buyButton, true);
                    buyButton.setOnClickListener(new BankCardClickListener(this));
                    break;
                case "2":
                    buyButton.setText("售罄");
                    ButtonStyle.setRectButtonStyle(context, buyButton, false);
                    break;
                case "3":
                    buyButton.setText("已结束");
                    ButtonStyle.setRectButtonStyle(context, buyButton, false);
                    break;
            }
            try {
                double remainMoney = Double.parseDouble(product.getRemainingQty());
                double totalMoney = Double.parseDouble(product.getConvertedQty());
                // Uses double division truncated by the int cast, with no rounding to two decimals
                // as on the purchase screen: remaining 1 of 3 gives 66.
                double completeRate = 1 - (remainMoney/totalMoney);
                progressBar.setProgress((int) (completeRate*100));
            } catch (Exception e) {

            }
            getTitleText().setText(product.getProductName());
        }
    }

    List details = new ArrayList();

    private void bindDetails(String json) {
        details = Notice.parseList(json);
        LayoutInflater lf = LayoutInflater.from(context);
        // Existing rows are cleared first so that repeated binds, such as after a refresh, do not
        // duplicate articles.
        this.detailsLayout.removeAllViews();
        for (int i = 0; i < details.size(); i++) {
            Notice item = (Notice) details.get(i);
            // Each row is inflated without a parent, then added to detailsLayout. Its click
            // listener keeps the row's own Notice.
            LinearLayout temp = (LinearLayout) lf.inflate(R.layout.item_product_details, null);
            RelativeLayout layout = (RelativeLayout) findView(temp, R.id.rl_apd);
            TextView title = (TextView) findView(temp, R.id.tv_apd);
            title.setText(item.getTitle());
            layout.setOnClickListener(new ArticleClickListener(this, item));
            this.detailsLayout.addView(temp);
        }
    }

    /**
     * Rewrites a yyyyMMdd date into yyyy-MM-dd. If parsing fails, the error is logged and the
     * input string is returned unchanged.
     */
    private String formatDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date d = new Date();
        try {
            d = sdf.parse(date);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.format(d);
        } catch (ParseException e) {
            AppLog.logError("ProductInfoActivity",e.toString());
        }
        return date;
    }

    /**
     * Although it is declared last, this field is initialized at construction, so it already
     * exists when onCreate sends requests through it.
     */
    ProductApi productRequest = new ProductApi();


}
