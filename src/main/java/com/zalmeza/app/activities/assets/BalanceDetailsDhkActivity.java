/*
 * Shows the user's pending and already-repaid amounts, each split into principal, interest and
 * their sum. onCreate inflates the layout and, only for a non-empty trade account, sends one
 * holdings query tagged with the class name. onDestroy cancels the query by that tag. showBalance
 * parses the response string into AccountBalance and fills six text views. It computes both totals
 * itself from principal and interest rather than reading a total field.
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

public class BalanceDetailsDhkActivity extends BaseActivity {
	
	TextView waitPrincipalView;
	TextView waitInterestView;
	TextView waitTotalView;
	TextView overPrincipalView;
	TextView overInterestView;
	TextView overTotalView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_balance_details_dhk, getString(R.string.title_activity_balance_details_dhk), true);
        // With no trade account, no request is sent and no dialog appears, so the six fields stay
        // as laid out.
        if(!CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())){
        	loadHoldings();
        }
    }

    @Override
    public void initViews() {
    	waitPrincipalView = (TextView) findViewCompat(R.id.tv_abdd_wait_bj);
    	waitInterestView = (TextView) findViewCompat(R.id.tv_abdd_wait_lx);
    	waitTotalView = (TextView) findViewCompat(R.id.tv_abdd_wait_hj);
    	overPrincipalView = (TextView) findViewCompat(R.id.tv_abdd_over_bj);
    	overInterestView = (TextView) findViewCompat(R.id.tv_abdd_over_lx);
    	overTotalView = (TextView) findViewCompat(R.id.tv_abdd_over_hj);
    }

    public void loadHoldings() {
    	CircleProgressDialog.getInstance().show(context, "BalanceDetailsDhkActivity", getString(R.string.please_waiting), true);
    	FundTradeApi request = new FundTradeApi();
    	request.queryHoldings("BalanceDetailsDhkActivity", balanceCallback, MyApplication.getInstance().getUserInfo().getTradeAccount(), null, null);
    }
    
    public void showBalance(String response){
    	AccountBalance balance = AccountBalance.parse(response);
    	
    	// The principal and interest rows are formatted straight from the raw strings. They are
    	// filled whether or not the sum below can be parsed.
    	waitPrincipalView.setText(CommonUtils.formatDecimalString(balance.getRepayPrincipal()));
    	waitInterestView.setText(CommonUtils.formatDecimalString(balance.getRepayInterest()));
    	// Each total is computed in its own try block, so a bad pending value shows money_zero
    	// only for the pending total and the repaid rows are unaffected. For example, principal
    	// "500" and interest "12.3" give 512.3, rounded to two decimals. Null or non-numeric input
    	// falls back to money_zero.
    	try {
    		double principal = Double.parseDouble(balance.getRepayPrincipal());
    		double interest = Double.parseDouble(balance.getRepayInterest());
			waitTotalView.setText(CommonUtils.roundToTwoDecimals(principal + interest));
		} catch (Exception e) {
			waitTotalView.setText(getString(R.string.money_zero));
		}
    	overPrincipalView.setText(CommonUtils.formatDecimalString(balance.getRepaidPrincipal()));
    	overInterestView.setText(CommonUtils.formatDecimalString(balance.getRepaidInterest()));
    	try {
    		double principal = Double.parseDouble(balance.getRepaidPrincipal());
    		double interest = Double.parseDouble(balance.getRepaidInterest());
    		overTotalView.setText(CommonUtils.roundToTwoDecimals(principal + interest));
		} catch (Exception e) {
			overTotalView.setText(getString(R.string.money_zero));
		}
    }

    /**
     * This is initialized at construction, even though it is declared below loadHoldings. It is
     * therefore already set when onCreate calls loadHoldings.
     */
    VolleyCallback balanceCallback = new DhkResponseHandler(this);
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Must match the tag used in loadHoldings.
    	MyApplication.cancelRequests("BalanceDetailsDhkActivity");
    }
	
}
