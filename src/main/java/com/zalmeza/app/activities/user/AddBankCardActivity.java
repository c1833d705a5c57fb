/*
 * Collects the details for a new bank card, fills the bank spinner from the server's bank list,
 * and passes the entered data on in a Bundle. initViews binds the views and calls setupForm, which
 * wires the listeners and starts three loads: regions through LocationLoadTask, banks through
 * requestBankList, and the customer's identity through queryCustomer. goNext runs when the submit
 * listener fires. If the user has no trade account, it opens VertifyTradePwdActivity directly.
 * Otherwise it first queries the account and leaves the next step to AddBankCardResultCallback.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.SimpleListAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.utils.ButtonStyle;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.net.SoapClient;
import com.zalmeza.app.trade.AccountApi;
import com.zalmeza.app.trade.BankCardApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ViewUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects cardholder name, ID card, bank, card number, province, city and phone, then hands them
 * on in a Bundle. The static current points at the latest instance: set in onCreate, cleared when
 * that instance is destroyed.
 */
public class AddBankCardActivity extends BaseActivity {
	public static AddBankCardActivity current;
	/**
	 * Client for bank-list requests; every request it sends is tagged so onDestroy can cancel it.
	 */
	BankCardApi requestClient = new BankCardApi();
	List cityList = new ArrayList();
	// 选择的银行
	Map selectedBank;
	/**
	 * Holds one map per bank, with "name" and "code" keys filled by loadBankList; this list backs
	 * bankSpinner's adapter.
	 */
	List bankList = new ArrayList();
	List<Map<String, String>> districtList = new ArrayList();
	List itemList = new ArrayList();

	Spinner bankSpinner;

	Spinner provinceSpinner;
	Spinner citySpinner;
	TextView agreementText;
	EditText nameEdit;
	EditText idCardEdit;
	EditText bankCardEdit;
	EditText phoneEdit;
	Button nextButton;
	CheckBox agreementCheckBox;
	TextView nameLabel;
	TextView idCardLabel;
	// 选择的省
	String selectedProvince;
	// 选择的市
	String selectedCity;

	String knownName;
	String knownIdCard;

	// 文本编辑监听器
	TextWatcher textWatcher = new AddBankCardWatcher(this);
	
	// 刷新银行卡列表
	final void requestBankList() {
		// The dialog and the request share the tag "AddBankCardActivityBank", the same tag
		// onDestroy cancels.
		CircleProgressDialog.getInstance().show(context,
				"AddBankCardActivityBank", getString(R.string.please_waiting), true);
		requestClient.queryBankCards("AddBankCardActivityBank",
				new BankListCallback(this), "charge", null, null);
	}

	/**
	 * Reads selectedBank without a null check, so a bank must already be selected before this
	 * runs.
	 */
	final void goNext() {
		Bundle bundle = new Bundle();
		bundle.putString("name", nameEdit.getText().toString());
		bundle.putString("idCard", idCardEdit.getText().toString());
		bundle.putString("bankName", (String) this.selectedBank.get("name"));
		bundle.putString("bankCode", (String) this.selectedBank.get("code"));
		// Removes the spaces that the card-number formatter inserts, so "6222 0000 1111" is sent
		// as "622200001111".
		bundle.putString("bankCard",
				bankCardEdit.getText().toString().replaceAll(" ", ""));
		bundle.putString("province", selectedProvince);
		bundle.putString("city", selectedCity);
		bundle.putString("phoneNumber", phoneEdit.getText().toString());

		// An empty trade account means none is open yet, so the flow skips the account query and
		// goes straight to trade-password verification with status "1".
		if (CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo()
				.getTradeAccount())) {
			bundle.putString("status", "1");
			openActivity(VertifyTradePwdActivity.class, bundle);

		} else {
			CircleProgressDialog.getInstance().show(context,
					"AddBankCardActivityNext", getString(R.string.please_waiting), true);
			// Uses a separate AccountApi under the tag "AddBankCardActivityNext";
			// AddBankCardResultCallback receives the prepared bundle to continue the flow.
			AccountApi requestClient = new AccountApi();
			requestClient.queryAccountInfo("AddBankCardActivityNext",
					new AddBankCardResultCallback(this, bundle),
					MyApplication.getInstance().getUserInfo().getTradeAccount(),
					null, null);
		}
	}

	@Override
	public void initViews() {
		bankSpinner = (Spinner) findViewCompat(R.id.spinner_adc_bank);
		provinceSpinner = (Spinner) findViewCompat(R.id.spinner_adc_province);
		citySpinner = (Spinner) findViewCompat(R.id.spinner_adc_city);
		agreementText = (TextView) findViewCompat(R.id.tv_aabc_agreement);
		nameEdit = (EditText) findViewCompat(R.id.et_aabc_name);
		idCardEdit = (EditText) findViewCompat(R.id.et_aabc_id_card);
		bankCardEdit = (EditText) findViewCompat(R.id.et_aabc_bank_card);
		phoneEdit = (EditText) findViewCompat(R.id.et_aabc_phone);
		nextButton = (Button) findViewCompat(R.id.btn_aabc_next);
		agreementCheckBox = (CheckBox) findViewCompat(R.id.cb_aabc_agreement);
		nameLabel = (TextView) findViewCompat(R.id.tv_aabc_name);
		idCardLabel = (TextView) findViewCompat(R.id.tv_aabc_id_card);

		// Wires the form only after every view above has been bound, because setupForm uses all of
		// them.
		setupForm();
	}
	
	/**
	   * @description 显示银行卡类型
	   */
	public void loadBankList(String json) {
		// If the response has no array, the loop is skipped and the spinner is still given an
		// adapter over the current bankList. Each entry is appended, so calling this again adds to
		// the existing entries.
		JSONArray array = ResponseParser.getFhxxArray(json);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.optJSONObject(i);
				if (object != null) {
					Map m = new HashMap();
					// Maps the response fields yhmc and yhdm to "name" and "code", the keys that
					// goNext reads back from selectedBank.
					m.put("name", object.optString("yhmc"));
					m.put("code", object.optString("yhdm"));
					bankList.add(m);
				}
			}
		}

		bankSpinner
				.setAdapter(new SimpleListAdapter(this, bankList,
						R.layout.item_spinner_title, new String[] { "name" },
						new int[] { android.R.id.text1 }));
	}
	
	public void setupForm() {
		bankSpinner
				.setOnItemSelectedListener(new BankSpinnerSelectedListener(this));
		provinceSpinner
				.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		citySpinner
				.setOnItemSelectedListener(new CitySelectedListener(this));
		agreementText.setOnClickListener(new OpenAgreementClickListener(this));

		// 设置银行卡卡号输入控件的显示样式，添加文本监听器
		ViewUtils.addCardNumberFormatter(bankCardEdit);

		bankCardEdit.addTextChangedListener(textWatcher);
		idCardEdit.addTextChangedListener(textWatcher);
		nameEdit.addTextChangedListener(textWatcher);
		phoneEdit.addTextChangedListener(textWatcher);

		agreementCheckBox
				.setOnCheckedChangeListener(new AgreeCheckListener(this));

		// Covers the region load started next, under its own tag "AddBankCardActivityLocation".
		CircleProgressDialog.getInstance().show(context,
				"AddBankCardActivityLocation", getString(R.string.please_waiting), true);

		// 获取区划选择器
		new LocationLoadTask(this).execute(new String[0]);

		// The bank list and the identity query are sent right after the region task starts and do
		// not wait for it.
		requestBankList();
		queryCustomer();

		nextButton.setOnClickListener(new SubmitClickListener(this));
		// The submit button starts in the non-enabled red style; the watcher and the agreement
		// listener are its other users.
		ButtonStyle.setRedButtonStyle(context,nextButton,false);
	}

	public void queryCustomer() {
		Map params = new HashMap();
		// Queries service A0000008 for the login account; IdentityInfoCallback handles the reply.
		params.put("service", "A0000008");
		params.put("CUSTOMER_ID", MyApplication.getInstance().getUserInfo().getLoginAccount());
		SoapClient.getInstance().send(params, new IdentityInfoCallback(this));
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before showTitle so that callbacks started during setup can already reach this
		// instance.
		AddBankCardActivity.current = this;
		this.showTitle(R.layout.activity_add_bank_card,
				getString(R.string.title_activity_add_bank_card), true);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both the bank list and the account query are cancelled, so neither answers a closed screen.
		MyApplication.cancelRequests("AddBankCardActivityBank");
		MyApplication.cancelRequests("AddBankCardActivityNext");
		// Cleared only if no newer instance has replaced this one.
		if (current == this) current = null;
	}

}
