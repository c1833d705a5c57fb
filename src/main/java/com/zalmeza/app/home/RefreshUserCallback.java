/*
 * Receives the personal-info reply requested by PersonFragment.loadUserInfo and stores it in
 * MyApplication. It does not redraw the screen itself.
 */
package com.zalmeza.app.home;

import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.net.VolleyCallback;

class RefreshUserCallback implements VolleyCallback {
    final PersonFragment personFragment;

    RefreshUserCallback(PersonFragment personFragment){
        this.personFragment=personFragment;
    }

    @Override
    public void onSuccess(String result) {
        // Only a success code reaches saveUserInfo.
        if(ResponseParser.isSuccessCode(ResponseParser.getFirstCode(result))) {
            MyApplication.getInstance().saveUserInfo(result);
        }
        MyApplication.getInstance().getProfile().getManagerInviteCode();
    }

    /**
     * A failed request leaves the saved user info as it was and shows nothing.
     */
    @Override
    public void onError(String error) {

    }
}
