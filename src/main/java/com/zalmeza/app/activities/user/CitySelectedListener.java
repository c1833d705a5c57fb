/*
 * Spinner listener that records the picked city's name on AddBankCardActivity.
 */
package com.zalmeza.app.activities.user;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {

	CitySelectedListener(AddBankCardActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes itemList, so the spinner's adapter must wrap that same list; the row's
		// "name" becomes selectedCity.
		activity.selectedCity = (String) ((Map) activity.itemList.get(position)).get("name");
	}

	/**
	 * This is empty, so clearing the selection leaves selectedCity as it was.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	/**
	 * Supplies both itemList for the lookup and selectedCity for the result.
	 */
	final AddBankCardActivity activity;

}
