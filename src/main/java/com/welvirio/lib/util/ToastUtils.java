/*
 * Reuses one static toast, so a new message replaces the text shown instead of queueing another
 * toast.
 */
package com.welvirio.lib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	private static Toast toast = null;

	/**
	 * 弹出Toast消息（防覆盖）
	 */
	public static void show(Context ctx, CharSequence msg) {
		if (toast == null)
			toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
		else
			toast.setText(msg);
		toast.show();
	}
}
