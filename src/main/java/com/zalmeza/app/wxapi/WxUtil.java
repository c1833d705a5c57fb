/*
 * Converts bitmaps into the byte arrays that WeChat share messages take.
 */
package com.zalmeza.app.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for what the WeChat SDK is handed.
 */
public class WxUtil {

    /**
     * PNG bytes of the bitmap, as a share message's thumbnail; recycles the bitmap when asked.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            // The bytes are already written, so recycling here does not affect the returned array.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
