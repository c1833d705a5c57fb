/*
 * Inactivity timer on the main looper. Constructing it arms the countdown, onActivity restarts it
 * and shutdown cancels it.
 */
package com.zalmeza.app.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanner after five minutes without a decode, so an idle camera does not stay on.
 */
public class CaptureTimer implements Runnable {
    private static final long INACTIVITY_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public CaptureTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        // Removing first keeps at most one run pending, so each call pushes the deadline a full
        // five minutes out.
        handler.removeCallbacks(this);
        handler.postDelayed(this, INACTIVITY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
