/*
 * Binds ProductInfo items to fund product rows. Each row shows a status-based amount line, a
 * sold-share progress bar, a status buy label, a newcomer tag, a minimum price, rate and term, and
 * a countdown timer that is handed the item. Rows are inflated once with their views cached in a
 * MoneyProductViewHolder tag, and each bind attaches a new MoneyProductClickListener for the row's
 * current item. Amounts arrive as strings and are parsed inside try blocks, with fallbacks when
 * parsing fails.
 */
package com.zalmeza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.ProductInfo;
import com.zalmeza.app.views.MoneyTimerTextView;
import com.zalmeza.app.views.NoPaddingTextView;
import com.welvirio.lib.util.AppLog;
import com.welvirio.lib.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金理财列表适配器
 * 
 */
public class MoneyProductAdapter extends BaseAdapter {

	List items = new ArrayList();
	Context context;

	public MoneyProductAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoneyProductViewHolder holder;
		// The list must hold only ProductInfo, since each element is cast.
		ProductInfo item = (ProductInfo) items.get(position);
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_money_product, null);
			holder = new MoneyProductViewHolder(this);
			holder.balance = (TextView) convertView.findViewById(R.id.tv_imp_balance);
			holder.buyButton = (TextView) convertView.findViewById(R.id.tv_imp_buy);
			holder.name = (TextView) convertView.findViewById(R.id.tv_imp_name);
			holder.newcomerTag = (TextView) convertView.findViewById(R.id.tv_imp_newcomer);
			holder.price = (NoPaddingTextView) convertView.findViewById(R.id.tv_imp_price);
			holder.rate = (NoPaddingTextView) convertView.findViewById(R.id.tv_imp_rate);
			holder.term = (NoPaddingTextView) convertView.findViewById(R.id.tv_imp_term);
			holder.termLabel = (TextView) convertView.findViewById(R.id.tv_imp_term_label);
			holder.priceLabel = (TextView) convertView.findViewById(R.id.tv_imp_price_label);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.pb_imp_total);
			holder.timer = (MoneyTimerTextView) convertView.findViewById(R.id.tv_imp_time);
			holder.row = (LinearLayout) convertView.findViewById(R.id.ll_imp);
			convertView.setTag(holder);
		} else {
			holder = (MoneyProductViewHolder) convertView.getTag();
		}

		// Status "0" shows the total, "1" the remaining amount, and any other status the amount
		// sold so far.
		if("0".equals(item.getProductStatus())) {
			holder.balance.setText("总额：" + CommonUtils.formatDecimalString(item.getConvertedQty()) + "元");
		}
		else if("1".equals(item.getProductStatus())) {
			holder.balance.setText("剩余：" + CommonUtils.formatDecimalString(item.getRemainingQty()) + "元");
		}
		else {
			try {
				// The sold amount is total minus remaining, e.g. 100000 and 25000 give 75000 via
				// roundToTwoDecimals. If either string fails to parse, the line reads 0.
				double total = Double.parseDouble(item.getConvertedQty())  - Double.parseDouble(item.getRemainingQty());
				holder.balance.setText("累计：" + CommonUtils.roundToTwoDecimals(total) + "元");
			} catch (Exception e) {
				holder.balance.setText("累计：0元");
			}
		}

		try {
			double remain = Double.parseDouble(item.getRemainingQty());
			double all = Double.parseDouble(item.getConvertedQty());
			// Progress is the sold share as a percent, truncated by the int cast. 25000 left of
			// 100000 gives 0.75, so 75. A parse failure empties the bar.
			double rate = 1-remain/all;
			holder.progress.setProgress((int)(rate*100));
			// Logs the row position and the computed share through the error log on each bind.
			AppLog.logError(position+"", rate+"");
		} catch (Exception e) {
			holder.progress.setProgress(0);
		}

		// 0为预售 1为在售 2表示已经售罄 3表示已经结束
		switch (item.getProductStatus()) {
		case "0":
			holder.buyButton.setText("预售");
			holder.buyButton.setBackgroundResource(R.drawable.btn_red);
			break;
		case "1":
			holder.buyButton.setText("购买");
			holder.buyButton.setBackgroundResource(R.drawable.btn_red);
			break;
		case "2":
			holder.buyButton.setText("售罄");
			holder.buyButton.setBackgroundResource(R.drawable.bg_money_over);
			break;
		case "3":
			holder.buyButton.setText("已结束");
			holder.buyButton.setBackgroundResource(R.drawable.bg_money_over);
			break;
		}

		holder.name.setText(item.getProductName());

		// Sale flag "1" shows the newcomer tag; any other value hides it.
		if("1".equals(item.getSaleFlag())) {
			holder.newcomerTag.setVisibility(View.VISIBLE);
		}
		else {
			holder.newcomerTag.setVisibility(View.GONE);
		}
		try {
			// A parsable amount is rounded to two decimals; otherwise the raw string goes through
			// formatDecimalString instead. The unit label is set in both branches.
			double price = Double.parseDouble(item.getOtherAmount());
			holder.price.setText(CommonUtils.roundToTwoDecimals(price));
			holder.priceLabel.setText("元");
		} catch (Exception e) {
			holder.price.setText(CommonUtils.formatDecimalString(item.getOtherAmount()));
			holder.priceLabel.setText("元");
		}

		holder.rate.setText(CommonUtils.formatDecimalString(item.getAnnualRate()));
		holder.term.setText(item.getHoldPeriod());
		holder.termLabel.setText(item.getHoldPeriodUnitText());
		// The timer view is handed the whole item on every bind, so a recycled row's timer is
		// rebound to the current product.
		holder.timer.setProductInfo(item);

		holder.row.setOnClickListener(new MoneyProductClickListener(this, item));

		return convertView;
	}
}
