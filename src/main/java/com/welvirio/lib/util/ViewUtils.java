/*
 * View helpers: scaling an image's height to the screen width, sizing a ListView to fit all its
 * rows, and attaching the decimal-limit and card-number watchers to edit fields.
 */
package com.welvirio.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ViewUtils {
	/**
	 * 计算按屏幕宽度把图片等比例缩放后的高度
	 */
	public static int calcScaledHeight(Bitmap images, Context context) {
		float bitmapWidth = images.getWidth();
		float bitmapHeight = images.getHeight();
		float screenWidth = DisplayUtils.getScreenWidth(context);
		// A 540 by 300 bitmap on a screen 1080 pixels wide gives 600.
		return (int) ((screenWidth / bitmapWidth) * bitmapHeight);
	}

	/**
	 * 限制只能输入2位小数点
	 */
	public static void limitDecimalInput(EditText editText) {
		editText.addTextChangedListener(new DecimalTextWatcher(editText));
	}

	/**
	 * 设置ListView的高度为列表项内容决定的最适高度
	 */
	public static void setListViewHeightToContent(ListView listView) {
		// 如果没有设置数据适配器，则被认为列表为空
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter, the height is left as it was.
		if (listAdapter != null) {
			int totalHeight = 0;
			// listAdapter.getCount()返回数据项的数目
			for (int i = 0; i < listAdapter.getCount(); i++) {
				// 得到每个listItem对应的View
				View listItem = listAdapter.getView(i,
						listView.getChildAt(i), listView);
				// Zero specs measure each row unconstrained at its natural size. The visible child
				// at that index is passed in for reuse as the row view.
				listItem.measure(0, 0);
				// 计算出listView的高度
				totalHeight += listItem.getMeasuredHeight();
			}
			// 获取listView的布局参数
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// 设置高度
			// Dividers stand only between rows, so an empty list is 0 high.
			params.height = totalHeight
					+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
			// 为listView的布局参数设置高度
			listView.setLayoutParams(params);
		}
	}
	
	/**
	 * 银行卡号格式化
	 */
	public static void addCardNumberFormatter(EditText editText){
		editText.addTextChangedListener(new CardNumberTextWatcher(editText));
	}
}
