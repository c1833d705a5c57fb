/*
 * Gesture unlock screen: it shows the masked login account, passes pattern events to
 * UnlockPatternListener, and on success notifies the application's login callback before closing.
 * The forgot link opens the login screen, and a "success" result from any screen this one started
 * closes it. Back closes the screen only when no login callback is set or that callback reports it
 * is not locked. The latest instance is kept in a static field for other classes.
 */
package com.zalmeza.app.activities.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeza.app.MyGestureLock.view.LockPatternView;
import com.zalmeza.app.MyGestureLock.view.PatternListener;
import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;

/**
 * 手势密码解锁界面
 */
@SuppressLint("ResourceAsColor")
public class UnlockGesturePasswordActivity extends BaseActivity {
	/**
	 * Set in onCreate so other classes can reach the screen through getInstance; it is null until
	 * the first onCreate and again once that screen is destroyed.
	 */
	static UnlockGesturePasswordActivity instance;

	private TextView unlockText;
	private LinearLayout rootLayout;
	LockPatternView lockView;
	TextView failTipText;
	private Button changeUserButton;
	MyApplication app;
	int failCount = 0;
	private CountDownTimer lockTimer = null;


	Animation shakeAnimation;


	public static UnlockGesturePasswordActivity getInstance() {
		return instance;
	}

	private void setupViews() {

		changeUserButton.setOnClickListener(new UnlockForgetClickListener(this));


		// Reads the application's user info with no null check, so that info must already be set
		// when the screen is created.
		String userName = MyApplication.getInstance().getUserInfo().getMaskedLoginAccount();

		unlockText.setText(userName);
	}


	Runnable retryRunnable = new UnlockClearPatternRunnable(this);



	final void forgetGesture() {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("isGestureForget", true);
		// Request code 1024 is not checked in onActivityResult; any returned data with success
		// true finishes this screen.
		startActivityForResult(intent, 1024);
	}

	final void unlockSuccess() {
		// Without a login callback the screen just closes.
		if (MyApplication.getInstance().getLoginCallback() != null) {
			MyApplication.getInstance().getLoginCallback().onUnlockSuccess();
		}
		finish();
	}

	protected PatternListener patternListener = new UnlockPatternListener(this);

	/**
	 * Binds the views and registers the {@link LockPatternView} listener
	 */
	@Override
	public void initViews() {
		unlockText = (TextView) findViewCompat(R.id.gesturepwd_unlock_text);
		rootLayout = (LinearLayout) findViewCompat(R.id.rootView);
		failTipText = (TextView) findViewCompat(R.id.gesturepwd_unlock_failtip);
		changeUserButton = (Button) findViewCompat(R.id.changeUser);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
		app = (MyApplication) getApplication();
		lockView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
		lockView.setOnPatternListener(patternListener);
		lockView.setTactileFeedbackEnabled(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (data != null) {
				// Missing data, or a false or absent "success" extra, leaves the screen open.
				boolean isSuccess = data.getBooleanExtra("success", false);
				if (isSuccess)
					finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		if (MyApplication.getInstance().getLoginCallback() != null) {
			// A locked callback swallows back presses, keeping the user on this screen.
			if (!MyApplication.getInstance().getLoginCallback().isLocked())
				finish();
		} else
			finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before showTitle, so getInstance already returns this screen while its views are
		// being set up.
		instance = this;
		showTitle(R.layout.gesturepassword_unlock, getIntent().getStringExtra("title"), getIntent().getBooleanExtra("canBack", false));
		setupViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (lockTimer != null)
			lockTimer.cancel();
		// Clears the field only if no newer instance replaced it, so destroying an old screen
		// keeps the live one reachable.
		if (instance == this) instance = null;


	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
