/*
 * Trade password screen with two modes chosen by the "status" intent extra: "3" shows a single
 * password field to verify, and any other value shows new and repeat fields to set one. The mode
 * is reapplied on each onResume. Submitting in set mode opens a trade account when status is "1"
 * and otherwise binds a card. bindBankCard sends the bank details passed in the intent.
 */
package com.zalmeza.app.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.AccountApi;
import com.zalmeza.app.trade.BankCardApi;
import com.zalmeza.app.utils.ButtonStyle;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

public class VertifyTradePwdActivity extends BaseActivity {
	/**
	 * 当前实例
	 */
	public static VertifyTradePwdActivity instance;
	// 控件
	EditText newPwdInput;
	EditText rePwdInput;
	EditText pwdInput;
	Button commitButton;
	Button vertifyCommitButton;
	// 视图
	LinearLayout setLayout;
	LinearLayout vertifyLayout;
	// 状态：3-验证模式，其他-设置模式；1时开通交易账户
	String status = "1";

	TextWatcher pwdWatcher = new TradePwdWatcher(this);

	VolleyCallback bindCallback = new TradePwdResponseCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		showTitle(R.layout.activity_vertify_trade_pwd,
				getString(R.string.title_activity_vertify_trade_pwd), true);
	}

	public void bindBankCard(String code) {
		Intent intent = getIntent();
		String tag = "VertifyTradePwdActivityBind";
		// Unlike the other requests, false is passed here and no cancel listener is set.
		CircleProgressDialog.getInstance().show(context, tag,
				getString(R.string.please_waiting), false);



		BankCardApi api = new BankCardApi();
		// The code argument is both sent in the request and handed to BindCardResponseCallback;
		// the card fields come from intent extras and are sent as null when absent.
		api.bindBankCard(tag,new BindCardResponseCallback(this,code),MyApplication.getInstance().getUserInfo().getTradeAccount(),code,
				intent.getStringExtra("phoneNumber"),intent.getStringExtra("bankCard"),
				intent.getStringExtra("bankCode"),intent.getStringExtra("bankName"),intent.getStringExtra("province")
				,intent.getStringExtra("city"),null,null);
	}

	final void submitVertify() {
		String tag = "VertifyTradePwdActivitySubmit";
		CircleProgressDialog.getInstance().show(context, tag,
				getString(R.string.please_waiting), true);
		CircleProgressDialog.getInstance().getDialog()
				.setOnCancelListener(new TradePwdCancelListener(this));
		// "1".equals is null-safe, so a null status falls through to bindUnionCard.
		if ("1".equals(status)) {
			AccountApi api = new AccountApi();
			// The login account is sent in two positions, with name and ID card from the intent
			// and the new password from newPwdInput.
			api.openTradeAccount(tag, bindCallback, MyApplication.getInstance().getUserInfo().getLoginAccount(),
					getIntent().getStringExtra("name"),getIntent().getStringExtra("idCard"),MyApplication.getInstance().getUserInfo().getCompanyCode(),
					MyApplication.getInstance().getUserInfo().getLoginAccount(),newPwdInput.getText().toString(),null,null,null);
		} else
			new AccountApi().bindUnionCard(tag, bindCallback, MyApplication.getInstance().getUserInfo().getTradeAccount(), newPwdInput.getText().toString(),
					getIntent().getStringExtra("name"),getIntent().getStringExtra("idCard"),null,null);
	}

	@Override
	public void initViews() {
		setLayout = (LinearLayout) findViewCompat(R.id.ll_avtp_set);
		vertifyLayout = (LinearLayout) findViewCompat(R.id.ll_avtp_vertify);
		newPwdInput = (EditText) findViewCompat(R.id.et_actp_newpwd);
		rePwdInput = (EditText) findViewCompat(R.id.et_actp_repwd);
		pwdInput = (EditText) findViewCompat(R.id.et_avtp_pwd);
		commitButton = (Button) findViewCompat(R.id.btn_actp_commit);
		vertifyCommitButton = (Button) findViewCompat(R.id.btn_avtp_commit);
		// Overwrites the "1" default; if the extra is absent the value becomes null, which shows
		// set mode and later takes the bindUnionCard branch.
		status = getIntent().getStringExtra("status");
	}

	/**
	 * 按状态显示验证模式或设置模式
	 */
	public void showByStatus() {
		// Example: status "3" shows the verify layout; "1", "2" or null show the set layout.
		if ("3".equals(status)) {
			showVertifyMode();
		} else
			showSetMode();
	}

	/**
	 * 显示设置模式
	 */
	public void showSetMode() {
		getTitleText().setText(getString(R.string.title_activity_vertify_trade_pwd));
		setLayout.setVisibility(View.VISIBLE);
		vertifyLayout.setVisibility(View.GONE);
		newPwdInput.addTextChangedListener(pwdWatcher);
		rePwdInput.addTextChangedListener(pwdWatcher);
		commitButton.setOnClickListener(new TradePwdCommitClickListener(this));
		// Initial state: "123456" in both fields enables the style, while "12345" twice or
		// "123456" with "123457" does not.
		boolean isPwdLengthValid = newPwdInput.getText().toString().length() >= 6;
		boolean isPwdReEqual = newPwdInput.getText().toString()
				.equals(rePwdInput.getText().toString());
		boolean isValid = isPwdLengthValid && isPwdReEqual;
		ButtonStyle.setRedButtonStyle(context, commitButton, isValid);
	}

	/**
	 * 显示验证模式
	 */
	public void showVertifyMode() {
		getTitleText().setText(getString(R.string.trade_pwd_vertify_label));
		setLayout.setVisibility(View.GONE);
		vertifyLayout.setVisibility(View.VISIBLE);
		pwdInput.addTextChangedListener(new VertifyPwdWatcher(this));
		vertifyCommitButton.setOnClickListener(new TradePwdSubmitClickListener(this));
		// Only length is checked here; six or more characters pass.
		boolean isPwdLengthValid = pwdInput.getText().toString().length() >= 6;
		ButtonStyle.setRedButtonStyle(context,vertifyCommitButton, isPwdLengthValid);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the mode and the button state are recomputed each time the
		// screen returns to the front.
		showByStatus();
	}
}
