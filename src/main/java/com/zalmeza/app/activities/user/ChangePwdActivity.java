/*
 * Changes the login password. The form holds the old password, the new one and a confirmation.
 * submitChange checks the input locally in a fixed order and only then calls modifyLoginPassword
 * with the login account. The shared ChangePwdCallback handles the reply, and cancelling the wait
 * dialog goes to ChangePwdCancelListener.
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
import com.zalmeza.app.trade.PasswordApi;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

public class ChangePwdActivity extends BaseActivity {

	EditText pwdEdit;
	EditText newPwdEdit;
	EditText rePwdEdit;
	TextView forgetText;
	Button commitButton;

	// 文本编辑监听器
	TextWatcher textWatcher = new PwdTextWatcher(this);

	// 修改登录密码
	VolleyCallback callback = new ChangePwdCallback(ChangePwdActivity.this);

	private void setListeners() {
		pwdEdit.addTextChangedListener(textWatcher);
		newPwdEdit.addTextChangedListener(textWatcher);
		rePwdEdit.addTextChangedListener(textWatcher);
		forgetText.setOnClickListener(new ChangePwdForgetListener(this));
		commitButton.setOnClickListener(new ChangePwdSubmitListener(this));
	}

	/**
	 * The checks stop at the first failure and show one toast each. The new password must differ
	 * from the old one and match the confirmation.
	 */
	final void submitChange() {
		if (pwdEdit.getText().toString().equals(newPwdEdit.getText().toString())) {
			ToastUtils.show(context, getString(R.string.change_pwd_equals));
			return;
		}

		if (!rePwdEdit.getText().toString().equals(newPwdEdit.getText().toString())) {
			ToastUtils.show(context, getString(R.string.change_pwd_not_equals));
			return;
		}

		// 密码长度校验
		String pwd = newPwdEdit.getText().toString();
		// Length is checked after the match checks, so "abc12" fails here only when it already
		// differs from the old password and equals the confirmation; six characters such as
		// "abc123" pass.
		if (pwd.length() < 6) {
			ToastUtils.show(context, getString(R.string.wraning_not_pwd));
			return;
		}

		CircleProgressDialog.getInstance().show(context, "ChangePwdActivity",
				getString(R.string.please_waiting), true);
		// The cancel listener is attached after show, because getDialog returns the dialog that
		// show has just set up.
		CircleProgressDialog.getInstance().getDialog()
				.setOnCancelListener(new ChangePwdCancelListener(this));

		PasswordApi requestClient = new PasswordApi();
		// The request carries the login account and both the old and new passwords, under the tag
		// "ChangePwdActivity".
		requestClient.modifyLoginPassword("ChangePwdActivity", callback,
				MyApplication.getInstance().getUserInfo().getLoginAccount(),
				pwdEdit.getText().toString(), newPwdEdit.getText().toString(),
				null, null);
	}

	@Override
	public void initViews() {
		pwdEdit = (EditText) findViewCompat(R.id.et_acp_pwd);
		newPwdEdit = (EditText) findViewCompat(R.id.et_acp_newpwd);
		rePwdEdit = (EditText) findViewCompat(R.id.et_acp_repwd);
		forgetText = (TextView) findViewCompat(R.id.tv_acp_forget);
		commitButton = (Button) findViewCompat(R.id.btn_acp_commit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showTitle(R.layout.activity_change_pwd,
				getString(R.string.title_activity_change_pwd), true);

		// setListeners uses fields bound in initViews, so those views must be bound before this
		// call.
		setListeners();

	}

}
