package com.zalmeza.app.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welvirio.lib.util.DisplayUtils;

/**
 * Adjusts the ad image height to the loaded bitmap.
 */
class AdvImageLoadListener implements ImageLoadingListener {

  /** The callback. */
  final MainAdvCallback callback;

  /**
   * Instantiates a new adv image load listener.
   *
   * @param callback the callback
   */
  AdvImageLoadListener(MainAdvCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
  }
  
  /* (non-Javadoc)
   * @see ImageLoadingListener#onLoadingComplete(java.lang.String, android.view.View, android.graphics.Bitmap)
   */
@Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // Scales the height to the available width while keeping the aspect ratio. On a 1080 px screen
    // at density 3, 72 dp is 216 px, so a 600x300 bitmap gets 864 / 600 * 300 = 432 px.
    float width = loadedImage.getWidth();
    float height = loadedImage.getHeight();
    // 根据宽度适配显示图片居中
    float screenWidth = (float) DisplayUtils.getScreenWidth(callback.activity.context) - DisplayUtils.dipToPx(callback.activity.context, 72f);
    // The cast drops the fraction, truncating toward zero.
    int lastHeight = (int) (screenWidth / width * height);

    // 重新设置显示图片高度
    callback.activity.adImage.getLayoutParams().height = lastHeight;
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }
}
