/*
 * Opens LoginActivity through the owning PersonFragment when the login button is tapped, without
 * checking the current login state.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.user.LoginActivity;

class LoginClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    LoginClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }
    @Override
    public void onClick(View v) {
        personFragment.openActivity(LoginActivity.class);
    }
}
