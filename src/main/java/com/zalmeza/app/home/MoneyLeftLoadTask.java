/*
 * Parses a product list response on a background thread and merges it into the left page on the UI
 * thread: page 1 replaces the items, later pages append.
 */
package com.zalmeza.app.home;

import android.os.AsyncTask;

import com.zalmeza.app.R;
import com.zalmeza.app.beans.ProductInfo;
import com.welvirio.lib.util.ToastUtils;

import java.util.List;

class MoneyLeftLoadTask extends AsyncTask {
	final MoneyLeftFragment owner;

	MoneyLeftLoadTask(MoneyLeftFragment owner) {
		this.owner = owner;
	}

	protected List fetchItems(String... params) {
		if (params != null && params.length > 0) {
			return ProductInfo.parseList(params[0]);
		}

		return null;
	}

	protected void applyItems(List result) {
		if (result != null) {
			if (owner.pageIndex == 1) {
				owner.items = result;

			} else {
				// An empty later page undoes pull-up's increment. Example: on page 3 with no
				// results, pageIndex goes back to 2 and a notice is shown.
				if (result.size() == 0) {
					owner.pageIndex--;
					ToastUtils.show(owner.context, owner.getString(R.string.not_more));
				} else {
					owner.items.addAll(result);
				}
			}

			owner.adapter.setItems(owner.items);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchItems((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyItems((List) result);
	}
}
