/*
 * Reads the bundled location.json asset off the UI thread into maps of id, parentId and name,
 * adding entries with parentId "1" to districtList. On the UI thread it closes the progress dialog
 * tagged for this load, keeps the full list as cityList and binds districtList to the province
 * spinner. BankChildLocationTask later filters cityList by parent id.
 */
package com.zalmeza.app.activities.user;

import android.os.AsyncTask;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.SimpleListAdapter;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class LocationLoadTask extends AsyncTask{

	LocationLoadTask(AddBankCardActivity activity) {
		this.activity = activity;
	}
	protected List readLocationJson(String[] params) {
		// The reader, and the asset stream under it, close whether reading succeeds or fails.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(activity.getResources().getAssets().open("location.json")))) {
			String locationStr = "";
			String line;
			// Lines are joined without separators, which is harmless for JSON because newlines are
			// only whitespace there.
			while ((line = br.readLine()) != null)
				locationStr += line;
			JSONArray array = new JSONArray(locationStr);
			List list = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				Map map = new HashMap();
				map.put("id", obj.optString("id"));
				map.put("parentId", obj.optString("parentId"));
				map.put("name", obj.optString("name"));
				list.add(map);
				// districtList is appended to from the background thread as entries are read.
				if ("1".equals(map.get("parentId")))
					activity.districtList.add(map);
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	protected void bindProvinces(List lists) {
		CircleProgressDialog.getInstance().dismissByTag("AddBankCardActivityLocation");
		if (lists != null) {
			activity.cityList = lists;
			SimpleListAdapter districtAdapter = new SimpleListAdapter(activity.context, 
					activity.districtList, R.layout.item_spinner_title, new String[] {
				"name"
			},new int[] {
				android.R.id.text1
			} );
			activity.provinceSpinner.setAdapter(districtAdapter);
		}
	}
	
	protected Object doInBackground(Object params[]) {
		return readLocationJson((String[])(String[])params);
	}

	protected void onPostExecute(Object obj) {
		bindProvinces((List)obj);
	}
	
	final AddBankCardActivity activity;

}
