/*
 * Stand-in for Tencent Bugly's crash-report service, which reports to its maker's servers: it is
 * not rebuilt, and this class sends nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.webkit.WebView;

public class CrashReport {
    /**
     * Empty here, while Bugly's own call sets up crash capture for the app.
     */
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void setJavascriptMonitor(WebView webView, boolean autoInject) {
    }
}
