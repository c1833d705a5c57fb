package com.zalmeza.app.MyGestureLock.view;

import android.content.Context;

import com.welvirio.lib.util.PrefsHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Keeps the gesture pattern as a SHA-256 digest of its cell numbers, so the pattern itself is never
 * stored.
 */
public class GestureLockHelper {
    private static final String FILE = "gestureLock";
    private static final String KEY = "pattern";
    private final PrefsHelper prefs;

    public GestureLockHelper(Context context) {
        prefs = new PrefsHelper(context);
    }

    public void saveLockPattern(List pattern) {
        prefs.putString(FILE, KEY, digest(pattern));
    }

    public boolean checkPattern(List pattern) {
        return isPasswordSet() && digest(pattern).equals(prefs.getString(FILE, KEY, ""));
    }

    public boolean isPasswordSet() {
        return prefs.getString(FILE, KEY, "").length() > 0;
    }

    public void clearPassword() {
        prefs.putString(FILE, KEY, "");
    }

    private static String digest(List pattern) {
        StringBuilder cells = new StringBuilder();
        for (Object cell : pattern) {
            cells.append(((LockPatternView.Cell) cell).index());
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(cells.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
