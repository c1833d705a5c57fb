/*
 * Sends error messages to Android's log unless the static switch is off.
 */
package com.welvirio.lib.util;

public class AppLog {
	private static boolean enabled = true;// 可以控制Log显示状态

	public static void logError(String tag, String text) {
		if (enabled){
			android.util.Log.e(tag, text);
		}
	}
}
