/*
 * Opens ActionActivity through the owning PersonFragment whenever the bound row is tapped, with no
 * extra data passed.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.ActionActivity;

class ActionClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    ActionClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        personFragment.openActivity(ActionActivity.class);
    }
}
