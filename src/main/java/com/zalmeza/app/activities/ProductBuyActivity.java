/*
 * Product purchase screen. onCreate reads the product, channel and department codes from the
 * intent and attaches the input listeners. Each onResume then sends both a product request and a
 * balance request. Replies come back through same-package callback classes into the static
 * forwarders, which fill the views and keep product and accountBalance. Those two fields back the
 * profit calculation, the amount checks in validateAmount and the order sent by submitBuy.
 * loadedFlags decides whether the shared loading dialog stays open while either request is
 * pending.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.AccountBalance;
import com.zalmeza.app.beans.ProductInfo;
import com.zalmeza.app.trade.FundTradeApi;
import com.zalmeza.app.trade.ProductApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.DateUtils;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.util.ViewUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 产品认购界面
 */
public class ProductBuyActivity extends BaseActivity {

    private String productId;
    private String channelCode;
    private String deptCode;

    FundTradeApi userRequest = new FundTradeApi();
    ProductApi productRequest = new ProductApi();
    TextView rateText;
    TextView termText;
    TextView progressText;
    TextView balanceProductText;
    TextView startBuyText;
    TextView profitText;
    TextView balanceUserText;
    TextView rechargeText;
    TextView agreementText;
    ProgressBar progressBar;
    LinearLayout balanceNotEnoughLayout;
    EditText moneyEdit;
    EditText pwdEdit;
    CheckBox agreementCheck;
    Button buyButton;
    ProductInfo product;
    AccountBalance accountBalance;

    /**
     * Index 0 tracks the product request and index 1 the balance request. Each is set true when
     * its request is sent. updateLoading keeps the loading dialog up while either flag is true and
     * dismisses it only when both are false.
     */
    boolean[] loadedFlags = new boolean[2];

    // 供同包的回调类调用私有方法
    static void onProductLoaded(ProductBuyActivity activity, String json) {
        activity.bindProduct(json);
    }

    static void onBalanceLoaded(ProductBuyActivity activity, String json) {
        activity.bindBalance(json);
    }

    /**
     * Passes on the ParseException from calcInterest, so callers must handle unparsable date
     * fields.
     */
    static double interestOf(ProductBuyActivity activity, String calcMoney) throws ParseException {
        return activity.calcInterest(calcMoney);
    }

    @Override
    public void initViews() {
        rateText = (TextView) findViewCompat(R.id.tv_apb_rate);
        termText = (TextView) findViewCompat(R.id.tv_apb_term);
        progressText = (TextView) findViewCompat(R.id.tv_apb_progress);
        balanceProductText = (TextView) findViewCompat(R.id.tv_apb_balance_product);
        startBuyText = (TextView) findViewCompat(R.id.tv_apb_start_buy);
        profitText = (TextView) findViewCompat(R.id.tv_apb_profit);
        balanceUserText = (TextView) findViewCompat(R.id.tv_apb_balance_user);
        rechargeText = (TextView) findViewCompat(R.id.tv_apb_recharge);
        agreementText = (TextView) findViewCompat(R.id.tv_apb_agreement);
        progressBar = (ProgressBar) findViewCompat(R.id.pb_apb);
        balanceNotEnoughLayout = (LinearLayout) findViewCompat(R.id.ll_apb_balance_not_enough);
        moneyEdit = (EditText) findViewCompat(R.id.et_apb_money);
        pwdEdit = (EditText) findViewCompat(R.id.et_apb_pwd);
        agreementCheck = (CheckBox) findViewCompat(R.id.cb_apb_agreement);
        buyButton = (Button) findViewCompat(R.id.btn_apb_buy);

    }

    private void setListeners() {
        ViewUtils.limitDecimalInput(moneyEdit);
        // The same watcher is attached to both the amount field and the password field, so an edit
        // in either one runs it.
        moneyEdit.addTextChangedListener(moneyWatcher);
        pwdEdit.addTextChangedListener(moneyWatcher);
        rechargeText.setOnClickListener(new RechargeClickListener(this));
        agreementText.setOnClickListener(new AgreementClickListener(this));
        buyButton.setOnClickListener(new BuyClickListener(this));
        agreementCheck.setOnCheckedChangeListener(new AgreementCheckListener(this));
        // The buy button starts out unclickable. Making it clickable is left to the listeners
        // attached above.
        buyButton.setClickable(false);

    }

    private void refreshData() {
        requestProduct();
        requestBalance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_product_buy, getString(R.string.title_activity_product_buy), true);
        // These three extras are kept for requestProduct, which passes the two codes to
        // listProducts together with the product id.
        this.productId = getIntent().getStringExtra("ID");
        this.channelCode = getIntent().getStringExtra("Jtyh");
        this.deptCode = getIntent().getStringExtra("Bm");
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are sent again on every resume, including the first one after onCreate, so
        // the product and balance are refreshed each time the screen returns.
        refreshData();
    }

    /**
     * This is a field initializer assigned at construction, so it is non-null when onCreate calls
     * setListeners.
     */
    TextWatcher moneyWatcher = new ProductBuyFormWatcher(this);

    private void bindProduct(String json) {
        List temp = ProductInfo.parseList(json);
        // When the reply parses to an empty or null list, the product from an earlier load is kept
        // and the views are rebound from it.
        if (temp != null && temp.size() > 0) {
            this.product = (ProductInfo) temp.get(0);
        }
        if (product != null) {
            rateText.setText(String.valueOf(CommonUtils.formatDecimalString(product.getAnnualRate())) + "%");
            termText.setText("持有期限：" + product.getHoldPeriod() + product.getHoldPeriodUnitText());
            balanceProductText.setText("剩余金额：" + CommonUtils.formatDecimalString(product.getRemainingQty()) + "元");

            // 设置进度条
            try {
                BigDecimal convertedQty = new BigDecimal(product.getRemainingQty());
                BigDecimal productTotal = new BigDecimal(product.getConvertedQty());
                // The percentage sold is (1 − remaining ÷ total, rounded to two decimals) × 100.
                // Here convertedQty holds the remaining amount and productTotal holds the
                // product's converted quantity. For example, 2500 remaining of 10000 gives 0.25,
                // then 0.75, then 75. A zero total throws and is caught below, which leaves the
                // bar unchanged.
                BigDecimal progress = new BigDecimal(1).subtract(convertedQty.divide(productTotal, 2, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100));
                progressBar.setProgress(progress.intValue());
                progressText.setText(String.valueOf(progressBar.getProgress()) + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }

            getTitleText().setText(product.getProductName());

            try {
                // The limits are truncated to int before building the hint. If the minimum exceeds
                // what is left, the hint is only the remaining amount. Otherwise it is the minimum
                // up to the smaller of the single-purchase limit and the remainder. For example,
                // min 1000, single 50000 and remain 20000 give "1000~20000".
                int amount = (int) Double.parseDouble(product.getOtherAmount());
                int single = (int) Double.parseDouble(product.getSingleBuyLimit());
                int remain = (int) Double.parseDouble(product.getRemainingQty());
                startBuyText.setText(String.valueOf(amount) + "元起购");
                if (amount > remain) {
                    moneyEdit.setHint(String.valueOf(remain));
                } else {
                    if (single > remain) {
                        moneyEdit.setHint(String.valueOf(amount) + "~" + remain);
                    } else {
                        moneyEdit.setHint(String.valueOf(amount) + "~" + single);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new ProfitTextWatcher is added on every successful bind, so repeated loads stack
            // watchers on the amount field.
            moneyEdit.addTextChangedListener(new ProfitTextWatcher(this));
        }
    }

    private void bindBalance(String json) {
        this.accountBalance = AccountBalance.parse(json);
        if (accountBalance != null) {
            balanceUserText
                    .setText(CommonUtils.formatDecimalString(accountBalance
                            .getBalance()) + "元");
            // A balance watcher is added each time a balance binds.
            moneyEdit.addTextChangedListener(new ProductBalanceWatcher(this));
            try {
                // Applies the shortfall check at once to whatever amount is already typed. An
                // empty or non-numeric amount throws, is ignored, and leaves the warning's
                // visibility as it was.
                if (Double.parseDouble(moneyEdit.getText().toString()) > Double
                        .parseDouble(accountBalance.getBalance())) {
                    balanceNotEnoughLayout.setVisibility(View.VISIBLE);
                } else {
                    balanceNotEnoughLayout.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Turns the percent annual rate into a fraction and computes simple daily interest on a
     * 365-day year. For method "1", the days are the hold period: 10000 at 3.65% for 30 gives
     * 10000 × 0.0365 ÷ 365 × 30 = 30. For method "2", the days run from the system time to the
     * interest day, minus (number − 1). Any other method returns 0.
     */
    private double calcInterest(String calcMoney) throws ParseException {
        double money = Double.parseDouble(calcMoney);
        double rate = Double.parseDouble(product.getAnnualRate());
        double actualRate = rate / 100; // 转换为正常的百分率
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long d0 = 0;
        double result = 0;
        if ("1".equals(product.getInterestMethod())) {
            result = (money * actualRate / 365) * Double.parseDouble(product.getHoldPeriod());
        } else if ("2".equals(product.getInterestMethod())) {
            d0 = DateUtils.parseDate(product.getSystemTime());//now
            long d1 = sdf.parse(product.getInterestDay()).getTime();
            // The difference is divided by 86,400,000, the milliseconds in a day, and truncated to
            // whole days. That value still fits in an int.
            long index = (d1 - d0) / (1000 * 60 * 60 * 24);
            result = (money * actualRate / 365) * (index - (Double.parseDouble(product.getNumber())-1));
        }
        return result;
    }

    /**
     * Does nothing until a product has loaded. It sends the amount as typed and today's formatted
     * date under its own dialog tag.
     */
    final void requestAgreement() {
        if (product != null) {
            CircleProgressDialog.getInstance().show(context, "ProductBuyActivityAgreement", getString(R.string.please_waiting), true);
            productRequest.queryProductDocs("ProductBuyActivityAgreement", new AgreementCallback(this), product.getProductCode(), MyApplication
                    .getInstance().getUserInfo().getCompanyCode(), moneyEdit.getText()
                    .toString(), DateUtils.formatDate(DateUtils.now()), MyApplication.getInstance().getUserInfo().getTradeAccount(),
                    product.getProductType(), null, null, null);
        }
    }

    final void requestProduct() {
        // The flag is set and the dialog shown before the request goes out, so a fast reply cannot
        // run before the flag exists.
        loadedFlags[0] = true;
        updateLoading();
        productRequest.listProducts("ProductBuyActivityProduct", new ProductLoadCallback(this),
                this.productId, null, "2", "0", "0", "1", "1", channelCode, deptCode, null, null);
    }

    final void requestBalance() {
        loadedFlags[1] = true;
        updateLoading();
        userRequest.queryHoldings("ProductBuyActivityUser", new BalanceCallback(this), MyApplication
                .getInstance().getUserInfo().getTradeAccount(), null, null);
    }

    final void updateLoading() {
        if (loadedFlags[0] || loadedFlags[1]) {
            CircleProgressDialog.getInstance().show(context, "ProductBuyActivity",getString(R.string.please_waiting), true);
        } else {
            CircleProgressDialog.getInstance().dismissByTag("ProductBuyActivity");
        }
    }

    /**
     * Checks run in order and stop at the first failure. If the minimum exceeds the remainder, the
     * amount must equal the remainder exactly. Otherwise it must lie between the minimum and the
     * smaller of the single limit and the remainder. It must then be a whole multiple of the base,
     * and at most the balance. Any exception shows the generic toast, including an empty amount or
     * a product or balance that has not loaded yet. Only a full pass reaches submitBuy.
     */
    final void validateAmount() {
        try {
            double moneyAmount = Double.parseDouble(this.moneyEdit.getText()
                    .toString());
            double min = Double.parseDouble(product.getOtherAmount());
            double single = Double.parseDouble(product.getSingleBuyLimit());
            double remain = Double.parseDouble(product.getRemainingQty());
            double base = Double.parseDouble(product.getBuyBaseAmount());
            double balance = Double.parseDouble(accountBalance.getBalance());
            if (min > remain) {
                if (moneyAmount != remain) {
                    ToastUtils.show(context, "认购金额应该为" + CommonUtils.roundToTwoDecimals(remain)
                            + "元");
                    return;
                }
            } else {
                if (single > remain) {
                    if (moneyAmount < min) {
                        ToastUtils.show(context, "认购金额应大于"
                                + CommonUtils.roundToTwoDecimals(min) + "元");
                        return;
                    } else if (moneyAmount > remain) {
                        ToastUtils.show(context, "认购金额应小于"
                                + CommonUtils.roundToTwoDecimals(remain)
                                + "元");
                        return;
                    }
                } else {
                    if (moneyAmount < min) {
                        ToastUtils.show(context, "认购金额应大于"
                                + CommonUtils.roundToTwoDecimals(min) + "元");
                        return;
                    } else if (moneyAmount > single) {
                        ToastUtils.show(context, "认购金额应小于"
                                + CommonUtils.roundToTwoDecimals(single)
                                + "元");
                        return;
                    }
                }
            }
            // Floating-point remainder is used here: with base 1000, 1500 leaves 500 and is
            // rejected. A base of 0 makes the remainder NaN, which also fails.
            if ((moneyAmount % base) != 0) {
                ToastUtils.show(context, "认购金额为"
                        + CommonUtils.roundToTwoDecimals(base) + "的倍数");
                return;
            }
            if (moneyAmount > balance) {
                ToastUtils.show(context, "余额不足");
                return;
            }
        } catch (Exception e) {
            ToastUtils.show(context, "请检查您填写的信息");
            return;
        }
        submitBuy();
    }

    private void submitBuy() {
        CircleProgressDialog.getInstance().show(context, "ProductBuyActivityBuy",getString(R.string.please_waiting), false);
        // The typed amount string is sent in two argument positions. The password is read straight
        // from its field.
        productRequest.placeOrder("ProductBuyActivityBuy", new ProductBuyCallback(this),
                MyApplication.getInstance().getUserInfo().getTradeAccount(), this.pwdEdit
                        .getText().toString(), this.product
                        .getProductCode(), this.product.getProductType(),
                this.moneyEdit.getText().toString(),
                null, this.moneyEdit.getText().toString(), null, null, null, null, null, null);
    }
}
