/*
 * Callback for VolleyHelper.sendRequest, receiving the response text or an error message.
 */
package com.zalmeza.app.net;

public interface VolleyCallback {
    void onSuccess(String response);

    void onError(String errorMessage);
}
