/*
 * Caches one fund row's views. Price, term and rate use NoPaddingTextView with separate unit
 * labels, and row is the clickable area that receives a new listener on each bind.
 */
package com.zalmeza.app.adapter;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmeza.app.views.MoneyTimerTextView;
import com.zalmeza.app.views.NoPaddingTextView;

class MoneyProductViewHolder {
	final MoneyProductAdapter adapter;

	MoneyProductViewHolder(MoneyProductAdapter adapter) {
		this.adapter = adapter;
	}

	/** 名称 */
	TextView name;
	/** 结余 */
	TextView balance;
	/** 最低金额 */
	NoPaddingTextView price;
	TextView priceLabel;
	/** 购买按钮 */
	TextView buyButton;
	/** 新手专享标签 */
	TextView newcomerTag;
	/** 期限 */
	NoPaddingTextView term;
	TextView termLabel;
	/** 利率 */
	NoPaddingTextView rate;
	/** 计时器 */
	MoneyTimerTextView timer;
	LinearLayout row;
	ProgressBar progress;
}
