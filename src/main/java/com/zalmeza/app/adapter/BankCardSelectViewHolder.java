/*
 * Caches one bank card row's views plus the card it was last bound to, which getView compares by
 * reference to skip redundant icon loads.
 */
package com.zalmeza.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeza.app.beans.BankCard;

class BankCardSelectViewHolder {
	final BankCardSelectAdapter adapter;
	BankCardSelectViewHolder(BankCardSelectAdapter adapter) {
		this.adapter = adapter;
	}
	ImageView icon;
	/**
	 * The card whose icon this row last asked for.
	 */
	BankCard card;
	ImageView selectIcon;
	TextView name;
	TextView amount;
	TextView day;
	LinearLayout bottom;
}
