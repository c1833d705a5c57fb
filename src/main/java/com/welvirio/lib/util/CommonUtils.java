/*
 * Static helpers for formatting numbers, checking input and opening the dialer or a browser.
 * formatAmountWithUnit builds on roundToTwoDecimals, and isValidIdCard calls isEmpty first. Caught
 * exceptions either turn into a fallback value or end the call silently.
 */
package com.welvirio.lib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	public static String roundToTwoDecimals(double score) {
		String res;
		try {
			// BigDecimal(double) keeps the exact binary value, so 2.675 rounds to 2.67. NaN or
			// infinity throws, and the result falls back to String.valueOf.
			res = new BigDecimal(score).setScale(2, RoundingMode.HALF_UP)
					.toString();
		} catch (Exception e) {
			res = String.valueOf(score);
		}
		return res;
	}

	public static void dialPhone(Context context, String tel) {
		try {
			Uri uri = Uri.parse("tel:" + tel);
			Intent intent = new Intent(Intent.ACTION_DIAL, uri);
			// Exceptions, such as having no app that handles the intent, are swallowed.
			context.startActivity(intent);
		} catch (Exception e) {

		}
	}

	public static void openUrl(String url, Context context) {
		try {
			Intent openlink = new Intent(Intent.ACTION_VIEW);
			openlink.setData(Uri.parse(url));
			context.startActivity(openlink);
		} catch (Exception e) {

		}
	}

	public static boolean isValidPhone(String phone) {
		Pattern p = null;
		Matcher m = null;
		boolean res = false;
		try {
			// matches() requires the whole string to fit one alternative: 13812345678 passes, as
			// do 010-12345678 and 0755-1234567. A null phone throws and returns false.
			p = Pattern
					.compile("^(((1[3-9][0-9]))\\d{8})|(0\\d{2}-\\d{8})|(0\\d{3}-\\d{7})$");
			m = p.matcher(phone);
			res = m.matches();
		} catch (Exception e) {

		}
		return res;
	}

	/****
	 * 保留两位小数
	 */
	public static String formatDecimalString(String params) {
		String out = params;
		try {
			out = new BigDecimal(params).setScale(2, RoundingMode.HALF_UP)
					.toString();
		} catch (Exception e) {

		}
		return out;
	}

	/***
	 * 一万以下单位是元，一万及以上单位是万
	 */
	public static String formatAmountWithUnit(String params) {
		String out = params;
		try {
			// Non-numeric or null input is returned unchanged. 25000 gives 2.50万 and 999.5 gives
			// 999.50元.
			double d = Double.parseDouble(params);
			if (d >= 10000) {
				out = roundToTwoDecimals(d / 10000) + "万";
			} else {
				out = roundToTwoDecimals(d) + "元";
			}
		} catch (Exception e) {

		}
		return out;
	}

	public static boolean isEmpty(String params) {
		boolean isEmpty = false;
		// The literal text null also counts as empty.
		if (params == null || params.length() == 0 || params.equals("null"))
			isEmpty = true;
		return isEmpty;
	}

	/**
	 * 验证身份证是否合法
	 */
	@SuppressWarnings("unused")
	public static boolean isValidIdCard(String str_id_card) {
		boolean is_valid = false;
		if (isEmpty(str_id_card))
			return is_valid;
		try {
			// Each of the first 17 characters must be a digit, or parsing throws and the result is
			// false. Longer input runs past the 17 weights and fails the same way.
			if (str_id_card.length() >= 18) {
				int[] temp_id_cards = new int[str_id_card.length() - 1];
				char[] cards_char = str_id_card.toCharArray();
				for (int i = 0; i < str_id_card.length() - 1; i++) {
					temp_id_cards[i] = Integer.parseInt(Character
							.toString(cards_char[i]));
				}
				// 记录前17位身份证与对应的系数积的和
				int sum = 0;
				int[] xishu_id_cards = new int[] { 7, 9, 10, 5, 8, 4, 2, 1, 6,
						3, 7, 9, 10, 5, 8, 4, 2 };
				for (int i = 0; i < temp_id_cards.length; i++) {
					sum += temp_id_cards[i] * xishu_id_cards[i];
				}
				// 前17位和除以11所得余数
				int temp_yushu = sum % 11;
				// 身份证最后一位的合法值
				int temp_id_cards_last = '\60';
				// Remainder 1 has no case and keeps the initial value. The final comparison ignores
				// case, so the check character x passes as X too.
				switch (temp_yushu) {
				case 0:
					temp_id_cards_last = '\61';
					break;
				case 2:
					temp_id_cards_last = '\170';
					break;
				case 3:
					temp_id_cards_last = '\71';
					break;
				case 4:
					temp_id_cards_last = '\70';
					break;
				case 5:
					temp_id_cards_last = '\67';
					break;
				case 6:
					temp_id_cards_last = '\66';
					break;
				case 7:
					temp_id_cards_last = '\65';
					break;
				case 8:
					temp_id_cards_last = '\64';
					break;
				case 9:
					temp_id_cards_last = '\63';
					break;
				case 10:
					temp_id_cards_last = '\62';
					break;
				}
				// Only the single character at index 17 is compared with the computed check
				// character.
				if (Character.toString((char) temp_id_cards_last).equalsIgnoreCase(
						str_id_card.substring(17)))
					is_valid = true;
			}
		} catch (Exception e) {
			is_valid = false;
		}
		return is_valid;
	}
}
