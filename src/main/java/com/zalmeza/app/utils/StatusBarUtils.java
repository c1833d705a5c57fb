/*
 * Looks up the system status bar height from the platform's own resources.
 */
package com.zalmeza.app.utils;

import android.content.Context;

/**
 * The height of the system status bar, which the screens' top spacers take.
 */
public class StatusBarUtils {

    /**
     * In pixels, from the platform's status_bar_height dimension; 0 where it has none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, and the next line turns that into
        // a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
