/*
 * Runs a two-stage "forgot password" flow on one screen. Stage one takes a phone number and an SMS
 * code, and stage two takes a new password and its confirmation. Each network step (send the code,
 * check the code, reset the password) opens a progress dialog and starts a request under one
 * shared string tag. Each response goes to a callback object built with this activity. The
 * package-private methods and fields are there for the listener, watcher, runnable and callback
 * objects, which also get the activity in their constructors. onDestroy cancels all three tags and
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
import com.zalmeza.app.trade.PasswordApi;
import com.zalmeza.app.trade.SmsApi;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {
    EditText phoneEdit, vertifyEdit, pwdEdit, repwdEdit;
    Button nextButton, getVertifyButton, okButton;
    LinearLayout layoutOne, layoutTwo;

    /**
     * This one instance serves both SMS calls, requestSmsCode and verifySmsCode.
     */
    SmsApi requestHelper = new SmsApi();// 网络请求
    PasswordApi resetApi= new PasswordApi();// 重置密码

    // 获取验证码倒计时
    int countdown = 0;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so countdownTask runs on the UI thread.
     */
    Handler handler = new Handler();
    Runnable countdownTask = new ForgetPwdCountdownRunnable(this);

    // 当手机号和验证码都填写了，激活下一步按钮
    TextWatcher inputWatcher = new ForgetPwdInputWatcher(this);

    // 当密码和确认密码都填写了，激活完成按钮
    TextWatcher pwdWatcher = new ForgetPwdPasswordWatcher(this);

    // 获取验证码网络请求
    VolleyCallback vertifyCallback = new ForgetPwdGetVertifyCallback(this);

    // 校验验证码网络请求
    VolleyCallback checkCallback = new ForgetPwdVertifyCallback(this);

    // 密码重置网络请求
    VolleyCallback resetCallback = new ForgetPwdSubmitCallback(this);

    /**
     * 开始计时
     */
    final void startCountdown() {
        // The counter is reset to 60 before the task is posted, so any earlier value is
        // overwritten on each new start.
        countdown = 60;
        // A delay of 0 puts the first run on the handler's queue at once, not one tick later.
        handler.postDelayed(countdownTask, 0);
    }

    /**
     * 配置各种监听器
     */
    private void setListeners() {

        // 当手机号和验证码都填写了，激活下一步按钮
        phoneEdit.addTextChangedListener(inputWatcher);
        // The same watcher is attached to both fields, so an edit in either one re-checks the
        // pair.
        vertifyEdit.addTextChangedListener(inputWatcher);

        // 获取验证码
        getVertifyButton.setOnClickListener(new ForgetPwdNextClickListener(this));

        // 下一步
        nextButton.setOnClickListener(new ForgetPwdSecondClickListener(this));

        // 当密码和确认密码都填写了，激活完成按钮
        pwdEdit.addTextChangedListener(pwdWatcher);
        repwdEdit.addTextChangedListener(pwdWatcher);

        // 完成
        okButton.setOnClickListener(new ForgetPwdThirdClickListener(this));

        // 刚开始下一步、完成按钮禁掉
        nextButton.setClickable(false);
        // Android's setOnClickListener makes a view clickable again, so these calls must stay
        // after the listeners are set, or the buttons would start enabled.
        okButton.setClickable(false);
    }

    /**
     * 获取验证码网络请求，外部类也可访问
     */
    final void requestVertify() {
        // The check runs before any dialog opens, so an invalid number only shows a toast and
        // sends nothing.
        if (!CommonUtils.isValidPhone(phoneEdit.getText().toString())) {
            ToastUtils.show(context, getString(R.string.wraning_not_phone));
            return;
        }
        // "tagGetVertify" labels both the dialog and the request, and onDestroy cancels by that
        // same tag.
        CircleProgressDialog.getInstance().show(context,
                "tagGetVertify", getString(R.string.please_waiting), true);
        // Each request sets its own cancel listener, so cancelling the shared dialog is handled
        // for the request that opened it.
        CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new ForgetPwdCancelListener(this));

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

        CircleProgressDialog.getInstance().show(context,
                "tagVertify", getString(R.string.please_waiting), true);
        CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new ForgetPwdVertifyCancelListener(this));

        requestHelper.verifySmsCode("tagVertify",
                checkCallback, null, null, phoneEdit.getText().toString(),
                vertifyEdit.getText().toString());
    }

    /**
     * 提交 密码重置网络请求，外部类也可访问
     */
    final void submitReset() {
        // No local checks run here; any checks on the two password fields happen before this is
        // called.
        CircleProgressDialog.getInstance().show(context,
                "tagOK", getString(R.string.please_waiting), true);
        CircleProgressDialog.getInstance().getDialog().setOnCancelListener(new ForgetPwdOkCancelListener(this));

        // The phone number from stage one and the text of the confirmation field are sent as the
        // new login password.
        resetApi.setLoginPassword("tagOK", resetCallback, phoneEdit.getText().toString(),
                repwdEdit.getText().toString(), null, null);
    }

    @Override
    public void initViews() {
        // These first five views make up stage one, inside layoutOne; the next four make up stage
        // two, inside layoutTwo.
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
        showTitle(R.layout.activity_forget_pwd, getString(R.string.title_activity_forget_pwd), true);
        // setListeners uses the view fields, so initViews must have assigned them before this line
        // runs.
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.cancelRequests("tagGetVertify");
        MyApplication.cancelRequests("tagVertify");
        MyApplication.cancelRequests("tagOK");
        // Removing the task stops any pending countdown tick from running after the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }

}
