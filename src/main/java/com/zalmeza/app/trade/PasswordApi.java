/*
 * Sends login-password requests. Each method fills a string map, serializes it with
 * ResponseParser.toJsonString and posts it via VolleyHelper.sendRequest to its own route, with
 * results arriving only through the callback.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 密码管理路由：登录密码设置/修改。
 */
public class PasswordApi {

    public void setLoginPassword(String tag, VolleyCallback callback,
                                  String dlzh, String xdlmm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        // lhxx and token are put first here, but a HashMap keeps no insertion order, so the order
        // of these puts has no effect on the map.
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        params.put("dlzh", dlzh);
        params.put("xdlmm", xdlmm);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/dlmmcz", json, callback);
    }

    /**
     * Differs from setLoginPassword only by the added ydlmm key, always put, and the dlmmxg route.
     */
    public void modifyLoginPassword(String tag, VolleyCallback callback,
                                     String dlzh, String ydlmm, String xdlmm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        params.put("dlzh", dlzh);
        params.put("ydlmm", ydlmm);
        params.put("xdlmm", xdlmm);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/dlmmxg", json, callback);
    }
}
