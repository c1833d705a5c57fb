/*
 * Opens SettingActivity through the owning PersonFragment when the settings row on the person
 * screen is tapped, passing no data.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.SettingActivity;

class SettingClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    SettingClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        personFragment.openActivity(SettingActivity.class);

    }
}
