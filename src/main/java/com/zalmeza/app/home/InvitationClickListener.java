/*
 * Opens MyInvitationActivity through the owning PersonFragment when the invitation row is tapped;
 * the row is shown only to managers.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.user.MyInvitationActivity;

class InvitationClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    InvitationClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }
    @Override
    public void onClick(View v) {
        personFragment.openActivity(MyInvitationActivity.class);
    }
}
