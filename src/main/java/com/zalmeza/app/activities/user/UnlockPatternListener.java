/*
 * Reacts to gesture-pattern input on the unlock screen. A pattern that passes the gesture lock
 * check shows as correct and unlocks. A wrong one shows as wrong; if it has at least four cells it
 * counts toward a limit of five failures, after which the forgot-gesture path runs unless a login
 * callback intercepts. Every wrong pattern schedules retryRunnable one second later, and starting
 * or clearing a pattern removes that pending post.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import com.zalmeza.app.MyGestureLock.view.LockPatternView;
import com.zalmeza.app.MyGestureLock.view.PatternListener;
import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.util.ToastUtils;

import java.util.List;

/**
 * 处理解锁图像界面监听事件
 */
class UnlockPatternListener implements PatternListener {

    final UnlockGesturePasswordActivity activity;

    UnlockPatternListener(UnlockGesturePasswordActivity activity) {
        this.activity = activity;
    }

    private void resetState() {

    }

    @Override
    public void onPatternStart() {
        // Removes a pending retryRunnable so it cannot run while a new pattern is drawn.
        activity.lockView.removeCallbacks(activity.retryRunnable);
    }

    @Override
    public void onPatternCleared() {
        activity.lockView.removeCallbacks(activity.retryRunnable);
        resetState();
    }

    @Override
    public void onPatternCellAdded(List pattern) {
    }

    @Override
    public void onPatternDetected(List pattern) {
        // A null pattern is ignored: nothing is shown and nothing is counted.
        if (pattern == null) {
            return;
        }

        if (
                activity.app.getGestureLock().checkPattern(pattern)) {

            activity.lockView.setDisplayMode(LockPatternView.DisplayMode.Correct);

            activity.unlockSuccess();
        } else {

            activity.lockView.setDisplayMode(LockPatternView.DisplayMode.Wrong);

            if (pattern.size() >= 4) {

                // The pre-increment counts this failure before subtracting. With failCount at 0,
                // the first counted failure gives 5 - 1 = 4 tries left; the fifth gives 0 and
                // takes the else branch.
                int leftTry = 5 - ++activity.failCount;
                if (leftTry > 0) {
                    activity.failTipText.setVisibility(View.VISIBLE);
                    activity.failTipText.setText("密码错误，还可以再输入" + leftTry + "次");
                    activity.failTipText.startAnimation(activity.shakeAnimation);
                } else {
                    // With a login callback set, forgetGesture runs only if shouldIntercept
                    // returns false for the current instance. Without one, it always runs.
                    if (MyApplication.getInstance().getLoginCallback() != null) {
                        if (!MyApplication.getInstance().getLoginCallback()
                                .shouldIntercept(UnlockGesturePasswordActivity.instance)) {
                            activity.forgetGesture();
                        }
                    } else {
                        activity.forgetGesture();
                    }
                }
            } else {
                // Patterns under four cells are not counted as failures; the user is only told to
                // retry.
                ToastUtils.show(activity.context, "输入长度不够，请重试");
            }

            // Any wrong pattern, short or counted, stays in sight for a moment before it is cleared.
            activity.lockView.postDelayed(activity.retryRunnable, 1000);
        }
    }
}
