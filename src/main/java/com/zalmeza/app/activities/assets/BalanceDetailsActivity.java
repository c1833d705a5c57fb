/*
 * Shows a summary of the signed-in user's account: total assets, cumulative income and the pending
 * repayment amount. It also has six rows, and each row opens another screen through its own click
 * listener. onCreate inflates the layout through showTitle and then calls setupRows. setupRows
 * attaches the listeners and sends one holdings query, but only when the user's trade account is
 * non-empty. The query and its progress dialog use the class name as their tag, so onDestroy can
 * cancel the query with that tag. showBalance parses a response string into AccountBalance and
 * fills the three text views.
 */
package com.zalmeza.app.activities.assets;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.AccountBalance;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.FundTradeApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

public class BalanceDetailsActivity extends BaseActivity {

	RelativeLayout totalLayout;
	RelativeLayout pendingRepayLayout;
	RelativeLayout allLayout;
	RelativeLayout rechargeRecordLayout, cashRecordLayout, tradeRecordLayout;
	TextView totalView, pendingRepayView, allView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_balance_details, getString(R.string.title_activity_balance_details), true);
        // setupRows reads the layout fields assigned in initViews, so it has to come after the
        // views are bound. If it ran earlier, setOnClickListener would be called on null fields.
        setupRows();
    }

    @Override
    public void initViews() {
    	totalView = (TextView) findViewCompat(R.id.tv_abd_total);
    	pendingRepayView = (TextView) findViewCompat(R.id.tv_abd_daihuikuan);
    	allView = (TextView) findViewCompat(R.id.tv_abd_all);
    	totalLayout= (RelativeLayout) findViewCompat(R.id.rl_abd_total);
    	pendingRepayLayout = (RelativeLayout) findViewCompat(R.id.rl_abd_daihuikuan);
    	allLayout = (RelativeLayout) findViewCompat(R.id.rl_abd_all);
    	tradeRecordLayout = (RelativeLayout) findViewCompat(R.id.rl_abd_trade_record);
    	rechargeRecordLayout = (RelativeLayout) findViewCompat(R.id.rl_abd_recharge_record);
    	cashRecordLayout = (RelativeLayout) findViewCompat(R.id.rl_abd_cash_record);
    }

    public void setupRows() {
    	totalLayout.setOnClickListener(new OpenBalanceTotalClickListener(this));
    	pendingRepayLayout.setOnClickListener(new OpenBalanceDhkClickListener(this));
    	allLayout.setOnClickListener(new OpenBalanceProfitClickListener(this));
    	tradeRecordLayout.setOnClickListener(new OpenTradeRecordClickListener(this));
    	rechargeRecordLayout.setOnClickListener(new OpenRechargeRecordClickListener(this));
    	cashRecordLayout.setOnClickListener(new OpenCashRecordClickListener(this));
    	
    	// With an empty trade account no query is sent and no dialog appears, so the three text
    	// views keep what the layout gives them.
    	if(!CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())){
    		requestBalance();
    	}
    }
    
    /**
     * This is a field initializer, so it runs at construction, before onCreate. requestBalance
     * therefore never passes a null callback.
     */
    VolleyCallback balanceCallback = new BalanceDetailsListener(this);
    /**
     * 请求账户余额
     */
    public void requestBalance(){
    	// The dialog and the query share one tag, and onDestroy cancels by that same tag.
    	CircleProgressDialog.getInstance().show(context, "BalanceDetailsActivity", getString(R.string.please_waiting), true);
    	FundTradeApi request = new FundTradeApi();
    	request.queryHoldings("BalanceDetailsActivity", balanceCallback, MyApplication.getInstance().getUserInfo().getTradeAccount(), null, null);
    }
    
    public void showBalance(String response){
    	AccountBalance balance = AccountBalance.parse(response);
    	
    	totalView.setText(CommonUtils.formatDecimalString(balance.getTotalAssets()));	// 总资产
    	allView.setText(CommonUtils.formatDecimalString(balance.getCumulativeIncome()));// 累计收益
    	// Pending repayment is principal plus interest. For example, "1200.50" and "36.25" give
    	// 1236.75, which is then rounded to two decimals. A null field makes parseDouble throw
    	// NullPointerException and a non-numeric field makes it throw NumberFormatException. Both
    	// are caught, and the money_zero string is shown instead.
    	try {
			double principal = Double.parseDouble(balance.getRepayPrincipal());
			double interest = Double.parseDouble(balance.getRepayInterest());
			pendingRepayView.setText(CommonUtils.roundToTwoDecimals(principal + interest)); 		// 待还款
		} catch (Exception e) {
			pendingRepayView.setText(getString(R.string.money_zero));
		}
    	
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// This tag must stay equal to the one in requestBalance, or the pending query is left
    	// running.
    	MyApplication.cancelRequests("BalanceDetailsActivity");
    }
}
