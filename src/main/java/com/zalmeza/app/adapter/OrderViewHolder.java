/*
 * Caches the seven text views of one order row so a recycled view can be refilled without further
 * lookups.
 */
package com.zalmeza.app.adapter;

import android.widget.TextView;

class OrderViewHolder {

	final OrderAdapter adapter;

	TextView labelView;
	TextView bottomLeftView;
	TextView bottomRightView;
	TextView nameView;
	TextView profitView;
	TextView priceView;
	TextView rankingView;

	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}
}
