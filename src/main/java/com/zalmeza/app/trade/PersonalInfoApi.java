/*
 * Sends a personal-info query. dlzh is always put and lhxx and token only when non-null. The map
 * is serialized with ResponseParser.toJsonString and posted through VolleyHelper.sendRequest to
 * the grxxcx route.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 个人信息路由。
 */
public class PersonalInfoApi {

    public void queryPersonalInfo(String tag, VolleyCallback callback,
                                    String dlzh, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("dlzh", dlzh);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/grxxcx", json, callback);
    }
}
