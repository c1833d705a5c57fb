/*
 * Runs the withdrawal form. The user picks one of their bank cards, enters an amount, a password
 * and an SMS code, and confirms. initViews binds the views and calls setupForm, which wires the
 * listeners, shows the free-withdrawal count and fee, queries the balance and loads the bank
 * cards. Requesting a code and confirming both first check the amount against the balance plus the
 * fee. confirmWithdraw also stores selectedCard, which submitCash later reads when it sends the
 * withdrawal. A Handler drives a 60-second countdown, and onDestroy removes its pending task.
 */
package com.zalmeza.app.activities.assets;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.BankCardSelectAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.BankCard;
import com.zalmeza.app.net.SoapClient;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.trade.FundTradeApi;
import com.zalmeza.app.trade.SmsApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.util.ViewUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashActivity extends BaseActivity {
	
	ListView bankListView;
	LinearLayout addBankLayout;
	TextView balanceView;
	TextView feeView;
	EditText moneyEdit;
	EditText pwdEdit;
	EditText vertifyEdit;
	Button getVertifyButton;
	Button okButton;
	TextView frequencyView;

	BankCardSelectAdapter bankAdapter;
	/**
	 * This is a raw list shared with bankAdapter, and items are read back by position as BankCard.
	 */
	List bankCards = new ArrayList();
	BankCard selectedCard;
	int freeWithdrawCount = 3;	// 本月还有几次免费提现机会
	int fee = 0;	// 手续费
	/**
	 * It starts at zero, so until a balance is stored here, any positive amount counts as over
	 * balance.
	 */
	double balance = 0;	// 可用余额
	SmsApi verifyRequest = new SmsApi();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_cash, getString(R.string.title_activity_cash), true);
    }
    
    @Override
    public void initViews() {
    	bankListView = (ListView) findViewCompat(R.id.lv_ac_bank);
    	addBankLayout = (LinearLayout) findViewCompat(R.id.ll_ac_add_bank);
    	balanceView = (TextView) findViewCompat(R.id.tv_ac_balance);
    	feeView = (TextView) findViewCompat(R.id.tv_ac_sxf);
    	moneyEdit = (EditText) findViewCompat(R.id.et_ac_money);
    	pwdEdit = (EditText ) findViewCompat(R.id.et_ac_pwd);
    	vertifyEdit = (EditText ) findViewCompat(R.id.et_ac_vertify);
    	getVertifyButton = (Button) findViewCompat(R.id.btn_ac_get_vertify);
    	okButton = (Button) findViewCompat(R.id.btn_ac_ok);
    	frequencyView = (TextView) findViewCompat(R.id.tv_ac_frequency);
		// setupForm runs here because it needs the views bound just above.
		setupForm();
    }

    public void setupForm() {
    	bankAdapter = new BankCardSelectAdapter(context, bankCards, false);
    	bankListView.setAdapter(bankAdapter);
    	
    	bankListView.setOnItemClickListener(new CashItemClickListener(this));
    	
    	addBankLayout.setOnClickListener(new CashAddBankCardClickListener(this));
    	// 只能输入数字
    	ViewUtils.limitDecimalInput(moneyEdit);
    	// All three inputs share one watcher instance.
    	moneyEdit.addTextChangedListener(countdownWatcher);
    	pwdEdit.addTextChangedListener(countdownWatcher);
    	vertifyEdit.addTextChangedListener(countdownWatcher);
    	getVertifyButton.setOnClickListener(new CashGetVertifyClickListener(this));
    	okButton.setOnClickListener(new CashWithdrawClickListener(this));
    	
    	// The count and fee are shown from their initial field values before any request returns.
    	showFreeWithdrawCount();
    	queryBalance();
    	loadBankCards();
    }
    
    public void showFreeWithdrawCount(){
    	// The count is wrapped in a red font tag and rendered through Html.fromHtml. The fee
    	// becomes text by string concatenation, so 0 shows as "0".
    	frequencyView.setText(Html.fromHtml("本月还有"+"<font color=\"#ff4239\">"+freeWithdrawCount+"</font>次免费提现机会"));
    	feeView.setText(fee + "");
    }

	/**
	 * 加载银行卡列表
	 */
	public void loadBankCards(){
		CircleProgressDialog.getInstance().show(context, "CashActivity", getString(R.string.please_waiting), true);
		
		// This request is a map of service code, trade account and validation flag sent through
		// SoapClient. Unlike the other requests here, it carries no tag.
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", "A0000003");
		params.put("ACCOUNT_CODE", MyApplication.getInstance().getUserInfo().getTradeAccount());
		params.put("MOBAO_VALIDATE", "1");
		
		SoapClient.getInstance().send(params, new CashDataCallback(this));
	}
	
    final void sendVertifyCode() {
    	// isOverBalance parses the amount text, so an empty or non-numeric amount throws. The
    	// catch reports it as a missing amount.
    	try {
    		if(isOverBalance()){
    			ToastUtils.show(context, getString(R.string.wraning_not_cash_balance));
    			return;
    		}
		} catch (Exception e) {
			ToastUtils.show(context, getString(R.string.wraning_not_recharge_money_emtpy));
			return;
		}
    	CircleProgressDialog.getInstance().show(context, "tagGetVertify", getString(R.string.please_waiting), true);
    	// The cancel listener is attached after show, to the dialog that getDialog returns.
    	CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new CashGetVerifyCancelListener(this));
    	verifyRequest.requestSmsCode("tagGetVertify", sendCodeCallback, null, null, MyApplication.getInstance().getUserInfo().getLoginAccount());
    }
    
	VolleyCallback sendCodeCallback = new CashGetVerifyCallback(this);

    /**
     * 验证短信验证码
     */
    public void verifyCode(){
    	CircleProgressDialog.getInstance().show(context, "tagVertify", getString(R.string.please_waiting), true);
    	CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new CashVerifyCancelListener(this));
    	verifyRequest.verifySmsCode("tagVertify", verifyCallback, null, null, MyApplication.getInstance().getUserInfo().getLoginAccount(), vertifyEdit.getText().toString());
    }

    final void confirmWithdraw() {
    	try {
    		if(isOverBalance()){
    			ToastUtils.show(context, getString(R.string.wraning_not_cash_balance));
    			return;
    		}
		} catch (Exception e) {
			ToastUtils.show(context, getString(R.string.wraning_not_recharge_money_emtpy));
			return;
		}
    	// The code must be at least six characters long. Shorter input only shows a toast, and no
    	// card is chosen.
    	if(vertifyEdit.getText().toString().length()<6){
    		ToastUtils.show(context, getString(R.string.wraning_not_vertify));
    	}else{
    		// 取现确认，弹出提示
        	int position = bankAdapter.getSelectedPosition();
        	// The bounds check stops a negative or out-of-range position from indexing the list;
        	// either case yields null.
        	selectedCard = position >= 0 && position < bankCards.size() ? (BankCard) bankCards.get(position) : null;
        	if(selectedCard == null){
        		ToastUtils.show(context, "请选择银行卡后再进行操作");
        		return;
        	}
        	StringBuffer msg = new StringBuffer();
            msg.append("取现金额：" + CommonUtils.formatDecimalString(moneyEdit.getText().toString()) + "元\n");
            msg.append("转至银行卡：");
            String cardNum = selectedCard.getBankCardNum();
        	// Only the last four digits are shown; for example, "6222020012345678" gives "5678".
        	msg.append(selectedCard.getBankFullName() + " 尾号"+cardNum.substring(cardNum.length()-4, cardNum.length()));
        	
        	ConfirmDialog.getInstance().showDialogWithTitle(context, "取现确认", msg.toString(), new CashConfirmClickListener(this));
    	}
    }
    
    public void queryBalance(){
    	CircleProgressDialog.getInstance().show(context, "CashActivityBalance",getString(R.string.please_waiting), true);
    	// The trade account is sent as jyzh in a JSON body built by ResponseParser.toJsonString,
    	// under the tag CashActivityBalance.
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("jyzh", MyApplication.getInstance().getUserInfo().getTradeAccount());
    	String url = "https://m.finance.example:21900/api/trade/yecx";
    	VolleyHelper.sendRequest("CashActivityBalance", url, ResponseParser.toJsonString(params), new CashBalanceResponseHandler(this));
    }
    
    /**
     * 取现
     */
    public void submitCash(){
    	CircleProgressDialog.getInstance().show(context, "CashActivityCash", getString(R.string.please_waiting), true);
    	
    	double money;
    	try {
    		// The amount is sent as String.valueOf(double), so "1500" goes out as "1500.0". The
    		// fee goes out as "0" while it stays zero.
    		money = Double.parseDouble(moneyEdit.getText().toString());
		} catch (Exception e) {
			ToastUtils.show(context, getString(R.string.wraning_not_recharge_money_emtpy));
			return;
		}
    	
    	FundTradeApi request = new FundTradeApi();
    	// selectedCard is the card that confirmWithdraw stored before opening the confirm dialog.
    	request.withdraw("CashActivityCash", new CashResponseHandler(this), MyApplication.getInstance().getUserInfo().getTradeAccount(), pwdEdit.getText().toString(), selectedCard.getBankCardNum(),
    			String.valueOf(money), String.valueOf(fee), null, null);
    }

	
	/**
	 * Returns true when the amount plus the fee exceeds the balance. For example, with a balance
	 * of 500 and a fee of 0, 500 is allowed but 500.01 is rejected. It throws
	 * NumberFormatException on empty or non-numeric text, and both callers catch it.
	 */
	public boolean isOverBalance(){
		if(Double.parseDouble(moneyEdit.getText().toString()) + fee > balance){
			return true;
		}
		return false;
	}
    
	/**
	 * Declared after setupForm uses it, but assigned at construction, so it is not null
	 * there.
	 */
	TextWatcher countdownWatcher = new CashInputWatcher(this);
	/**
	 * new Handler() binds to the looper of the thread that creates the activity, so the ticks run
	 * on that thread.
	 */
	Handler countdownHandler = new Handler();
	int countdownSeconds = 0;

	final void startCountdown(){
	    // This resets the count to 60 and posts the first tick at once with zero delay.
	    countdownSeconds = 60;
	    countdownHandler.postDelayed(countdownTask, 0);
	}
	Runnable countdownTask = new CountdownTickRunnable(this);

	VolleyCallback verifyCallback = new CashVertifyCallback(this);

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Removes any pending tick so the countdown stops posting once the activity is destroyed.
    	countdownHandler.removeCallbacks(countdownTask);
    }
}
