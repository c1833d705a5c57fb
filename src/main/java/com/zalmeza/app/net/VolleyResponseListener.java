package com.zalmeza.app.net;

import com.android.volley.Response;

class VolleyResponseListener implements Response.Listener {
    private final VolleyCallback callback;

    VolleyResponseListener(VolleyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // StringRequest delivers a String, so this cast holds. The body is passed on unchanged and
        // never logged, since it carries the user's personal and account data.
        this.handleResponse((String) response);
    }

    public void handleResponse(String response) {
        callback.onSuccess(response);
    }
}
