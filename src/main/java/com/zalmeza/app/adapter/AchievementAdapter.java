/*
 * List adapter that shows CustomerRelation items as a customer id and a bind-time line. Row views
 * are reused through AchievementViewHolder, and setItems replaces the backing list and refreshes
 * the list view.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.CustomerRelation;

import java.util.ArrayList;
import java.util.List;

public class AchievementAdapter extends BaseAdapter {

	Context context;
	private List items = new ArrayList();

	public AchievementAdapter(Context context, List items) {
		this.context = context;
		// The list is held by reference, so changes made elsewhere appear after
		// notifyDataSetChanged. A null list makes getCount throw.
		this.items = items;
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
		// Positions double as ids, so an id does not follow its item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every element must be a CustomerRelation, or the cast fails.
		CustomerRelation bean = (CustomerRelation) items.get(position);
		AchievementViewHolder holder = null;
		// A row is inflated and its views looked up only when no recycled view is given; recycled
		// rows carry their holder as the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_achievement, null);
			holder = new AchievementViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_ima_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_ima_time);
			convertView.setTag(holder);
		} else {
			holder = (AchievementViewHolder) convertView.getTag();
		}
		holder.nameView.setText(bean.getCustomerId());
		// The fixed label text is placed before the bind time.
		holder.timeView.setText("绑定时间：" + bean.getBindTime());
		return convertView;
	}
}
