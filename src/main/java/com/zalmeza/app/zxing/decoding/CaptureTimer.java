package com.zalmeza.app.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanner after five minutes without a decode, so an idle camera does not stay on.
 */
public class CaptureTimer {
    private static final long INACTIVITY_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public CaptureTimer(Activity activity) {
        finish = activity::finish;
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, INACTIVITY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
