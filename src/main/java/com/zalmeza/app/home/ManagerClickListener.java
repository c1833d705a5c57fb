/*
 * Picks the manager screen to open from the stored profile: with no manager invite code it opens
 * ManagerBindActivity, otherwise ManagerInfoActivity.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.user.ManagerBindActivity;
import com.zalmeza.app.activities.user.ManagerInfoActivity;
import com.zalmeza.app.base.MyApplication;
import com.welvirio.lib.util.CommonUtils;

class ManagerClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    ManagerClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {

        // CommonUtils.isEmpty decides the branch, so a blank code leads to the bind screen.
        if (CommonUtils.isEmpty(MyApplication.getInstance().getProfile().getManagerInviteCode())) {
            personFragment.openActivity(ManagerBindActivity.class);
        }else{
            personFragment.openActivity(ManagerInfoActivity.class);
        }
    }
}
