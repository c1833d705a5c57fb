/*
 * Shows the main page ad from a SOAP reply. Only when the answer code is zero and the first data
 * row holds an object does it start loading the image, attach a click handler and reveal the ad
 * overlay. Any other reply, and any error, leaves the overlay unchanged.
 */
package com.zalmeza.app.activities;

import android.view.View;

import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.ImageLoaderHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Class MainAdvCallback.
 *  广告信息回调处理
 */
class MainAdvCallback implements SoapCallback {

  /** The activity. */
  final MainActivity activity;

  /**
   * Instantiates a new main adv callback.
   *
   * @param activity the activity
   */
  MainAdvCallback(MainActivity activity) {
    this.activity = activity;
  }

  /*
   * (non-Javadoc)
   * @see com.zalmeza.app.net.SoapCallback#onSuccess(java.lang.String)
   */
  @Override
  public void onSuccess(String response) {
    String errorMsgCode = ResponseParser.getAnswerMsgCode(response);

    if (ResponseParser.isZeroCode(errorMsgCode)) {
      // The data is an array of arrays, and only element [0][0] is used. For a reply like [[adA,
      // adB]], only adA is shown; an empty outer or inner array shows nothing.
      JSONArray arrayComdata = ResponseParser.getAnswerCommData(response);

      if (null != arrayComdata && arrayComdata.length() > 0) {
        JSONArray array = arrayComdata.optJSONArray(0);

        if (null != array && array.length() > 0) {
          JSONObject object = array.optJSONObject(0);
          if (null != object) {
            // 加载广告图片
            ImageLoaderHelper.getInstance().getImageLoader().displayImage(
                object.optString("ADV_CONTENT"),
                activity.adImage, ImageLoaderHelper.getInstance().getDisplayOptions(),
                new AdvImageLoadListener(this));

            // The listener keeps this object, so a click opens its ADV_LINKED address under
            // ADV_TITLE and then hides the overlay again.
            activity.adImage.setOnClickListener(new AdvClickListener(this, object));
            // The overlay becomes visible as soon as the load starts. AdvImageLoadListener later
            // resizes the image height to match the bitmap's aspect ratio.
            activity.adOverflowLayout.setVisibility(View.VISIBLE);
          }
        }
      }
    }

  }

  /*
   * (non-Javadoc)
   * @see com.zalmeza.app.net.SoapCallback#onError(java.lang.String)
   */
  @Override
  public void onError(String message) {
  }

}
