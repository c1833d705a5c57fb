/*
 * Callback for SoapClient.send, receiving the extracted response text or an error message.
 */
package com.zalmeza.app.net;

public interface SoapCallback {
    void onSuccess(String response);

    void onError(String errorMessage);
}
