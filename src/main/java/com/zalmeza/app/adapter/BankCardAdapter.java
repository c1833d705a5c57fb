/*
 * List adapter that shows one row per BankCard. A row is inflated from item_back_card only when no
 * recycled view is offered, and its child views are cached in a BankCardViewHolder stored as the
 * view's tag. Each getView call refills the cached views from the card at that position. setItems
 * replaces the whole list and redraws. The list passed in is held directly, so later changes to it
 * show only after notifyDataSetChanged.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.BankCard;
import com.welvirio.lib.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表适配器
 * 
 */
public class BankCardAdapter extends BaseAdapter {

	/**
	 * The constructor always replaces this ArrayList default. If null is passed there, getCount
	 * throws.
	 */
	private List items = new ArrayList();
	private LayoutInflater inflater;

	public BankCardAdapter(Context context, List items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List items) {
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
		// Row ids are positions, so an id changes whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder holder;
		// Every entry must be a BankCard, or this cast throws.
		BankCard item = (BankCard) items.get(position);
		if (null == convertView) {
			// Inflated with no parent, so the layout parameters on the row's XML root are not
			// applied.
			convertView = inflater.inflate(R.layout.item_back_card, null);
			holder = new BankCardViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_ibc_bank);
			holder.day = (TextView) convertView.findViewById(R.id.tv_ibc_day);
			holder.name = (TextView) convertView.findViewById(R.id.tv_ibc_name);
			holder.number = (TextView) convertView.findViewById(R.id.tv_ibc_number);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_ibc_single);
			holder.status = (TextView) convertView.findViewById(R.id.tv_ibc_status);
			// The tag lets a recycled row skip findViewById on later calls.
			convertView.setTag(holder);
		} else {
			holder = (BankCardViewHolder) convertView.getTag();
		}
		// Single quota and daily limit are shown as returned, with 元 appended and no number
		// formatting.
		holder.amount.setText(item.getSingleQuota() + "元");
		holder.day.setText(item.getDayLimit() + "元");
		holder.name.setText(item.getBankFullName());
		String card = item.getBankCardNum();
		// Shows only the last four characters, so "6222020000001234" shows "1234". The card number
		// must hold at least four characters, or substring throws.
		holder.number.setText(card.substring(card.length()-4, card.length()));
		ImageLoaderHelper.getInstance().display(item.getBankIcon(), holder.icon);
		// Both branches set visibility, because a recycled row may still carry the other state.
		if("0".equals(item.getMobaoValidate())) {
			holder.status.setVisibility(View.VISIBLE);
		}
		else {
			holder.status.setVisibility(View.GONE);
		}
		return convertView;
	}
}
