/*
 * Adapter for a list of PurchaseRecord entries, each row showing the order time and purchase
 * message. The inflater is fetched once in the constructor, rows are recycled through
 * NearBuyViewHolder tags, and setItems swaps the list and triggers a redraw.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.PurchaseRecord;

import java.util.ArrayList;
import java.util.List;

public class NearBuyAdapter extends BaseAdapter {

	LayoutInflater inflater;

	List items = new ArrayList();

	public NearBuyAdapter(Context context, List items) {
		// The list is held by reference, not copied here. A null list makes getCount throw.
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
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
		// Every element must be a PurchaseRecord, or the cast fails.
		PurchaseRecord bean = (PurchaseRecord) items.get(position);
		NearBuyViewHolder holder = null;
		// Only a null convertView leads to inflation; otherwise the holder stored in the tag is
		// reused. Inflating with a null parent ignores the root's layout params.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_near_buy, null);
			holder = new NearBuyViewHolder(this);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_inb_time);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_inb_title);
			convertView.setTag(holder);
		} else {
			holder = (NearBuyViewHolder) convertView.getTag();
		}
		holder.timeView.setText(bean.getOrderTime());
		holder.titleView.setText(bean.getPurchaseMessage());
		return convertView;
	}
}
