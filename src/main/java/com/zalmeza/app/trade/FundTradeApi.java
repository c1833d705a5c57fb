/*
 * Sends asset, record and money-movement requests. Each method copies its arguments into a string
 * map, serializes it with ResponseParser.toJsonString and posts it to a separate route through
 * VolleyHelper.sendRequest. The methods return nothing and report only through the callback. They
 * keep no state between calls, and every value, including amounts and times, travels as the string
 * the caller gave.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 交易路由：个人资产、交易记录、资产明细、提现、充值。
 */
public class FundTradeApi {

    /**
     * Queries the grzccx route with jyzh alone, plus lhxx and token when non-null.
     */
    public void queryHoldings(String tag, VolleyCallback callback,
                               String jyzh, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/grzccx", json, callback);
    }

    /**
     * qssj and zzsj are independently optional. Passing only qssj sends qssj without a zzsj key,
     * and passing neither sends just jyzh with any non-null lhxx and token.
     */
    public void queryTradeRecords(String tag, VolleyCallback callback,
                                   String jyzh, String qssj, String zzsj, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        if (qssj != null) params.put("qssj", qssj);
        if (zzsj != null) params.put("zzsj", zzsj);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/jyjlcx", json, callback);
    }

    /**
     * Handles the optional qssj and zzsj the same way as queryTradeRecords, with lx always put in
     * addition.
     */
    public void queryAssetDetails(String tag, VolleyCallback callback,
                                   String jyzh, String lx, String qssj, String zzsj, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("lx", lx);
        if (qssj != null) params.put("qssj", qssj);
        if (zzsj != null) params.put("zzsj", zzsj);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/zcmxcx", json, callback);
    }

    /**
     * jymm, yhkh and txje are always put. syf is optional, so a caller that passes null for it
     * sends no syf key.
     */
    public void withdraw(String tag, VolleyCallback callback,
                         String jyzh, String jymm, String yhkh, String txje, String syf, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("jymm", jymm);
        params.put("yhkh", yhkh);
        params.put("txje", txje);
        if (syf != null) params.put("syf", syf);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/tx", json, callback);
    }

    /**
     * Unlike withdraw, this also always sends yhdm, and czje takes the place of txje. syf stays
     * optional.
     */
    public void recharge(String tag, VolleyCallback callback,
                         String jyzh, String jymm, String yhkh, String yhdm, String czje, String syf, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("jymm", jymm);
        params.put("yhkh", yhkh);
        params.put("yhdm", yhdm);
        params.put("czje", czje);
        if (syf != null) params.put("syf", syf);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/cz", json, callback);
    }
}
