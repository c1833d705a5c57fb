/*
 * Runs a two-stage sign-up screen. The first stage takes a phone number and password, checks them
 * locally and asks the server whether the phone may register. The second stage takes an SMS code
 * and an invite code, and the invite code can be filled by scanning a QR code. Each request shows
 * a cancellable progress dialog whose tag equals the request tag, and is answered by one of the
 * callback fields, which hold this activity. The 60-second code countdown runs on handler and is
 * removed in onDestroy.
 */
package com.zalmeza.app.activities.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.MipcaActivityCapture;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.InviteApi;
import com.zalmeza.app.trade.RegisterApi;
import com.zalmeza.app.trade.SmsApi;
import com.welvirio.lib.util.AppLog;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

public class RegisterActivity extends BaseActivity {
	// 注册阶段1
	EditText phoneInput;
	EditText pwdInput;
	ImageButton scanButton;
	CheckBox allowCheckBox;
	Button nextButton;
	// 注册阶段2
	EditText vipInput;
	EditText vertifyInput;
	Button getVertifyButton;
	Button registerButton;
	// 注册文案
	TextView titleHzgLabel;
	TextView titleMoLabel;
	// 其他控件
	ImageButton eyesButton;
	ScrollView scrollView;
	LinearLayout layoutTwo;
	// 获取验证码相关
	SmsApi vertifyApi = new SmsApi();
	/**
	 * Seconds remaining in the code countdown; startCountdown sets it to 60.
	 */
	int countdown = 0;
	Handler handler = new Handler();
	/**
	 * Built in the field initializer with this, so it exists before onCreate and can be posted
	 * from startCountdown and removed in onDestroy.
	 */
	Runnable countdownRunnable = new CountdownRunnable(this);
	// 注册相关接口
	RegisterApi accountApi = new RegisterApi();
	// 输入监听器
	TextWatcher inputWatcher = new RegisterInputWatcher(this);
	// 验证码输入监听器
	TextWatcher vertifyWatcher = new PhoneInputWatcher(this);
	// 请求回调
	VolleyCallback nextCallback = new NextResponseCallback(this);
	/**
	 * vertifyCallback answers requestVertify, checkVertifyCallback answers checkVertify,
	 * registerCallback answers submitRegister and managerCallback answers queryManager.
	 */
	VolleyCallback vertifyCallback = new GetVertifyResponseCallback(this);
	VolleyCallback checkVertifyCallback = new VertifyResponseCallback(this);
	VolleyCallback registerCallback = new RegisterResponseCallback(this);
	VolleyCallback managerCallback = new ManagerResponseCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showTitle(R.layout.activity_register,
				getString(R.string.title_activity_register), true);

		// bindListeners dereferences every view field, so initViews must have assigned them before
		// this line.
		bindListeners();
	}

	private void bindListeners() {
		// 阶段一：手机号、密码、扫码和下一步
		// 手机号输入监听
		phoneInput.addTextChangedListener(inputWatcher);
		// 密码输入监听
		pwdInput.addTextChangedListener(inputWatcher);
		// 选择同意协议
		allowCheckBox.setOnCheckedChangeListener(new RegisterCheckedListener(this));
		// 显示/隐藏密码
		eyesButton.setOnClickListener(new PasswordToggleListener(this));
		// 扫描二维码
		scanButton.setOnClickListener(new CameraPermissionClickListener(this));
		// 监听下一步
		nextButton.setOnClickListener(new RegisterNextClickListener(this));


		// 阶段二：验证码和注册
		// 验证码文本
		vertifyInput.addTextChangedListener(vertifyWatcher);
		// 获取验证码按钮
		getVertifyButton.setOnClickListener(new GetVertifyClickListener(this));
		// 监听注册
		registerButton.setOnClickListener(new VertifyClickListener(this));



		// 监听协议文案点击
		titleHzgLabel.setOnClickListener(new UserAgreementClickListener(this));
		titleMoLabel.setOnClickListener(new MoBaoAgreementClickListener(this));

		// 初始化按钮不可点击
		getVertifyButton.setClickable(false);
		// All three action buttons start unclickable; nothing in this class turns them back on, so
		// the watchers and listeners bound above decide when they become usable.
		nextButton.setClickable(false);
		registerButton.setClickable(false);
	}

	final void startCountdown() {
		// Sixty seconds; posting with delay 0 runs the first tick on a later handler pass rather
		// than inside this call.
		countdown = 60;
		handler.postDelayed(countdownRunnable, 0);
	}

	final void openScanner() {
		Intent intent = new Intent();
		intent.setClass(context, MipcaActivityCapture.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 1 is matched in onActivityResult, which reads the scanner's "result" extra.
		startActivityForResult(intent, 1);
	}

	final void submitNext() {
		// Phone format is checked before password length, so a bad phone shows only the phone
		// warning; a password of 5 characters such as "12345" is rejected, while 6 passes.
		if (!CommonUtils.isValidPhone(phoneInput.getText().toString())) {
			ToastUtils.show(context, getString(R.string.wraning_not_phone));
			return;
		}
		if (pwdInput.getText().toString().length() < 6) {
			ToastUtils.show(context, getString(R.string.wraning_not_pwd));
			return;
		}

		String tag = "tagNext";
		CircleProgressDialog.getInstance().show(context, tag,
				getString(R.string.please_waiting), true);
		CircleProgressDialog
				.getInstance()
				.getDialog()
				.setOnCancelListener(new NextCancelListener(this));

		// The request tag repeats the literal instead of using tag; both must stay equal so the
		// dialog and the request share one name.
		accountApi.checkRegisterEligibility("tagNext",nextCallback,null,null, phoneInput.getText().toString());
	}

	final void requestVertify() {
		// 请求获取验证码
		String tag = "tagGetVertify";
		CircleProgressDialog.getInstance().show(context, tag,
				getString(R.string.please_waiting), true);
		CircleProgressDialog
				.getInstance()
				.getDialog()
				.setOnCancelListener(new GetVertifyCancelListener(this));
		// Sends whatever is in phoneInput now; its format is not rechecked here.
		vertifyApi.requestSmsCode("tagGetVertify",vertifyCallback,null,null, phoneInput.getText().toString());
	}

	final void checkVertify() {
		// 验证输入的verify是否正确
		if (vertifyInput.getText().toString().length() < 6) {
			ToastUtils.show(context, getString(R.string.wraning_not_vertify));
			return;
		}
		String tag = "tagVertify";
		CircleProgressDialog.getInstance().show(context, tag,
				getString(R.string.please_waiting), true);
		CircleProgressDialog.getInstance()
				.getDialog()
				.setOnCancelListener(new VertifyCancelListener(this));
		// Only a length of at least 6 is checked before the phone and code are sent for server
		// verification.
		vertifyApi.verifySmsCode("tagVertify",checkVertifyCallback,null,null, phoneInput.getText().toString(),
				vertifyInput.getText().toString());
	}

	final void submitRegister() {
		// 提交注册
		String tag = "tagRegister";
		CircleProgressDialog.getInstance().show(context, tag,
				getString(R.string.please_waiting), true);
		CircleProgressDialog
				.getInstance()
				.getDialog()
				.setOnCancelListener(new RegisterCancelListener(this));
		// No local checks run here; the phone, password and vipInput text are sent as they stand,
		// with the remaining fields null.
		accountApi.register("tagRegister",registerCallback,"2", phoneInput.getText().toString(),
				pwdInput.getText().toString(), null, null, null, vipInput
						.getText().toString(), null, null, null, null,
				null, null);
	}






	@Override
	public void initViews() {
		phoneInput = (EditText) findViewCompat(R.id.et_ar_phone);
		pwdInput = (EditText) findViewCompat(R.id.et_ar_pwd);
		vipInput = (EditText) findViewCompat(R.id.et_ar_vip);
		vertifyInput = (EditText) findViewCompat(R.id.et_ar_vertify);
		eyesButton = (ImageButton) findViewCompat(R.id.ib_ar_eyes);
		scanButton = (ImageButton) findViewCompat(R.id.ib_ar_scan);
		nextButton = (Button) findViewCompat(R.id.btn_ar_next);
		getVertifyButton = (Button) findViewCompat(R.id.btn_ar_get_vertify);
		registerButton = (Button) findViewCompat(R.id.btn_ar_register);
		allowCheckBox = (CheckBox) findViewCompat(R.id.cb_ar_allow);
		titleHzgLabel = (TextView) findViewCompat(R.id.tv_ar_title_hzg);
		titleMoLabel = (TextView) findViewCompat(R.id.tv_ar_title_mo);

		scrollView = (ScrollView) findViewCompat(R.id.sv_ar_one);
		layoutTwo = (LinearLayout) findViewCompat(R.id.ll_ar_two);
	}

	/**
	 * 用邀请码查询经理信息
	 */
	public void queryManager() {
		// The invite code typed into vipInput is the only lookup value; the other two parameters
		// are null.
		CircleProgressDialog dialog = CircleProgressDialog.getInstance();
		String tag = "tagManager";
		dialog.show(context, tag, getString(R.string.please_waiting), true);
		dialog.getDialog().setOnCancelListener(new ManagerCancelListener(this));

		InviteApi api = new InviteApi();
		api.queryInviteRecords("tagManager", managerCallback, vipInput.getText().toString(), null, null);
	}

	/**
	 * 扫码返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				// A cancelled scan returns without touching vipInput.
				if (resultCode == RESULT_OK) {
					Bundle bundle = data.getExtras();
					String message = bundle.getString("result");
					AppLog.logError("register", message);
					// Only results with this prefix fill vipInput; replaceAll removes every
					// occurrence of it, so "wdyqm:AB12" becomes "AB12". Other results are only
					// logged.
					if (message.startsWith("wdyqm:")) {
						message = message.replaceAll("wdyqm:", "");
						vipInput.setText(message);
						// Moves the cursor to the end of the inserted code.
						vipInput.setSelection(vipInput.getText().toString().length());
					}
				}
				break;
			default:

				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2: {
				// An empty grantResults, as when the request is interrupted, is treated as a
				// denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					openScanner();
				} else {
					ToastUtils.show(context, getString(R.string.please_camera));
				}
				return;
			}
			default:
				super.onRequestPermissionsResult(requestCode, permissions,
						grantResults);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes a pending countdown tick so none runs after the screen is destroyed.
		handler.removeCallbacks(countdownRunnable);
	}

}
