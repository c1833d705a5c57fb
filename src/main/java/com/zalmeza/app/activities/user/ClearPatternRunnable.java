/*
 * Clears the pattern on the create-gesture screen's lock view; CreateGesturePatternListener
 * removes pending posts of it when drawing starts or clears.
 */
package com.zalmeza.app.activities.user;

class ClearPatternRunnable implements Runnable {
  final CreateGesturePasswordActivity activity;

  ClearPatternRunnable(CreateGesturePasswordActivity activity) {
    this.activity = activity;
  }
  @Override
  public void run() {
    activity.lockView.clearPattern();
  }
}
