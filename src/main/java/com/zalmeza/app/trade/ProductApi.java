/*
 * Sends product requests over two transports. Most methods serialize a string map with
 * ResponseParser.toJsonString and post it through VolleyHelper.sendRequest. listProducts instead
 * adds a service key to the map and sends it through the shared SoapClient instance. It wraps the
 * VolleyCallback in a ProductCallback, so its callers receive results through the same callback
 * type as the other methods. No state is kept between calls.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.SoapClient;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 产品交易路由：购买记录、理财详情、产品协议、理财产品查询、下单。
 */
public class ProductApi {

    /**
     * Takes no lhxx or token, so the body holds cpdm alone.
     */
    public void queryPurchaseRecords(String tag, VolleyCallback callback, String cpdm) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("cpdm", cpdm);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/cpgmjlcx", json, callback);
    }

    /**
     * cpdm is always put; lhxx and token only when non-null.
     */
    public void queryProductDetail(String tag, VolleyCallback callback, String cpdm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("cpdm", cpdm);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/lcxqcx", json, callback);
    }

    // Only cpdm is sent; the remaining parameters are ignored.
    public void queryProductDocs(String tag, VolleyCallback callback, String cpdm, String xylx, String xymc, String lhxx, String token, String xysl, String xypx, String xysx, String bm) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("cpdm", cpdm);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/cpxycx", json, callback);
    }

    /**
     * Every filter here is optional, so a call with all arguments null sends a map holding just
     * the service key.
     */
    public void listProducts(String tag, VolleyCallback callback, String cpdm, String cpmc, String cpzt, String rxbz, String jpbz, String mysl, String dqys, String jtkh, String bm, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("service", "A0200060");
        if (cpdm != null) params.put("cpdm", cpdm);
        if (cpmc != null) params.put("cpmc", cpmc);
        if (cpzt != null) params.put("cpzt", cpzt);
        if (rxbz != null) params.put("rxbz", rxbz);
        if (jpbz != null) params.put("jpbz", jpbz);
        if (mysl != null) params.put("mysl", mysl);
        if (dqys != null) params.put("dqys", dqys);
        if (jtkh != null) params.put("jtkh", jtkh);
        if (bm != null) params.put("bm", bm);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        // ProductCallback forwards onSuccess and onError unchanged, so the caller's callback
        // receives the raw result or error string.
        SoapClient.getInstance().send(params, new ProductCallback(this, callback));
    }

    public void placeOrder(String tag, VolleyCallback callback,
                            String jyzh, String jymm, String cpdm, String cplx,
                            String sjje, String xnje, String jysl, String txll, String ewsybz,
                            String ddly, String sffs, String lhxx, String token) {
        // jyzh, jymm, cpdm, cplx, sjje and jysl are always put. xnje, txll, ewsybz, ddly and sffs
        // join lhxx and token as optional keys dropped when null.
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("jymm", jymm);
        params.put("cpdm", cpdm);
        params.put("cplx", cplx);
        params.put("sjje", sjje);
        if (xnje != null) params.put("xnje", xnje);
        params.put("jysl", jysl);
        if (txll != null) params.put("txll", txll);
        if (ewsybz != null) params.put("ewsybz", ewsybz);
        if (ddly != null) params.put("ddly", ddly);
        if (sffs != null) params.put("sffs", sffs);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/xd", json, callback);
    }
}
