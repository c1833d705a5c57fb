/*
 * Click handler that hands control from the shared confirm dialog back to the StartActivity's
 * login check. It holds the activity given at construction and ignores the clicked view.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * Closes the confirm dialog and checks the login again.
 */
class StartSkipUpdateClickListener implements View.OnClickListener {

  /** The activity. */
  final StartActivity activity;

  /**
   * Instantiates a new start activity click listener.
   *
   * @param activity the activity
   */
  StartSkipUpdateClickListener(StartActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    // The shared confirm dialog is dismissed first, so a dialog that the login check opens again
    // is not closed by this click.
    ConfirmDialog.getInstance().dismiss();
    activity.checkLogin();
  }
}
