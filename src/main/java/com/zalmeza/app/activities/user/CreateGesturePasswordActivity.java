/*
 * Screen that records a new gesture pattern through a small state machine of Stage values.
 * updateStage stores the stage, shows its prompt and runs that stage's side effect. The pattern
 * listener set in initViews moves the screen from stage to stage. onCreate has to inflate the
 * layout through showTitle before it calls updateStage, because updateStage writes to statusText
 * and lockView.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.widget.TextView;

import com.zalmeza.app.MyGestureLock.view.LockPatternView;
import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.util.ToastUtils;

import java.util.List;

/**
 * 手势密码设置界面: the pattern is drawn once, then again to confirm; a confirmed pattern is saved
 * and turns the gesture lock on.
 */
public class CreateGesturePasswordActivity extends BaseActivity {

	/**
	 * Each stage carries the string resource that statusText shows while that stage is current.
	 */
	enum Stage {
		Introduction(R.string.lockpattern_introduction),
		ChoiceTooShort(R.string.lockpattern_too_short),
		FirstChoiceValid(R.string.lockpattern_recorded),
		NeedToConfirm(R.string.lockpattern_need_to_confirm),
		ConfirmWrong(R.string.lockpattern_confirm_wrong),
		ChoiceConfirmed(R.string.lockpattern_confirmed);

		final int text;

		Stage(int text) {
			this.text = text;
		}
	}

	LockPatternView lockView;
	TextView statusText;
	Stage stage = Stage.Introduction;
	List chosenPattern;
	Runnable clearPatternRunnable = new ClearPatternRunnable(this);

	final void updateStage(Stage stage) {
		this.stage = stage;
		statusText.setText(stage.text);
		switch (stage) {
		case ChoiceTooShort:
		case ConfirmWrong:
			// The wrong pattern stays in sight for a moment before it is cleared.
			lockView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			// The same clearPatternRunnable instance is posted on every failure.
			lockView.postDelayed(clearPatternRunnable, 2000);
			break;
		case FirstChoiceValid:
			lockView.clearPattern();
			// This recurses once, so a valid first choice never stays the current stage and the
			// next pattern is handled as NeedToConfirm.
			updateStage(Stage.NeedToConfirm);
			break;
		case ChoiceConfirmed:
			// Saves whatever chosenPattern holds, then turns the gesture lock on, shows the
			// confirmation text and closes the screen.
			MyApplication.getInstance().getGestureLock().saveLockPattern(chosenPattern);
			MyApplication.getInstance().setGestureEnabled(true);
			ToastUtils.show(context, getString(stage.text));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void initViews() {
		statusText = (TextView) findViewCompat(R.id.gesturepwd_create_text);
		lockView = (LockPatternView) findViewCompat(R.id.gesturepwd_create_lockview);
		lockView.setOnPatternListener(new CreateGesturePatternListener(this));
		lockView.setTactileFeedbackEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle(R.layout.gesturepassword_create, getString(R.string.title_activity_create_gesture), true);
		updateStage(Stage.Introduction);
	}
}
