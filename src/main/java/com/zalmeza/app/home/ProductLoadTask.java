/*
 * Loads the index fragment's product list on a background thread and shows it on the UI thread.
 * With a response, it caches the raw text and parses it. With none, it parses the cached text
 * instead.
 */
package com.zalmeza.app.home;

import android.os.AsyncTask;

import com.zalmeza.app.beans.ProductInfo;
import com.welvirio.lib.util.ViewUtils;

import java.util.List;

class ProductLoadTask extends AsyncTask {
	final IndexFragment owner;

	ProductLoadTask(IndexFragment owner) {
		this.owner = owner;
	}

	protected List loadProducts(String... params) {
		List result = null;

		if (params != null && params.length > 0) {
			owner.loader.putString("IndexFragment", "IndexFragmentProduct", params[0]);
			result = ProductInfo.parseList(params[0]);
		} else {
			String response = owner.loader.getString("IndexFragment", "IndexFragmentProduct", null);
			result = ProductInfo.parseList(response);
		}

		return result;
	}

	protected void showProducts(List products) {
		owner.productAdapter.setItems(products);

		// Sizes the list to its content after the items change, so every row takes its full
		// height.
		ViewUtils.setListViewHeightToContent(owner.productList);
		owner.productList.setFocusable(false);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadProducts((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showProducts((List) result);
	}
}
