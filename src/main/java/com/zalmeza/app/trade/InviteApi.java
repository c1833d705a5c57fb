/*
 * Sends invite-code requests. Each method builds a string map, serializes it with
 * ResponseParser.toJsonString and posts it through VolleyHelper.sendRequest to its own route,
 * reporting through the callback. The methods hold no state. The query is keyed by yqm alone,
 * while binding and updating both carry dlzh.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 邀请码路由：查询记录、绑定、修改。
 */
public class InviteApi {

    /**
     * Only yqm is always put; lhxx and token are left out when null.
     */
    public void queryInviteRecords(String tag, VolleyCallback callback,
                                    String yqm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("yqm", yqm);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/khjlcx", json, callback);
    }

    /**
     * dlzh and yqm are always put, even when null.
     */
    public void bindInviteCode(String tag, VolleyCallback callback,
                                String dlzh, String yqm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("dlzh", dlzh);
        params.put("yqm", yqm);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/khjlbd", json, callback);
    }

    /**
     * yyqm and xyqm are both put unconditionally, so the body always carries both keys alongside
     * dlzh.
     */
    public void updateInviteCode(String tag, VolleyCallback callback,
                                  String dlzh, String yyqm, String xyqm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("dlzh", dlzh);
        params.put("yyqm", yyqm);
        params.put("xyqm", xyqm);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/khjlxg", json, callback);
    }
}
