/*
 * Handles the server's reply to a feedback submission. Both paths first dismiss the progress
 * dialog tagged "FeedbackActivity". A success code shows the response message as a toast and
 * closes the page; any other code shows that message in a dialog. A network error opens a confirm
 * dialog whose retry button submits the feedback again.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.R;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ToastUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

/**
 * The Class FeedbackCallback.
 * 意见反馈提交动作响应
 */
class FeedbackCallback implements VolleyCallback {

  /** The activity. */
  final FeedbackActivity activity;

  /**
   * Instantiates a new feedback callback.
   *
   * @param activity the activity
   */
  FeedbackCallback(FeedbackActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see com.zalmeza.app.net.VolleyCallback#onSuccess(java.lang.String)
   */
  @Override
  public void onSuccess(String response) {
    // This runs before the code is checked, so the spinner goes away whichever branch follows.
    CircleProgressDialog.getInstance().dismissByTag("FeedbackActivity");

    String code = ResponseParser.getFirstCode(response);
    if (ResponseParser.isSuccessCode(code)) {
      // 显示成功信息
      ToastUtils.show(activity.context, ResponseParser.getErrorMessage(response));
      activity.finish();
    } else {
      // On a failure code the page stays open, so the typed feedback is kept and can be sent
      // again.
      MessageDialog.getInstance().showMessage(activity.context,
          ResponseParser.getErrorMessage(response));
    }

  }

  /*
   * (non-Javadoc)
   * @see com.zalmeza.app.net.VolleyCallback#onError(java.lang.String)
   */
  @Override
  public void onError(String message) {
    CircleProgressDialog.getInstance().dismissByTag("FeedbackActivity");
    // The text shown is the error message followed by the please_retry string. The retry listener
    // reaches the activity through this callback and calls submitFeedback() again.
    ConfirmDialog.getInstance().showDialog(activity.context,
        message + activity.getString(R.string.please_retry),
        new FeedbackRetryClickListener(this));

  }
}
