/*
 * Provides the phone and password login screen. A shared watcher enables the login button once
 * both fields are filled. A second watcher on the phone field, a clear button, a password
 * visibility toggle and a login-history dropdown are each handled by separate helper objects that
 * get this activity. login() checks the input, then sends one LoginApi request tagged
 * "LoginActivity", which onDestroy cancels. Back closes the history list first and finishes the
 * activity only when the list is already hidden.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.LoginApi;
import com.zalmeza.app.utils.UserPrefs;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.List;

/**
 * 登录Activity
 */
public class LoginActivity extends BaseActivity {
    ImageButton clearButton, historyButton, eyesButton;
    EditText phoneEdit, pwdEdit;
    TextView forgetText, registerText;
    Button loginButton;
    ListView historyList;

    // 当手机号和密码都填写了，激活登录按钮
    TextWatcher inputWatcher = new LoginInputWatcher(this);

    // 登录网络请求
    VolleyCallback loginCallback = new LoginCallback(this);

    /**
     * 配置各种监听器
     */
    private void setupForm() {

        // 当手机号和密码都填写了，激活登录按钮
        phoneEdit.addTextChangedListener(inputWatcher);
        // The phone field has two watchers: the shared one that gates the login button, and a
        // phone-only one.
        phoneEdit.addTextChangedListener(new LoginPhoneWatcher(this));
        pwdEdit.addTextChangedListener(inputWatcher);

        // 清除手机号
        clearButton.setOnClickListener(new LoginClearAccountListener(this));

        // 查看或者隐藏密码
        eyesButton.setOnClickListener(new LoginPasswordVisibilityListener(this));

        // 查看登录历史
        historyButton.setOnClickListener(new LoginHistoryToggleListener(this));

        // 登录
        loginButton.setOnClickListener(new LoginButtonListener(this));

        // 刚开始登录按钮禁掉
        loginButton.setClickable(false);

        // Prefilling happens after the watchers are attached, so setText triggers them and the
        // button state matches the filled-in number. Only the last history entry (the number last
        // logged in) is used, and an empty history leaves the field blank.
        List<String> history = UserPrefs.getLoginHistory(context);
        if (history.size() > 0) {
            phoneEdit.setText(history.get(history.size() - 1));
            phoneEdit.setSelection(phoneEdit.getText().toString().length());
        }

        // 忘记密码
        forgetText.setOnClickListener(new ForgetPwdListener(this));

        // 注册
        registerText.setOnClickListener(new RegisterListener(this));
    }

    /**
     * 登录网络请求，外部类也可访问
     */
    final void login() {
        // An invalid number or a password under 6 characters shows a toast and returns before any
        // dialog or request.
        if (!CommonUtils.isValidPhone(phoneEdit.getText().toString())) {
            ToastUtils.show(context, getString(R.string.wraning_not_phone));
            return;
        } else if (pwdEdit.getText().toString().length() < 6) {
            ToastUtils.show(context, getString(R.string.wraning_not_pwd));
            return;
        }

        // "LoginActivity" is both the dialog tag and the request tag, and onDestroy cancels the
        // request by the same string.
        CircleProgressDialog.getInstance().show(context,
                "LoginActivity", getString(R.string.logining), true);
        CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new LoginCancelListener(this));

        // The arguments are positional: the fixed values "2" and "Android" go with the typed phone
        // and password, and every other slot is null.
        new LoginApi().login("LoginActivity", loginCallback,
                "2", phoneEdit.getText().toString(),
                pwdEdit.getText().toString(),
                null, null, null, null,
                "Android", null, null,
                null);
    }

    @Override
    public void initViews() {
        clearButton = (ImageButton) findViewCompat(R.id.ib_al_clean);
        historyButton = (ImageButton) findViewCompat(R.id.ib_al_history);
        eyesButton = (ImageButton) findViewCompat(R.id.ib_al_eyes);

        phoneEdit = (EditText) findViewCompat(R.id.et_al_phone);
        pwdEdit = (EditText) findViewCompat(R.id.et_al_pwd);

        forgetText = (TextView) findViewCompat(R.id.tv_al_forget);
        registerText = (TextView) findViewCompat(R.id.tv_al_register);

        loginButton = (Button) findViewCompat(R.id.btn_al_login);

        // historyList is the view whose visibility onBackPressed checks to decide between closing
        // the list and finishing.
        historyList = (ListView) findViewCompat(R.id.lv_al_history);
    }


    @Override
    public void onBackPressed() {
        // When the history list is open, Back closes it, turns the arrow down and shows the login
        // button again. A second Back finishes the activity.
        if (historyList.getVisibility() == View.VISIBLE) {
            historyList.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            historyButton.setImageResource(R.drawable.bg_arrow_down);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_login, getString(R.string.title_activity_login), true);
        // setupForm reads the view fields and the saved login history, so the views must already
        // be found when this runs.
        setupForm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the "LoginActivity" tag is cancelled, which covers the one request login() can
        // start.
        MyApplication.cancelRequests("LoginActivity");
    }

}
