/*
 * Adapts a SoapCallback to a VolleyCallback: each SOAP success or error string is forwarded
 * unchanged to the wrapped callback, which is fixed at construction.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.net.VolleyCallback;

class ProductCallback implements SoapCallback {
    private final VolleyCallback callback;

    ProductCallback(ProductApi api, VolleyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        this.callback.onSuccess(result);
    }

    @Override
    public void onError(String error) {
        this.callback.onError(error);
    }
}
