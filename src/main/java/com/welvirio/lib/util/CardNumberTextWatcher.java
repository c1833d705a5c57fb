/*
 * Formats a card number field into groups of four while the user types. beforeTextChanged counts
 * the existing spaces. onTextChanged copies the new text and sets the formatting flag.
 * afterTextChanged strips and reinserts the spaces, rewrites the field and moves the cursor.
 */
package com.welvirio.lib.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 处理银行卡输入，按照4位一空格进行格式化
 */
class CardNumberTextWatcher implements TextWatcher {

	private final EditText editText;

	int beforeLength, afterLength;
	boolean formatting;
	int position;

	CardNumberTextWatcher(EditText editText) {
		this.editText = editText;
		this.beforeLength = 0;
		this.afterLength = 0;
		this.formatting = false;
		this.position = 0;
		this.all = new StringBuffer();
	}

	private StringBuffer all;
	private char[] each;
	int space;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		beforeLength = s.length();
		if (all.length() > 0)
			all.delete(0, all.length());

		space = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ')
				space++;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		afterLength = s.length();

		all.append(s.toString());
		// Text of three characters or fewer, or text whose length did not change, is not
		// formatted. During the watcher's own setText the flag is still true, so the nested call
		// turns it off and does nothing.
		if (afterLength != beforeLength && afterLength > 3 && !formatting)
			formatting = true;
		else {
			formatting = false;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (formatting) {
			// 记录当前光标位置
			position = editText.getSelectionEnd();
			// 移除原有空格
			for (int i = 0; i < all.length(); i++) {
				if (all.charAt(i) == ' ') {
					all.deleteCharAt(i);
					i--;
				}
			}

			// 插入空格
			int temp = 0;
			for (int i = 0; i < all.length(); i++) {
				// Each inserted space shifts the later digits by one, so breaks fall every five
				// positions: 12345678 becomes 1234 5678.
				if (i == 4 || i == 9 || i == 14 || i == 19) {
					all.insert(i, ' ');
					temp++;
				}
			}
			// 对光标位置进行调整
			if (temp > space) {
				position += (temp - space);
			}

			each = new char[all.length()];
			all.getChars(0, all.length(), each, 0); // 将字符保存字符数组
			String str = all.toString();
			if (position > str.length()) {
				position = str.length();
			} else if (position < 0) {
				position = 0;
			}

			editText.setText(str);

			try {
				Selection.setSelection(editText.getText(), position);
			} catch (Exception e) {
				Editable text = editText.getText();
				Selection.setSelection(text, text.toString().length());
			}
			formatting = false;
		}
	}
}
