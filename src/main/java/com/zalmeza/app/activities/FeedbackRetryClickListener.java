package com.zalmeza.app.activities;

import android.view.View;

import com.welvirio.lib.views.dialog.ConfirmDialog;

/**
 * Closes the confirm dialog and submits the feedback again.
 */
class FeedbackRetryClickListener implements View.OnClickListener {

  /** The callback. */
  final FeedbackCallback callback;

  /**
   * Instantiates a new feedback retry click listener.
   *
   * @param callback the callback
   */
  FeedbackRetryClickListener(FeedbackCallback callback) {
    this.callback = callback;
  }


  @Override
  public void onClick(View v) {
    // The shared dialog is closed before resubmitting, so a new error dialog from the retry is not
    // dismissed by this click.
    ConfirmDialog.getInstance().dismiss();
    callback.activity.submitFeedback();
  }

}
