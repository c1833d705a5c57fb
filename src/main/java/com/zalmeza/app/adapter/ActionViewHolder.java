/*
 * Caches one action row's image and label views so a recycled row skips findViewById.
 */
package com.zalmeza.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ActionViewHolder {
	final ActionAdapter adapter;
	ActionViewHolder(ActionAdapter adapter) {
		this.adapter = adapter;
	}
	ImageView icon;
	TextView label;
}
