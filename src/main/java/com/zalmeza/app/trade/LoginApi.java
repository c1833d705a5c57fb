/*
 * Sends a login request with a sparse JSON body. Only sfbz is always put, and every other field is
 * added only when non-null. The map is then serialized with ResponseParser.toJsonString and posted
 * through VolleyHelper.sendRequest.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 登录路由。
 */
public class LoginApi {

    public void login(String tag, VolleyCallback callback,
                       String sfbz, String dlzh, String dlmm,
                       String sflx, String sfzh,
                       String lhxx, String token, String khdlx,
                       String sbxh, String dlzhAlt, String uuid) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("sfbz", sfbz);
        // The dlzhAlt put comes after this one, so the order matters. Moving the dlzhAlt line
        // above this one would let dlzh win instead.
        if (dlzh != null) params.put("dlzh", dlzh);
        if (dlmm != null) params.put("dlmm", dlmm);
        if (sflx != null) params.put("sflx", sflx);
        if (sfzh != null) params.put("sfzh", sfzh);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        if (khdlx != null) params.put("khdlx", khdlx);
        if (sbxh != null) params.put("sbxh", sbxh);
        // A non-null dlzhAlt overrides dlzh under the same key.
        if (dlzhAlt != null) params.put("dlzh", dlzhAlt);
        if (uuid != null) params.put("uuid", uuid);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/login", json, callback);
    }
}
