/*
 * Runs the same two-stage phone and SMS-code flow as ForgetPwdActivity, with the same tags, view
 * ids and call order, but the last step sets the trading password. Stage one sends and then checks
 * an SMS code for the typed phone number. Stage two sends the confirmation field to
 * AccountApi.setTradePassword for the trade account of the user stored in MyApplication. Helper
 * objects built with this activity handle the countdown, input watching, clicks, dialog cancels
 * and responses through its package-private members. onDestroy cancels the three request tags and
 * removes the countdown task.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.AccountApi;
import com.zalmeza.app.trade.SmsApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

/**
 * 忘记交易密码
 */
public class ForgetTradePwdActivity extends BaseActivity {
    EditText phoneEdit, vertifyEdit, pwdEdit, repwdEdit;
    Button nextButton, getVertifyButton, okButton;
    LinearLayout layoutOne, layoutTwo;

    /**
     * Both SMS requests share this instance. The final step builds a new AccountApi instead.
     */
    SmsApi requestHelper = new SmsApi();// 网络请求

    // 获取验证码倒计时
    int countdown = 0;
    /**
     * The Handler binds to the Looper of the constructing thread, which is the main thread here,
     * so the countdown runs on the UI thread.
     */
    Handler handler = new Handler();
    Runnable countdownTask = new ForgetTradePwdCountdownTask(this);

    // 当手机号和验证码都填写了，激活下一步按钮
    TextWatcher inputWatcher = new ForgetTradePwdInputWatcher(this);

    // 当密码和确认密码都填写了，激活完成按钮
    TextWatcher pwdWatcher = new ForgetTradePwdPasswordWatcher(this);

    // 获取验证码网络请求
    VolleyCallback vertifyCallback = new ForgetTradePwdGetVertifyCallback(this);

    // 校验验证码网络请求
    VolleyCallback checkCallback = new ForgetTradePwdVertifyCallback(this);

    // 密码重置网络请求
    VolleyCallback resetCallback = new ForgetTradePwdSubmitCallback(this);

    /**
     * 开始计时
     */
    final void startCountdown() {
        // startCountdown always restarts from 60, whatever value the counter had before.
        countdown = 60;
        handler.postDelayed(countdownTask, 0);
    }

    /**
     * 配置各种监听器
     */
    private void setListeners() {

        // 当手机号和验证码都填写了，激活下一步按钮
        phoneEdit.addTextChangedListener(inputWatcher);
        // One watcher is shared by both fields, so a change in either re-evaluates them together.
        vertifyEdit.addTextChangedListener(inputWatcher);

        // 获取验证码
        getVertifyButton.setOnClickListener(new ForgetTradePwdNextClickListener(this));

        // 下一步
        nextButton.setOnClickListener(new ForgetTradePwdSecondClickListener(this));

        // 当密码和确认密码都填写了，激活完成按钮
        pwdEdit.addTextChangedListener(pwdWatcher);
        repwdEdit.addTextChangedListener(pwdWatcher);

        // 完成
        okButton.setOnClickListener(new ForgetTradePwdThirdClickListener(this));

        // 刚开始下一步、完成按钮禁掉
        nextButton.setClickable(false);
        // Android's setOnClickListener sets a view clickable, so these calls have to come after
        // the listeners are attached; moving them earlier would leave both buttons enabled at
        // start.
        okButton.setClickable(false);
    }

    /**
     * 获取验证码网络请求，外部类也可访问
     */
    final void requestVertify() {
        // An invalid phone number stops here with a toast, before any dialog or request.
        if (!CommonUtils.isValidPhone(phoneEdit.getText().toString())) {
            ToastUtils.show(context, getString(R.string.wraning_not_phone));
            return;
        }
        // The tag passed to the dialog matches the request tag, and onDestroy cancels
        // "tagGetVertify" by name.
        CircleProgressDialog.getInstance().show(context,
                "tagGetVertify", getString(R.string.please_waiting), true);
        // The dialog singleton gets a fresh cancel listener for each request, tied to the step
        // that opened it.
        CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new ForgetTradePwdGetVertifyCancelListener(this));

        requestHelper.requestSmsCode("tagGetVertify",
                vertifyCallback, null, null, phoneEdit.getText().toString());
    }

    /**
     * 校验验证码网络请求，外部类也可访问
     */
    final void checkVertify() {
        if (!CommonUtils.isValidPhone(phoneEdit.getText().toString())) {
            ToastUtils.show(context, getString(R.string.wraning_not_phone));
            return;
        } else if (vertifyEdit.getText().toString().length() < 6) {
            ToastUtils.show(context, getString(R.string.wraning_not_vertify));
            return;
        }

        // The check request uses its own tag, "tagVertify", so it can be cancelled apart from the
        // code request.
        CircleProgressDialog.getInstance().show(context,
                "tagVertify", getString(R.string.please_waiting), true);
        CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new ForgetTradePwdVertifyCancelListener(this));

        requestHelper.verifySmsCode("tagVertify",
                checkCallback, null, null, phoneEdit.getText().toString(),
                vertifyEdit.getText().toString());
    }

    /**
     * 提交 密码重置网络请求，外部类也可访问
     */
    final void submitReset() {
        CircleProgressDialog.getInstance().show(context,
                "tagOK", getString(R.string.please_waiting), true);
        // No input checks run in this method; it goes straight to the dialog and the request.
        CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new ForgetTradePwdOkCancelListener(this));

        // 设置交易密码
        new AccountApi().setTradePassword("tagOK", resetCallback,
                MyApplication.getInstance().getUserInfo().getTradeAccount(),
                repwdEdit.getText().toString(), null, null);
    }

    @Override
    public void initViews() {
        // These view ids match ForgetPwdActivity, so the helper objects use the same field names
        // on both screens.
        phoneEdit = (EditText) findViewCompat(R.id.et_afp_phone);
        vertifyEdit = (EditText) findViewCompat(R.id.et_afp_vertify);
        getVertifyButton = (Button) findViewCompat(R.id.btn_afp_get_vertify);
        nextButton = (Button) findViewCompat(R.id.btn_afp_next);
        layoutOne = (LinearLayout) findViewCompat(R.id.ll_afp_one);

        pwdEdit = (EditText) findViewCompat(R.id.et_afp_pwd);
        repwdEdit = (EditText) findViewCompat(R.id.et_afp_repwd);
        okButton = (Button) findViewCompat(R.id.btn_afp_ok);
        layoutTwo = (LinearLayout) findViewCompat(R.id.ll_afp_two);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle(R.layout.activity_forget_trade_pwd,
                getString(R.string.title_activity_forget_trade_pwd), true);
        // setListeners dereferences the view fields, so initViews must have filled them before
        // this call.
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.cancelRequests("tagGetVertify");
        MyApplication.cancelRequests("tagVertify");
        MyApplication.cancelRequests("tagOK");
        // Removing countdownTask here stops a queued tick from touching the views after
        // destruction.
        handler.removeCallbacks(countdownTask);
    }

}
