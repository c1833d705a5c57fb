/*
 * Stores a gesture pattern in preferences as the index digits of its cells, joined in order. A
 * drawn pattern is checked by building the same string and comparing it with the stored one. An
 * empty stored string counts as no pattern.
 */
package com.zalmeza.app.MyGestureLock.view;

import android.content.Context;

import com.welvirio.lib.util.PrefsHelper;

import java.util.List;

/**
 * Keeps the gesture pattern as its cell numbers, in the order drawn.
 */
public class GestureLockHelper {
    private static final String FILE = "gestureLock";
    private static final String KEY = "pattern";
    private final PrefsHelper prefs;

    public GestureLockHelper(Context context) {
        prefs = new PrefsHelper(context);
    }

    public void saveLockPattern(List pattern) {
        prefs.putString(FILE, KEY, cells(pattern));
    }

    public boolean checkPattern(List pattern) {
        // A stored pattern is required first, so an empty drawn list, which maps to an empty
        // string, never matches.
        return isPasswordSet() && cells(pattern).equals(prefs.getString(FILE, KEY, ""));
    }

    public boolean isPasswordSet() {
        return prefs.getString(FILE, KEY, "").length() > 0;
    }

    public void clearPassword() {
        prefs.putString(FILE, KEY, "");
    }

    private static String cells(List pattern) {
        StringBuilder cells = new StringBuilder();
        for (Object cell : pattern) {
            // Cells 0, 4, 8 give "048". Each index is a single digit, so no separator is needed.
            cells.append(((LockPatternView.Cell) cell).index());
        }
        return cells.toString();
    }
}
