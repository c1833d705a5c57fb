/*
 * Converts between millisecond timestamps and date text in the device's default time zone. One
 * pattern covers date and time, another covers the date alone, and each call builds its own
 * formatter.
 */
package com.welvirio.lib.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
	/**
	 * 获取当前系统时间戳
	 */
	public static long now() {
		// get current date time with Date()
		Date date = new Date();
		return date.getTime();
	}

	/**
	 * 将yyyy-MM-dd HH:mm:ss格式的时间转换成系统时间戳
	 */
	public static long parseDateTime(String dateTimeStr) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		try {
			// Text that fails to parse is logged, and the current time is returned instead.
			date = formatter.parse(dateTimeStr);
		} catch (ParseException e) {
			AppLog.logError("antiDateUtils", e.toString());
		}
		return date.getTime();
	}

	public static String formatDateTime(long timestamp) {
		Date date = new Date(timestamp);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(date);
	}

	/**
	 * 将yyyy-MM-dd格式的时间转换成系统时间戳
	 */
	public static long parseDate(String dateStr) {

		// Parsing reads from the start of the text, so characters after a valid date are ignored.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		try {
			date = formatter.parse(dateStr);
		} catch (ParseException e) {
			AppLog.logError("antiDateUtils", e.toString());
		}
		return date.getTime();
	}

	public static String formatDate(long timestamp) {
		Date date = new Date(timestamp);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}
}
