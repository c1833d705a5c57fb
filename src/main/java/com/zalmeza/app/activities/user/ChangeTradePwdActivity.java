/*
 * Changes the trade password, using the same flow as the login-password screen. It checks that the
 * new password differs from the old one, matches the confirmation and has at least six characters.
 * Only then does it send changeTradePassword for the user's trade account. ChangeTradePwdCallback
 * handles the reply, and cancelling the wait dialog goes to ChangeTradePwdCancelListener.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.AccountApi;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

public class ChangeTradePwdActivity extends BaseActivity {

	EditText tradePwdEdit;
	EditText newTradePwdEdit;
	EditText reTradePwdEdit;
	TextView forgetText;
	Button commitButton;

	// 文本编辑监听器
	TextWatcher textWatcher = new ChangeTradePwdTextWatcher(this);
	// 修改交易密码
	VolleyCallback callback = new ChangeTradePwdCallback(ChangeTradePwdActivity.this);

	private void setListeners() {
		tradePwdEdit.addTextChangedListener(textWatcher);
		newTradePwdEdit.addTextChangedListener(textWatcher);
		reTradePwdEdit.addTextChangedListener(textWatcher);

		forgetText.setOnClickListener(new ChangeTradePwdForgetListener(this));
		commitButton.setOnClickListener(new ChangeTradePwdSubmitListener(this));
	}

	/**
	 * The checks run in order and stop at the first failure. The toasts use trade-specific texts
	 * for the two match checks, but the login screen's text for the length check.
	 */
	final void submitChange() {
		if (tradePwdEdit.getText().toString().equals(newTradePwdEdit.getText().toString())) {
			ToastUtils.show(context, getString(R.string.change_pwd_equals_trade));
			return;
		}

		if (!reTradePwdEdit.getText().toString().equals(newTradePwdEdit.getText().toString())) {
			ToastUtils.show(context, getString(R.string.change_pwd_not_equals_trade));
			return;
		}

		// 密码长度校验
		String pwd = newTradePwdEdit.getText().toString();
		// With old "111111", new "222222" and confirmation "222222", every check passes; a new
		// value of "12345" would stop here.
		if (pwd.length() < 6) {
			ToastUtils.show(context, getString(R.string.wraning_not_pwd));
			return;
		}

		CircleProgressDialog.getInstance().show(context, "ChangeTradePwdActivity",
				getString(R.string.please_waiting), true);
		// The cancel listener goes on the dialog that show has just opened, under the tag
		// "ChangeTradePwdActivity".
		CircleProgressDialog.getInstance().getDialog()
				.setOnCancelListener(new ChangeTradePwdCancelListener(this));

		AccountApi requestClient = new AccountApi();
		// Uses the trade account rather than the login account, sending the old and new trade
		// passwords.
		requestClient.changeTradePassword("ChangeTradePwdActivity", callback,
				MyApplication.getInstance().getUserInfo().getTradeAccount(),
				tradePwdEdit.getText().toString(), newTradePwdEdit.getText().toString(),
				null, null);
	}

	@Override
	public void initViews() {
		tradePwdEdit = (EditText) findViewCompat(R.id.et_actp_pwd);
		newTradePwdEdit = (EditText) findViewCompat(R.id.et_actp_newpwd);
		reTradePwdEdit = (EditText) findViewCompat(R.id.et_actp_repwd);
		forgetText = (TextView) findViewCompat(R.id.tv_actp_forget);
		commitButton = (Button) findViewCompat(R.id.btn_actp_commit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showTitle(R.layout.activity_change_trade_pwd,getString(R.string.title_activity_change_trade_pwd), true);

		// Relies on initViews having bound the five views that setListeners wires.
		setListeners();

	}

}
