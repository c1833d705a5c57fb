/*
 * Drives the create-gesture flow from lock view events: each finished pattern is judged by the
 * activity's current stage and moves the activity to another stage. A first drawing of at least
 * four cells is copied into chosenPattern, and a later drawing is compared against that copy.
 * Starting or clearing a pattern cancels any pending clearPatternRunnable on the view.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.MyGestureLock.view.PatternListener;
import com.zalmeza.app.R;

import java.util.ArrayList;
import java.util.List;

class CreateGesturePatternListener implements PatternListener {
    final CreateGesturePasswordActivity activity;

    CreateGesturePatternListener(CreateGesturePasswordActivity activity) {
        this.activity = activity;
    }

    private void showRecording() {
        activity.statusText.setText(R.string.lockpattern_recording_inprogress);
    }

    @Override
    public void onPatternStart() {
        // Without this, a clear posted after an earlier attempt could wipe the pattern now being
        // drawn.
        activity.lockView.removeCallbacks(activity.clearPatternRunnable);
        showRecording();
    }

    @Override
    public void onPatternCleared() {
        activity.lockView.removeCallbacks(activity.clearPatternRunnable);
    }

    @Override
    public void onPatternCellAdded(List pattern) {
    }

    @Override
    public void onPatternDetected(List pattern) {
        if (pattern == null)
            return;

        if (activity.stage == CreateGesturePasswordActivity.Stage.NeedToConfirm
                || activity.stage == CreateGesturePasswordActivity.Stage.ConfirmWrong) {
            if (activity.chosenPattern == null)
                throw new IllegalStateException(
                        "null chosen pattern in stage 'need to confirm");
            // List equality compares cells in order, so the same cells drawn in a different order
            // land in ConfirmWrong.
            if (activity.chosenPattern.equals(pattern)) {
                activity.updateStage(
                        CreateGesturePasswordActivity.Stage.ChoiceConfirmed);
            } else {
                activity.updateStage(CreateGesturePasswordActivity.Stage.ConfirmWrong);
            }
        } else if (activity.stage == CreateGesturePasswordActivity.Stage.Introduction
                || activity.stage == CreateGesturePasswordActivity.Stage.ChoiceTooShort) {
            // Example: three cells give ChoiceTooShort, which still accepts a new first drawing;
            // four or more cells are copied and stored.
            if (pattern.size() < 4) {
                activity.updateStage(CreateGesturePasswordActivity.Stage.ChoiceTooShort);
            } else {
                activity.chosenPattern = new ArrayList(pattern);
                activity.updateStage(CreateGesturePasswordActivity.Stage.FirstChoiceValid);
            }
        } else {
            // Reaching here with any other stage, FirstChoiceValid included, throws.
            throw new IllegalStateException("Unexpected stage " + activity.stage
                    + " when " + "entering the pattern.");
        }
    }
}
