/*
 * Filters the activity's full location list, off the UI thread, to the entries whose parentId
 * equals the id passed as the first execute parameter. It then shows those entries in the city
 * spinner on the UI thread.
 */
package com.zalmeza.app.activities.user;

import android.os.AsyncTask;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.SimpleListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BankChildLocationTask extends AsyncTask{

	BankChildLocationTask(AddBankCardActivity activity) {
		this.activity = activity;
	}
	protected List filterChildren(String params[]) {
		String id = params[0];
		List result = new ArrayList();
		for(int i = 0; i < activity.cityList.size(); i++){
			Map map = (Map)activity.cityList.get(i);
			// Calling equals on id means a map without parentId simply fails to match. A parent
			// with no children yields an empty list and an empty spinner.
			if(id.equals(map.get("parentId")))
				result.add(map);
		}

		return result;
	}
	
	protected void showChildren(List result) {
		// itemList is refilled in place because CitySelectedListener reads the selection from it
		// by position.
		activity.itemList.clear();
		activity.itemList.addAll(result);
		SimpleListAdapter districtAdapter = new SimpleListAdapter(activity.context, activity.itemList, 
				R.layout.item_spinner_title, new String[] {
			"name"
		},new int[] {
			android.R.id.text1
		});
		activity.citySpinner.setAdapter(districtAdapter);
	}
	
	protected Object doInBackground(Object params[]) {
		return filterChildren((String[])(String[])params);
	}

	protected void onPostExecute(Object obj) {
		showChildren((List)obj);
	}
	
	final AddBankCardActivity activity;

}
