/*
 * Spinner listener that, when a province is picked, starts loading its child locations and records
 * its name on AddBankCardActivity.
 */
package com.zalmeza.app.activities.user;

import android.view.View;
import android.widget.AdapterView;

/**
 * 处理选择省份事件
 */
class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {

    final AddBankCardActivity activity;

    ProvinceSelectedListener(AddBankCardActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes districtList, so the spinner entries must follow that list's order.
        // Child locations load asynchronously using the province "id".
        new BankChildLocationTask(activity).execute(new String[]{activity.districtList.get(position).get("id")});
        // The name is recorded as soon as the task starts, without waiting for its result.
        activity.selectedProvince = activity.districtList.get(position).get("name");
    }

    /**
     * This is empty, so the last picked province stays recorded.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
