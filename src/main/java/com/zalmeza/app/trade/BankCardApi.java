/*
 * Sends bank-card requests. Each method fills a string map from its arguments, serializes it with
 * ResponseParser.toJsonString and posts it via VolleyHelper.sendRequest to a route of its own,
 * with the reply delivered to the given callback. The methods hold no state and can be called in
 * any order.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 银行卡路由：查询、绑定、转账。
 */
public class BankCardApi {

    /**
     * 查询可用银行卡。
     *
     * @param czlx 操作类型
     */
    public void queryBankCards(String tag, VolleyCallback callback,
                               String czlx, String lhxx, String token) {
        // czlx is always put; only lhxx and token are dropped when null.
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("czlx", czlx);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/zcyhkcx", json, callback);
    }

    /**
     * Always sends jyzh, yhkh and zzje to the yzyhk route. zzje is taken as a string, so any
     * formatting of it is left to the caller.
     */
    public void bindBankCardTransfer(String tag, VolleyCallback callback,
                                      String jyzh, String yhkh, String zzje, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("yhkh", yhkh);
        params.put("zzje", zzje);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/yzyhk", json, callback);
    }

    /**
     * 绑定银行卡。
     */
    public void bindBankCard(String tag, VolleyCallback callback,
                              String jyzh, String jymm, String sjhm, String yhkh, String yhdm, String khh, String khhszsf, String khhszcs, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("jymm", jymm);
        params.put("sjhm", sjhm);
        params.put("yhkh", yhkh);
        params.put("yhdm", yhdm);
        // khh, khhszsf and khhszcs are optional and dropped when null, while the five keys above
        // are always put.
        if (khh != null) params.put("khh", khh);
        if (khhszsf != null) params.put("khhszsf", khhszsf);
        if (khhszcs != null) params.put("khhszcs", khhszcs);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/bdyhk", json, callback);
    }
}
