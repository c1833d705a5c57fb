/*
 * Volley string request that sends caller-supplied text as the request body instead of form
 * parameters. The body is encoded with the request's parameter encoding and labelled as JSON, and
 * the response still arrives as a string through StringRequest.
 */
package com.zalmeza.app.net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

class BodyStringRequest extends StringRequest {
    private final String body;

    BodyStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    /**
     * The body is JSON text, so it is sent as that rather than as form-encoded parameters.
     */
    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + getParamsEncoding();
    }

    @Override
    public byte[] getBody() {
        byte[] b = null;
        try {
            b = body.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException E) {
        }
        return b;
    }
}
