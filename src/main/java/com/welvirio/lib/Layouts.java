package com.welvirio.lib;

/**
 * The layout resources that the library's dialogs use.
 */
public final class Layouts {
    public static final int layout_alert_dialog = R.layout.layout_alert_dialog;
    public static final int layout_alert = R.layout.layout_alert;
    public static final int layout_dialog_circle = R.layout.layout_dialog_circle;

    private Layouts() {
    }
}
