/*
 * Caches one home-page product card's views. rateBig shows the rate's integer part and rateSmall
 * the fraction and sign, and detailButton gets a fresh listener on each bind.
 */
package com.zalmeza.app.adapter;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeza.app.views.NoPaddingTextView;

class IndexProductViewHolder {
	final IndexProductAdapter adapter;

	IndexProductViewHolder(IndexProductAdapter adapter) {
		this.adapter = adapter;
	}

	/** 背景图 */
	ImageView background;
	/** 类型图 */
	ImageView type;
	/** 购买按钮 */
	ImageButton buy;
	/** 利率 */
	NoPaddingTextView rateBig;
	TextView rateSmall;
	/** 标签 */
	TextView label;
	/** 起投金额 */
	TextView minAmount;
	/** 期限 */
	TextView duration;
	Button detailButton;
}
