/*
 * Sends a feedback entry: the method builds a string map from its arguments, serializes it with
 * ResponseParser.toJsonString and posts it through VolleyHelper.sendRequest.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 意见反馈路由。
 */
public class FeedbackApi {

    public void submitFeedback(String tag, VolleyCallback callback,
                                String dlzh, String yj, String yjlx, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("dlzh", dlzh);
        params.put("yj", yj);
        params.put("yjlx", yjlx);
        // khdlx is fixed to "Android" rather than taken from the caller, so every feedback body
        // carries that value.
        params.put("khdlx", "Android");
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/yjfk", json, callback);
    }
}
