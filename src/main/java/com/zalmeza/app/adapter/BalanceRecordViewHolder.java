/*
 * Holds the four TextViews of one account-detail row so recycled rows are rebound without lookups.
 */
package com.zalmeza.app.adapter;

import android.widget.TextView;

class BalanceRecordViewHolder {
	final BalanceRecordAdapter adapter;
	BalanceRecordViewHolder(BalanceRecordAdapter adapter) {
		this.adapter = adapter;
	}

	/** 名称 */
	TextView name;
	/** 内容 */
	TextView content;
	/** 时间 */
	TextView time;
	/** 金额 */
	TextView amount;
}
