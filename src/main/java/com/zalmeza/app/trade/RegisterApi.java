/*
 * Sends registration requests. Each method builds a string map, serializes it with
 * ResponseParser.toJsonString and posts it via VolleyHelper.sendRequest to its own route. The
 * methods share no state. The eligibility check and the registration are separate calls, and
 * nothing here makes one run before the other.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 注册路由：注册资格检测、注册确认。
 */
public class RegisterApi {

    /**
     * dlzh is always put, even when null; lhxx and token are dropped when null.
     */
    public void checkRegisterEligibility(String tag, VolleyCallback callback,
                                          String lhxx, String token, String dlzh) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        params.put("dlzh", dlzh);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/zcyz", json, callback);
    }

    /**
     * sfbz and dlzh are always put, and the other eleven fields are added only when non-null.
     * Unlike login, there is no second dlzh argument that could replace the first.
     */
    public void register(String tag, VolleyCallback callback,
                          String sfbz, String dlzh, String dlmm,
                          String sflx, String sfzh, String tjh, String yqm,
                          String lhxx, String token, String khdlx,
                          String sbxh, String bbh, String uuid) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("sfbz", sfbz);
        params.put("dlzh", dlzh);
        if (dlmm != null) params.put("dlmm", dlmm);
        if (sflx != null) params.put("sflx", sflx);
        if (sfzh != null) params.put("sfzh", sfzh);
        if (tjh != null) params.put("tjh", tjh);
        if (yqm != null) params.put("yqm", yqm);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        if (khdlx != null) params.put("khdlx", khdlx);
        if (sbxh != null) params.put("sbxh", sbxh);
        if (bbh != null) params.put("bbh", bbh);
        if (uuid != null) params.put("uuid", uuid);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/zc", json, callback);
    }
}
