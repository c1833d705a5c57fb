/*
 * Shows three income figures: repaid interest, pending interest and cumulative income. When the
 * user has a trade account, onCreate sends one holdings query tagged with the class name, and
 * onDestroy cancels it by the same tag. showBalance parses the response into AccountBalance and
 * formats each value directly from its string, with no arithmetic.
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

public class BalanceDetailsProfitActivity extends BaseActivity {
	
	TextView overView;
	TextView waitView;
	TextView allView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_balance_details_profit, getString(R.string.title_activity_balance_details_profit), true);
        // Without a trade account, nothing is requested and no progress dialog is shown.
        if(!CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())){
        	loadHoldings();
        }
    }

    @Override
    public void initViews() {
    	overView = (TextView) findViewCompat(R.id.tv_abdp_over);
    	waitView = (TextView) findViewCompat(R.id.tv_abdp_wait);
    	allView = (TextView) findViewCompat(R.id.tv_abdp_all);
    }

    public void loadHoldings() {
    	CircleProgressDialog.getInstance().show(context, "BalanceDetailsProfitActivity", getString(R.string.please_waiting), true);
    	FundTradeApi request = new FundTradeApi();
    	request.queryHoldings("BalanceDetailsProfitActivity", balanceCallback, MyApplication.getInstance().getUserInfo().getTradeAccount(), null, null);
    }
    
    public void showBalance(String response){
    	AccountBalance balance = AccountBalance.parse(response);
    	
    	// These use the same repaid and repay fields that the repayment screen splits into
    	// principal and interest, but only the interest half appears here.
    	overView.setText(CommonUtils.formatDecimalString(balance.getRepaidInterest()));
    	waitView.setText(CommonUtils.formatDecimalString(balance.getRepayInterest()));
    	allView.setText(CommonUtils.formatDecimalString(balance.getCumulativeIncome()));
    }

    /**
     * This is a field initializer, so it is set before onCreate calls loadHoldings.
     */
    VolleyCallback balanceCallback = new ProfitResponseHandler(this);
	
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Must match the tag used in loadHoldings.
    	MyApplication.cancelRequests("BalanceDetailsProfitActivity");
    }
}
