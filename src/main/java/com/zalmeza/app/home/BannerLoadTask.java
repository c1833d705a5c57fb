/*
 * Turns an advert response into the index fragment's banner data on a background thread, then
 * hands the image list to the banner view on the UI thread. Given a response, it caches the raw
 * text first; with no argument it reads that cached text back instead. Both paths clear
 * owner.banners and owner.hotProducts and then fill them in step, so entry i of each comes from
 * the same advert.
 */
package com.zalmeza.app.home;

import static com.zalmeza.app.utils.ResponseParser.getAnswerCommData;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerLoadTask extends AsyncTask {
	final IndexFragment owner;

	BannerLoadTask(IndexFragment owner) {
		this.owner = owner;
	}

	protected List loadBanners(String... params) {
		if (params != null && params.length > 0) {
			// Cached before parsing, so a later run with no response can rebuild from it even if
			// this one finds no adverts.
			owner.loader.putString("IndexFragment", "IndexFragmentBanner", params[0]);

			owner.banners.clear();
			owner.hotProducts.clear();
			JSONArray banners = getAnswerCommData(params[0]);
			if (banners != null) {
				// Only the first element of the parsed array is read, as the array of advert
				// objects.
				JSONArray data = banners.optJSONArray(0);
				if (data != null) {
					for (int i = 0; i < data.length(); i++) {
						JSONObject adv = data.optJSONObject(i);
						if (adv != null) {
							Map<String, String> item = new HashMap<>();
							item.put("title", adv.optString("ADV_TITLE"));
							item.put("imagePath", adv.optString("ADV_CONTENT"));
							item.put("id", adv.optString("ADV_ID"));
							item.put("url", adv.optString("ADV_LINKED"));

							// Added alongside banners so that a click at position i finds the
							// matching entry.
							owner.hotProducts.add(item.get("imagePath"));
							owner.banners.add(item);
						}
					}
				}
			}

		} else {
			// No response given: fall back to the cached banner data
			String result = owner.loader.getString("IndexFragment", "IndexFragmentBanner", null);

			owner.banners.clear();
			owner.hotProducts.clear();
			JSONArray banners = getAnswerCommData(result);
			JSONArray data = banners == null ? null : banners.optJSONArray(0);
			if (data != null) {
				for (int i = 0; i < data.length(); i++) {
					JSONObject adv = data.optJSONObject(i);
					if (adv != null) {
						Map<String, String> item = new HashMap<>();
						item.put("title", adv.optString("ADV_TITLE"));
						item.put("imagePath", adv.optString("ADV_CONTENT"));
						item.put("id", adv.optString("ADV_ID"));
						item.put("url", adv.optString("ADV_LINKED"));

						owner.hotProducts.add(item.get("imagePath"));
						owner.banners.add(item);
					}
				}
			}
		}

		// This is the owner's own hotProducts list, which applyBanners then passes to the banner
		// view.
		return owner.hotProducts;
	}

	protected void applyBanners(List banners) {
		owner.banner.setBannerUrlList(banners);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadBanners((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyBanners((List) result);
	}
}
