/*
 * Turns any Volley error into onError with the same fixed network-error text. The error's details
 * are not passed on.
 */
package com.zalmeza.app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {
    private final VolleyCallback callback;

    VolleyErrorListener(VolleyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError("网络错误，");
    }
}
