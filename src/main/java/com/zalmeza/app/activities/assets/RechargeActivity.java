/*
 * Runs the recharge form. The user picks a bank card, enters an amount of at least 1000, a
 * password and an SMS code, and then confirms. initViews binds the views and calls setupForm,
 * which wires the listeners and styles the ok button. onResume reloads the card list every time
 * the screen comes back. confirmRecharge checks the card, the minimum amount and the card's
 * single-transaction quota before opening a confirm dialog. recharge then sends the stored
 * selectedCard's number and bank code.
 */
package com.zalmeza.app.activities.assets;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.BankCardSelectAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.BankCard;
import com.zalmeza.app.net.SoapClient;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ButtonStyle;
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

public class RechargeActivity extends BaseActivity {
	
	ListView bankListView;
	LinearLayout addBankLayout;
	EditText moneyEdit;
	EditText pwdEdit;
	EditText vertifyEdit;
	Button getVertifyButton;
	Button okButton;

	BankCardSelectAdapter bankAdapter;
	/**
	 * This list is shared with bankAdapter, and entries are cast to BankCard by position.
	 */
	List bankCards = new ArrayList();
	/**
	 * Starts as an empty card, not null; confirmRecharge replaces it with the selected card from
	 * bankCards, or with null when none is picked.
	 */
	BankCard selectedCard = new BankCard();

	SmsApi verifyRequest = new SmsApi();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_recharge, getString(R.string.title_activity_recharge), true);
    }

    @Override
    public void initViews() {
    	bankListView = (ListView) findViewCompat(R.id.lv_ar_bank);
    	addBankLayout = (LinearLayout) findViewCompat(R.id.ll_ar_add_bank);
    	moneyEdit = (EditText) findViewCompat(R.id.et_ar_money);
    	pwdEdit = (EditText ) findViewCompat(R.id.et_ar_pwd);
    	vertifyEdit = (EditText ) findViewCompat(R.id.et_ar_vertify);
    	getVertifyButton = (Button) findViewCompat(R.id.btn_ar_get_vertify);
    	okButton = (Button) findViewCompat(R.id.btn_ar_ok);
		// setupForm depends on the views bound just above.
		setupForm();
		
		
    }

    public void setupForm() {
    	bankAdapter = new BankCardSelectAdapter(context, bankCards, true);
    	bankListView.setAdapter(bankAdapter);
    	
    	bankListView.setOnItemClickListener(new RechargeItemClickListener(this));
    	
    	addBankLayout.setOnClickListener(new RechargeAddBankCardClickListener(this));
    	// 只能输入数字
    	ViewUtils.limitDecimalInput(moneyEdit);
    	moneyEdit.addTextChangedListener(countdownWatcher);
    	pwdEdit.addTextChangedListener(countdownWatcher);
    	vertifyEdit.addTextChangedListener(countdownWatcher);
    	getVertifyButton.setOnClickListener(new RechargeGetVertifyClickListener(this));
    	okButton.setOnClickListener(new RechargeConfirmClickListener(this));
    	
    	ButtonStyle.setRedButtonStyle(context, okButton, false);
    	
    }

    
    @Override
    protected void onResume() {
    	super.onResume();
    	// This runs on the first resume after onCreate and again on each return to the screen, so
    	// the card list is fetched afresh every time.
    	loadBankCards();
    }
    
	/**
	 * 加载银行卡列表
	 */
	public void loadBankCards(){
		CircleProgressDialog.getInstance().show(context, "RechargeActivity", getString(R.string.please_waiting), true);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", "A0000003");
		params.put("ACCOUNT_CODE", MyApplication.getInstance().getUserInfo().getTradeAccount());
		params.put("MOBAO_VALIDATE", "1");
		
		SoapClient.getInstance().send(params, new RechargeDataCallback(this));
	}
	
	/**
	 * This sets 60 seconds and posts the first tick immediately. countdownHandler is bound to the
	 * looper of the thread that built the activity.
	 */
	final void startCountdown(){
	    countdownSeconds = 60;
	    countdownHandler.postDelayed(countdownTask, 0);
	}
	
    final void sendVertifyCode() {
    	try {
    		// Amounts below 1000 are refused before any code is requested; 999.99 shows a toast,
    		// while 1000 proceeds. Empty or non-numeric text throws and is reported as a missing
    		// amount.
    		if(Double.parseDouble(moneyEdit.getText().toString()) < 1000){
    			ToastUtils.show(context, getString(R.string.wraning_not_recharge_money));
    			return;
    		}
		} catch (Exception e) {
			ToastUtils.show(context, getString(R.string.wraning_not_recharge_money_emtpy));
			return;
		}
    	CircleProgressDialog.getInstance().show(context, "tagGetVertify", getString(R.string.please_waiting), true);
    	// The cancel listener is attached after show, to the dialog that getDialog returns.
    	CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new RechargeGetVerifyCancelListener(this));
    	verifyRequest.requestSmsCode("tagGetVertify", sendCodeCallback, null, null, MyApplication.getInstance().getUserInfo().getLoginAccount());
    }
    
    // 充值确认，弹出提示
    final void confirmRecharge() {
    	
    	// An empty list or a position out of its range leaves no card picked.
    	int position = bankAdapter.getSelectedPosition();
    	selectedCard = position >= 0 && position < bankCards.size() ? (BankCard) bankCards.get(position) : null;
    	if(selectedCard == null){
    		ToastUtils.show(context, "请选择银行卡后再进行操作");
    		return;
    	}

    	// The checks run in order: card first, then the minimum, then the quota. The quota message
    	// therefore only appears for amounts of 1000 or more.
    	try {
    		double money = Double.parseDouble(moneyEdit.getText().toString());
    		if(money < 1000){
    			ToastUtils.show(context, getString(R.string.wraning_not_recharge_money));
    			return;
    		}
    		
    		// The quota is read as text from the selected card. For example, a quota of "50000"
    		// with an amount of 60000 shows the limit toast. A quota that cannot be parsed is
    		// caught and shows the missing-amount message.
    		double quota = Double.parseDouble(selectedCard.getSingleQuota());
    		if(money > quota){
    			ToastUtils.show(context, "单笔限额为："+CommonUtils.formatDecimalString(selectedCard.getSingleQuota())+"元");
    			return;
    		}
		} catch (Exception e) {
			ToastUtils.show(context, getString(R.string.wraning_not_recharge_money_emtpy));
			return;
		}

		// A code shorter than six characters stops here with a toast. The code is not checked for
		// digits here.
		if(vertifyEdit.getText().toString().length()<6){
    		ToastUtils.show(context, getString(R.string.wraning_not_vertify));
    	}else{
    		
        	StringBuffer msg = new StringBuffer();
            msg.append("银行卡：");
            String cardNum = selectedCard.getBankCardNum();
            // Only the last four digits of the card number are shown; for example,
            // "6217000010001234" gives "1234".
            msg.append(selectedCard.getBankFullName() + " 尾号"+cardNum.substring(cardNum.length()-4, cardNum.length()) + "\n");
            msg.append("充值金额："+CommonUtils.formatDecimalString(moneyEdit.getText().toString())+"元");
        	
        	ConfirmDialog.getInstance().showDialogWithTitle(context, "充值确认", msg.toString(), new RechargeCodeRetryClickListener(this));
    	}
    }
    
	TextWatcher countdownWatcher = new RechargeInputWatcher(this);
	Handler countdownHandler = new Handler();
	int countdownSeconds = 0;
	
	/**
	 * This runs the countdown ticks, and onDestroy removes it from countdownHandler.
	 */
	Runnable countdownTask = new RechargeCountdownTask(this);

	VolleyCallback sendCodeCallback = new RechargeGetVerifyCallback(this);
    

    /**
     * 验证短信验证码
     */
    public void verifyCode(){
    	CircleProgressDialog.getInstance().show(context, "tagVertify", getString(R.string.please_waiting), true);
    	CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new RechargeVertifyCancelListener(this));
    	verifyRequest.verifySmsCode("tagVertify", verifyCallback, null, null, MyApplication.getInstance().getUserInfo().getLoginAccount(), vertifyEdit.getText().toString());
    }

    VolleyCallback verifyCallback = new RechargeVertifyCallback(this);
    
    /**
     * 充值
     */
    public void recharge(){
    	CircleProgressDialog.getInstance().show(context, "tagRecharge", getString(R.string.please_waiting), true);
    	FundTradeApi request = new FundTradeApi();
    	// Unlike the withdrawal, the amount goes out as the text produced by formatDecimalString.
    	// The card number and bank code come from the selectedCard that confirmRecharge stored.
    	request.recharge("tagRecharge", new RechargeResultCallback(this), MyApplication.getInstance().getUserInfo().getTradeAccount(), pwdEdit.getText().toString(),
    			selectedCard.getBankCardNum(), selectedCard.getBankCode(), CommonUtils.formatDecimalString(moneyEdit.getText().toString()), null, null, null);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Cancels by each tag this screen uses for its dialogs and requests, then removes any
    	// pending countdown tick.
    	MyApplication.cancelRequests("RechargeActivity");
    	MyApplication.cancelRequests("tagGetVertify");
    	MyApplication.cancelRequests("tagRecharge");
    	MyApplication.cancelRequests("tagVertify");
    	countdownHandler.removeCallbacks(countdownTask);
    }
}
