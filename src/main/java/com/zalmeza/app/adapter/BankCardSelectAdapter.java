/*
 * Shows BankCard rows with a bank icon, a name with the card's last four digits, single and daily
 * limits, and a selected or unselected mark. An optional bottom panel is visible only on the
 * selected row. loadImages and each holder's card reference decide whether an icon is requested
 * again. setItems turns reloading on, while setSelectedPosition turns it off, so a selection
 * change only redraws the marks.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.BankCard;
import com.welvirio.lib.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡adapter
 * 
 */
public class BankCardSelectAdapter extends BaseAdapter {

	LayoutInflater inflater;
	/**
	 * True until a selection change. While it is false, getView reloads an icon only for a row now
	 * bound to a different card.
	 */
	private boolean loadImages = true;
	private boolean showBottom = false;
	private int selectedPosition = 0;
	private List items = new ArrayList();

	public BankCardSelectAdapter(Context context, List items, boolean showBottom) {
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.showBottom = showBottom;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		if(this.selectedPosition != selectedPosition) {
			// Clamps an out-of-range index to the last item; e.g. with 3 cards, 5 becomes 2, and
			// an empty list gives -1 so no row matches. The comparison with the current value uses
			// the unclamped argument.
			if(selectedPosition >= items.size()) selectedPosition = items.size() - 1;
			this.loadImages = false;
			this.selectedPosition = selectedPosition;
			this.notifyDataSetChanged();
		}
	}

	public void setItems(List items) {
		loadImages = true;
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardSelectViewHolder holder;
		BankCard item = (BankCard) items.get(position);
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_bankcard_select, null);
			holder = new BankCardSelectViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_ibs_icon);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_ibs_select);
			holder.name = (TextView) convertView.findViewById(R.id.tv_ibs_name);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_ibs_single);
			holder.day = (TextView) convertView.findViewById(R.id.tv_ibs_day);
			holder.bottom = (LinearLayout) convertView.findViewById(R.id.ll_ibs_bottom);
			convertView.setTag(holder);
		} else {
			holder = (BankCardSelectViewHolder) convertView.getTag();
		}

		// A row bound to another card than before loads that card's icon even after a selection
		// change.
		if(loadImages || holder.card != item) ImageLoaderHelper.getInstance().display(item.getBankIcon(), holder.icon);
		holder.card = item;

		// When showBottom is false, this branch leaves the selected row's bottom panel visibility
		// unchanged; the unselected branch always hides it.
		if(position == selectedPosition) {
			holder.selectIcon.setImageResource(R.drawable.btn_bank_select);
			if(showBottom) holder.bottom.setVisibility(View.VISIBLE);
		}
		else {
			holder.selectIcon.setImageResource(R.drawable.btn_bank_unselect2);
			holder.bottom.setVisibility(View.GONE);
		}

		String card = item.getBankCardNum();
		// Appends the last four characters of the card number in parentheses, e.g. a number ending
		// 1234 gives "Name(1234)". The number must have at least four characters.
		holder.name.setText(item.getBankFullName()+"("+card.substring(card.length()-4, card.length())+")");
		holder.amount.setText(item.getSingleQuota() + "元");
		holder.day.setText(item.getDayLimit() + "元");

		return convertView;
	}
}
