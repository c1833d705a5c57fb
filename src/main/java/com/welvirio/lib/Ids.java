package com.welvirio.lib;

/**
 * The id resources that the library's dialogs use.
 */
public final class Ids {
    public static final int dialog_title = R.id.dialog_title;
    public static final int dialog_message = R.id.dialog_message;
    public static final int dialog_message_hide = R.id.dialog_message_hide;
    public static final int dialog_ok = R.id.dialog_ok;
    public static final int dialog_no = R.id.dialog_no;

    private Ids() {
    }
}
