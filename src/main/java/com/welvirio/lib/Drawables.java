package com.welvirio.lib;

/**
 * The drawable resources that the library's dialogs use.
 */
public final class Drawables {
    public static final int alpha = R.drawable.alpha;

    private Drawables() {
    }
}
