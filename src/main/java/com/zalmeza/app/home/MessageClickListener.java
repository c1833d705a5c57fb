/*
 * Opens MessageActivity through the owning PersonFragment when the message button on the person
 * screen is tapped.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.user.MessageActivity;

class MessageClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    MessageClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onClick(View v) {
        personFragment.openActivity(MessageActivity.class);
    }
}
