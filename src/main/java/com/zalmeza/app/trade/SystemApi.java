/*
 * Sends system-wide requests over two transports. The service-code calls put a service key into a
 * string map and hand it to the shared SoapClient instance with the caller's SoapCallback.
 * queryTradeSummary instead serializes its map with ResponseParser.toJsonString and posts it
 * through VolleyHelper.sendRequest. None of the methods keeps state or depends on another being
 * called first.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.R;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.net.SoapClient;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统公共接口（A00000xx）及 tjcx 查询。
 */
public class SystemApi {

    /**
     * A0000001：携带客户端版本与平台信息。
     */
    public void getVersionInfo(SoapCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "A0000001");
        params.put("APP_ID", "0");
        // Both version values are read from string resources at call time through
        // MyApplication.getAppContext(), so that context must be available before this method
        // runs.
        params.put("APP_VERSION", MyApplication.getAppContext().getString(R.string.version_name));
        params.put("APP_INNER_VERSION", MyApplication.getAppContext().getString(R.string.version_code));
        params.put("SYS_PLATFORM", "1");
        SoapClient.getInstance().send(params, callback);
    }

    /**
     * A0000005：按展示类型代码查询。
     */
    public void queryShowType(String showTypeCode, SoapCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "A0000005");
        params.put("SHOW_TYPE_CODE", showTypeCode);
        SoapClient.getInstance().send(params, callback);
    }

    /**
     * tjcx 查询，交易账号传空。
     */
    public void queryTradeSummary(String tag, VolleyCallback callback) {
        // Takes no account or token argument, so every call sends the same one-key body.
        Map<String, String> params = new HashMap<>();
        params.put("jyzh", "");
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/tjcx", json, callback);
    }

    /**
     * A0000002：无额外参数的服务请求。
     *
     * @param callback 业务结果回调。
     */
    public void getNotice(SoapCallback callback) {
        // Carries only the service key, like getActivities.
        Map<String, String> params = new HashMap<>();
        params.put("service", "A0000002");
        SoapClient.getInstance().send(params, callback);
    }

    /**
     * A0000004：无额外参数的服务请求。
     */
    public void getActivities(SoapCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "A0000004");
        SoapClient.getInstance().send(params, callback);
    }

}
