/*
 * Posts a JSON body to url through the application's shared queue. Any request still pending under
 * the same code is cancelled first, so an earlier pending request with that code does not deliver
 * its response.
 */
package com.zalmeza.app.net;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.zalmeza.app.base.MyApplication;

public class VolleyHelper {
    public static void sendRequest(String code, String url, String jsonRequest, VolleyCallback callback) {
        MyApplication.cancelRequests(code);
        StringRequest jsonObjectReq = new BodyStringRequest(Request.Method.POST, url,
                new VolleyResponseListener(callback),
                new VolleyErrorListener(callback),
                jsonRequest);

        jsonObjectReq.setTag(code);
        MyApplication.addToRequestQueue(jsonObjectReq);
    }
}
