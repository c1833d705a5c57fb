/*
 * Sends the SMS code the user types, together with the card number received from the previous
 * step, to service A0000007 for the login account. The next button's listener drives the request,
 * and VertifyCodeCallback handles the reply. The static current gives callbacks access to the
 * latest instance.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.utils.ButtonStyle;
import com.zalmeza.app.net.SoapClient;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardVertifyActivity extends BaseActivity {
	/**
	 * Set in onCreate and never cleared in this class.
	 */
	public static AddBankCardVertifyActivity current;
	EditText vertifyEdit;
	Button getVertifyButton;
	Button nextButton;

	/**
	 * Remaining seconds for the countdown that countdownTask runs through handler.
	 */
	int secondsLeft = 0;
	Handler handler = new Handler();

	Runnable countdownTask = new VertifyCountdownTicker(this);

	/**
	 * The dialog tag "tagGetVertify" identifies this wait dialog.
	 */
	final void requestVertifyCode() {
		CircleProgressDialog.getInstance().show(context, "tagGetVertify",
				getString(R.string.please_waiting), true);

		Map params = new HashMap();
		params.put("service", "A0000007");
		params.put("CUSTOMER_ID", MyApplication.getInstance()
				.getUserInfo().getLoginAccount());
		// The card number comes from the intent extra "bankCard", the same key
		// AddBankCardActivity.goNext writes, with spaces already removed.
		params.put("CARD_NO", getIntent().getStringExtra("bankCard"));
		params.put("SMS_CODE", vertifyEdit.getText().toString());

		SoapClient.getInstance().send(params, new VertifyCodeCallback(this));
	}

	@Override
	public void initViews() {
		vertifyEdit = (EditText) findViewCompat(R.id.et_aabcv_vertify);
		getVertifyButton = (Button) findViewCompat(R.id.btn_aabcv_get_vertify);
		nextButton = (Button) findViewCompat(R.id.btn_aabcv_next);

		setListeners();
	}
	
	public void setListeners(){
		vertifyEdit.addTextChangedListener(new VertifyTextWatcher(this));
		getVertifyButton.setOnClickListener(new NoopClickListener(this));
		nextButton.setOnClickListener(new CardVertifyClickListener(this));
		// The next button starts in the non-enabled red style, and VertifyTextWatcher is attached
		// to the code field.
		ButtonStyle.setRedButtonStyle(context,nextButton,false);
		
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AddBankCardVertifyActivity.current = this;
		this.showTitle(R.layout.activity_add_bank_card_vertify,
				getString(R.string.title_activity_add_bank_card_vertify), true);

	}
}
