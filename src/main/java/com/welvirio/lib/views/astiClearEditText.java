/*
 * Text field that shows a clear icon in its right drawable slot only while it is focused and holds
 * text, and empties itself when a touch is released over that slot. The focus and text-change
 * callbacks both go through setClearIconVisible, and the shared focused flag keeps text changes
 * from showing the icon while unfocused. onTouchEvent reads the same right slot to decide whether
 * a tap hit the icon.
 */
package com.welvirio.lib.views;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带有清除按钮的输入框
 */
@SuppressLint("ClickableViewAccessibility")
public class astiClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
	private Drawable clearIcon;//显示的清空图标
	private boolean focused; //是否获取焦点的标识

	public Drawable getmClearDrawable() {
		return clearIcon;
	}

	/**
	 * 焦点随布局事件发生变化触发的方法
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 控制清空按钮是否显示
	 *
	 * @param visible true:显示
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// Slots are left, top, right, bottom; the other three are passed back unchanged so only
		// the right icon toggles.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 具体点击事件操作
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// The hit zone is the band between total and plain right padding, which holds the
				// icon and its drawable padding: width 300, padding 10, icon 24 and drawable
				// padding 8 give a total of 42, so 258 < x < 290 clears.
				boolean touchable = event.getX() > (getWidth()
						- getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					this.setText("");
				}
			}
		}
		// The event still reaches the superclass after clearing, so normal cursor and focus
		// handling runs.
		return super.onTouchEvent(event);
	}

	/**
	 * 对当前的编辑事件进行处理
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {


		if (this.focused) {
			setClearIconVisible(s.length() > 0);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	protected astiClearEditText() {
		super(null);
	}

}
