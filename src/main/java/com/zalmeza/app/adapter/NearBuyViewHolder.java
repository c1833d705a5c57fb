/*
 * Holds the time and title views of one recycled purchase row.
 */
package com.zalmeza.app.adapter;

import android.widget.TextView;

class NearBuyViewHolder {

	final NearBuyAdapter adapter;

	TextView timeView;
	TextView titleView;

	NearBuyViewHolder(NearBuyAdapter adapter) {
		this.adapter = adapter;
	}
}
