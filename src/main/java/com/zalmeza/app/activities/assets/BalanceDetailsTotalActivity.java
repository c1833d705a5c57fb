/*
 * Shows total assets, the usable balance and the pending repayment amount. For a user with a trade
 * account, onCreate sends one holdings query tagged with the class name, and onDestroy cancels it
 * by that tag. showBalance parses the response string into AccountBalance. It formats the balance
 * and total assets directly and computes pending repayment as principal plus interest.
 */
package com.zalmeza.app.activities.assets;

import android.os.Bundle;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.AccountBalance;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.FundTradeApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

public class BalanceDetailsTotalActivity extends BaseActivity {
	
	TextView allView;
	TextView usableView;
	TextView pendingRepayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_balance_details_total, getString(R.string.title_activity_balance_details_total), true);
        // This is skipped for an empty trade account, which leaves the three views as laid out.
        if(!CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())){
        	loadHoldings();
        }
    }

    @Override
    public void initViews() {
    	allView = (TextView) findViewCompat(R.id.tv_abdt_all);
    	usableView = (TextView) findViewCompat(R.id.tv_abdt_usable);
    	pendingRepayView = (TextView) findViewCompat(R.id.tv_abdt_dhk);
    }

    public void loadHoldings() {
    	CircleProgressDialog.getInstance().show(context, "BalanceDetailsTotalActivity", getString(R.string.please_waiting), true);
    	FundTradeApi request = new FundTradeApi();
    	request.queryHoldings("BalanceDetailsTotalActivity", balanceCallback, MyApplication.getInstance().getUserInfo().getTradeAccount(), null, null);
    }
    
    public void showBalance(String response){
    	AccountBalance balance = AccountBalance.parse(response);
    	
    	// usableView takes the balance field and allView takes total assets; the two values come
    	// from different getters.
    	usableView.setText(CommonUtils.formatDecimalString(balance.getBalance()));
    	allView.setText(CommonUtils.formatDecimalString(balance.getTotalAssets()));
    	// For example, "800" plus "40.126" gives 840.126, which is shown rounded to two decimals.
    	// A null or non-numeric field is caught, and money_zero is shown instead.
    	try {
			double principal = Double.parseDouble(balance.getRepayPrincipal());
			double interest = Double.parseDouble(balance.getRepayInterest());
			pendingRepayView.setText(CommonUtils.roundToTwoDecimals(principal + interest));
		} catch (Exception e) {
			pendingRepayView.setText(getString(R.string.money_zero));
		}
    }
    
    /**
     * This is assigned during construction, so it is already set when loadHoldings runs from
     * onCreate.
     */
    VolleyCallback balanceCallback = new TotalResponseHandler(this);

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Must match the tag used in loadHoldings.
    	MyApplication.cancelRequests("BalanceDetailsTotalActivity");
    }
}
