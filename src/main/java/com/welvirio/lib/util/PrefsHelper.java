/*
 * Reads and writes strings in private SharedPreferences files chosen by name on each call. The
 * prefs field keeps only the file opened most recently.
 */
package com.welvirio.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PrefsHelper {
	private Context context;
	private SharedPreferences prefs;

	public PrefsHelper(Context context) {
		this.context = context;
	}

	public SharedPreferences getPrefs(String name) {
		prefs = context.getSharedPreferences(name, Activity.MODE_PRIVATE);
		return prefs;
	}

	public void putString(String name, String key, String value) {
		try {
			prefs = context.getSharedPreferences(name, Activity.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.putString(key, value);
			// commit writes synchronously on the calling thread.
			editor.commit();
		} catch (Exception e) {

		}
	}

	public String getString(String name, String key, String defaultValue) {
		// Stays null if the lookup throws; otherwise a missing key gives defaultValue.
		String out = null;
		try {
			prefs = context.getSharedPreferences(name, Activity.MODE_PRIVATE);
			out = prefs.getString(key, defaultValue);
		} catch (Exception e) {

		}
		return out;
	}
}
