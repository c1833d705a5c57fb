package com.zalmeza.app.net;

import com.android.volley.Response;
import com.welvirio.lib.util.AppLog;

class VolleyResponseListener implements Response.Listener {
    private final VolleyCallback callback;

    VolleyResponseListener(VolleyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // StringRequest delivers a String, so this cast holds. The body is logged, then passed on
        // unchanged.
        this.handleResponse((String) response);
    }

    public void handleResponse(String response) {
        AppLog.logError("volley",response);
        callback.onSuccess(response);
    }
}
