/*
 * Handles the reply that carries the home page notice. Every path first dismisses the
 * "MainActivityNotice" progress dialog. With a zero answer code and an object at data [0][0], it
 * shows CONTENT under TITLE, and OK reveals the home fragment and loads the ad. A non-zero code
 * shows the answer text, with OK handed to NoticeExitClickListener. A network error offers a retry
 * that calls loadNotice() again, while No closes every activity.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.R;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;
import com.welvirio.lib.views.dialog.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Class MainNoticeCallback.
 * 首页公告内容回调
 */
class MainNoticeCallback implements SoapCallback {

  /** The activity. */
  final MainActivity activity;

  /**
   * Instantiates a new main notice callback.
   *
   * @param activity the activity
   */
  MainNoticeCallback(MainActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see com.zalmeza.app.net.SoapCallback#onSuccess(java.lang.String)
   */
  @Override
  public void onSuccess(String response) {
    CircleProgressDialog.getInstance().dismissByTag("MainActivityNotice");
    String errorMsgCode = ResponseParser.getAnswerMsgCode(response);
    // If the code is zero but the data is empty or holds no object, no dialog appears. Neither
    // setVisible(true) nor loadAd() is then triggered from here.
    if (ResponseParser.isZeroCode(errorMsgCode)) {
      JSONArray arrayComdata = ResponseParser.getAnswerCommData(response);
      if (null != arrayComdata && arrayComdata.length() > 0) {

        JSONArray array = arrayComdata.optJSONArray(0);

        if (null != array && array.length() > 0) {
          JSONObject object = array.optJSONObject(0);
          if (object != null) {
            // optString returns an empty string when CONTENT is missing, so the dialog then shows
            // blank text; TITLE below behaves the same way.
            String data = object.optString("CONTENT");
            MessageDialog.getInstance().showMessage(activity.context, data);
            // 设置统一点击事件处理过程
            MessageDialog.getInstance().getOkButton()
                .setOnClickListener(new NoticeActionClickListener(this));

            String title = object.optString("TITLE");
            MessageDialog.getInstance().getTitleView().setText(title);
          }
        }
      }

    } else {
      // On this path the ad is never loaded and the home fragment is not made visible.
      MessageDialog.getInstance().showMessage(activity.context,
          ResponseParser.getAnswerMsgText(response));
      // 返回异常时确认后退出应用
      MessageDialog.getInstance().getOkButton()
          .setOnClickListener(new NoticeExitClickListener(this));
    }
  }

  /*
   * (non-Javadoc)
   * @see com.zalmeza.app.net.SoapCallback#onError(java.lang.String)
   */
  @Override
  public void onError(String message) {
    // 显示失败信息
    CircleProgressDialog.getInstance().dismissByTag("MainActivityNotice");
    ConfirmDialog.getInstance().showDialog(activity.context,
        message + activity.getString(R.string.please_retry),
        new MainRetryClickListener(this));
    // The No button is set after the dialog is shown, while the retry listener passed in handles
    // the confirm action.
    ConfirmDialog.getInstance().getNoButton().setOnClickListener(new MainErrorClickListener(this));
  }
}
