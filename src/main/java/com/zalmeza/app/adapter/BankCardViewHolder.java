/*
 * Holds the views of one bank card row so BankCardAdapter can refill a recycled row without
 * looking the views up again.
 */
package com.zalmeza.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder {
	final BankCardAdapter adapter;
	BankCardViewHolder(BankCardAdapter adapter) {
		this.adapter = adapter;
	}

	/** 银行图标 */
	ImageView icon;
	/** 银行名称 */
	TextView name;
	/** 单笔额度 */
	TextView amount;
	/** 当日额度 */
	TextView day;
	/** 银行卡末四位 */
	TextView number;
	/**
	 * Visible only when the card's validate flag is "0", otherwise gone.
	 */
	TextView status;
}
