/*
 * A SimpleAdapter whose getView passes null as the convert view, so the superclass inflates and
 * binds a fresh row on every call instead of recycling one.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;

public class SimpleListAdapter extends SimpleAdapter {
	public SimpleListAdapter(Context context, List list, int item,
			String[] from, int[] to) {
		super(context, list, item, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, null, parent);
		ViewGroup.LayoutParams params = v.getLayoutParams();
		v.setLayoutParams(params);
		return v;
	}
}
