/*
 * Confirms a card binding by submitting an amount the user types. The amount goes to
 * bindBankCardTransfer with the trade account and the "bankCardId" intent extra. MoneyTextWatcher
 * watches the field, SecondVertifyClickListener triggers submitAmount, and SecondVertifyCallback
 * receives the reply.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.utils.ButtonStyle;
import com.zalmeza.app.trade.BankCardApi;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

public class AddBankCardVertifyActivity2 extends BaseActivity {
	public static AddBankCardVertifyActivity2 current;
	EditText moneyEdit;
	Button nextButton;

	@Override
	public void initViews() {
		moneyEdit = (EditText) findViewCompat(R.id.et_aabcva_money);
		nextButton = (Button) findViewCompat(R.id.btn_aabcva_next);

		nextButton.setOnClickListener(new SecondVertifyClickListener(this));
		moneyEdit.addTextChangedListener(new MoneyTextWatcher(this));
		
		ButtonStyle.setRedButtonStyle(context,nextButton,false);
	}

	/**
	 * The dialog and the request share the tag "AddBankCardVertifyActivity2". The amount is sent
	 * as typed, with no local parsing.
	 */
	public void submitAmount() {
		CircleProgressDialog.getInstance().show(context,
				"AddBankCardVertifyActivity2", getString(R.string.please_waiting), false);

		BankCardApi requestClient = new BankCardApi();
		// The card is identified by the "bankCardId" intent extra rather than a card number, so
		// the starting screen must supply it.
		requestClient.bindBankCardTransfer("AddBankCardVertifyActivity2",
				new SecondVertifyCallback(this),
				MyApplication.getInstance().getUserInfo()
						.getTradeAccount(), getIntent().getStringExtra("bankCardId"),
				moneyEdit.getText().toString(), null, null);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showTitle(R.layout.activity_add_bank_card_vertify_activity2,
				getString(R.string.title_activity_add_bank_card_vertify_activity2), true);

		// Unlike the other screens here, current is set only after showTitle returns.
		AddBankCardVertifyActivity2.current = this;
	}
}
