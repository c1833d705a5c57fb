/*
 * Volley callback for the start screen's login check. It records in MyApplication whether the user
 * is logged in, saves the reply only when its first code is a success, and then always goes on
 * into the app.
 */
package com.zalmeza.app.activities;

import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.utils.ResponseParser;

class StartLoginCallback implements VolleyCallback {
    final StartActivity activity;

    StartLoginCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Every outcome (OK, failed body or error) ends in enterApp. Only the logged-in flag
        // differs.
        if (ResponseParser.isSuccessCode(ResponseParser.getFirstCode(response))) {
            // The response is saved before the logged-in flag is set.
            MyApplication.getInstance().saveLoginInfo(response);
            MyApplication.getInstance().setLoggedIn(true);
        } else {
            MyApplication.getInstance().setLoggedIn(false);
        }
        activity.enterApp();
    }

    @Override
    public void onError(String message) {
        // A network error is treated like a rejected login, with no retry dialog.
        MyApplication.getInstance().setLoggedIn(false);
        activity.enterApp();
    }
}
