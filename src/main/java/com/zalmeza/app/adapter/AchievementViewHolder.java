/*
 * Caches the two text views of one achievement row so a recycled row skips findViewById.
 */
package com.zalmeza.app.adapter;

import android.widget.TextView;

class AchievementViewHolder {

	final AchievementAdapter adapter;

	TextView nameView;
	TextView timeView;

	AchievementViewHolder(AchievementAdapter adapter) {
		this.adapter = adapter;
	}
}
