/*
 * Builds and sends account requests. Each method copies its arguments into a string map, turns the
 * map into JSON with ResponseParser.toJsonString and posts it through VolleyHelper.sendRequest to
 * its own trade route, passing tag and callback through unchanged. The methods share no state and
 * need no call order, and the result arrives only through the callback. Keys a method treats as
 * required are put even when the argument is null. lhxx and token, plus a few per-method extras,
 * are left out of the map when null.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 账户相关路由：账户查询、交易密码、实名信息、开户。
 */
public class AccountApi {

    /**
     * 查询账户信息。
     *
     * @param jyzh   交易账号
     * @param token  令牌
     */
    public void queryAccountInfo(String tag, VolleyCallback callback,
                                  String jyzh, String lhxx, String token) {
        // Sends only jyzh plus optional lhxx and token. For example, jyzh "A1" with null lhxx and
        // token yields a one-key map.
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/zhxxcx", json, callback);
    }

    /**
     * 设置交易密码。
     */
    public void setTradePassword(String tag, VolleyCallback callback,
                                  String jyzh, String jymm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("jymm", jymm);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/jymmcz", json, callback);
    }

    /**
     * 修改交易密码。
     */
    public void changeTradePassword(String tag, VolleyCallback callback,
                                     String jyzh, String yjymm, String xjymm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        // yjymm is optional here while xjymm is always put, so a call with null yjymm sends a body
        // without the yjymm key.
        if (yjymm != null) params.put("yjymm", yjymm);
        params.put("xjymm", xjymm);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/jymmxg", json, callback);
    }

    /**
     * 提交客户姓名与证件号。
     */
    public void bindUnionCard(String tag, VolleyCallback callback,
                               String jyzh, String jymm, String khxm, String sfzh, String lhxx, String token) {
        // jyzh, jymm, khxm and sfzh are all put unconditionally, so the body always carries those
        // four keys, even when an argument is null.
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("jymm", jymm);
        params.put("khxm", khxm);
        params.put("sfzh", sfzh);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/lyhkh", json, callback);
    }

    /**
     * 开户。
     */
    public void openTradeAccount(String tag, VolleyCallback callback,
                                  String sjhm, String khxm, String sfzh, String gsd, String dlzh, String jymm, String xnje, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("sjhm", sjhm);
        params.put("khxm", khxm);
        params.put("sfzh", sfzh);
        params.put("gsd", gsd);
        params.put("dlzh", dlzh);
        params.put("jymm", jymm);
        // xnje is the only optional field besides lhxx and token. The six keys above it are always
        // present.
        if (xnje != null) params.put("xnje", xnje);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/jykh", json, callback);
    }
}
