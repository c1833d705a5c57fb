/*
 * Sends SMS-code requests. Each method builds a string map, serializes it with
 * ResponseParser.toJsonString and posts it via VolleyHelper.sendRequest, with the outcome reported
 * only through the callback.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 短信验证码路由：获取验证码、校验验证码。
 */
public class SmsApi {

    /**
     * sjhm is always put; lhxx and token only when non-null.
     */
    public void requestSmsCode(String tag, VolleyCallback callback,
                                String lhxx, String token, String sjhm) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        params.put("sjhm", sjhm);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/yzmhq", json, callback);
    }

    /**
     * Sends the same sjhm key as requestSmsCode plus yzm, both always put.
     */
    public void verifySmsCode(String tag, VolleyCallback callback,
                               String lhxx, String token, String sjhm, String yzm) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        params.put("sjhm", sjhm);
        params.put("yzm", yzm);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/yzmjy", json, callback);
    }
}
