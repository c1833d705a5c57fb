/*
 * Sends the holding-summary request and maps holding status codes to display text. The two methods
 * are independent: the first posts a JSON body via VolleyHelper, and the second is a pure lookup
 * with no network call.
 */
package com.zalmeza.app.trade;

import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.net.VolleyHelper;
import com.zalmeza.app.utils.ResponseParser;

/**
 * 持仓相关路由：理财持仓查询。
 */
public class HoldingApi {

    /**
     * mysl and dqys are always put along with jyzh, even when null.
     */
    public void queryHoldingSummary(String tag, VolleyCallback callback,
                                      String jyzh, String mysl, String dqys, String lhxx, String token) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("jyzh", jyzh);
        params.put("mysl", mysl);
        params.put("dqys", dqys);
        if (lhxx != null) params.put("lhxx", lhxx);
        if (token != null) params.put("token", token);
        String json = ResponseParser.toJsonString(params);
        VolleyHelper.sendRequest(tag, "https://trade.example:21900/api/trade/lccccx", json, callback);
    }

    /**
     * 持仓投资状态码转文字；无法解析或未知的状态码原样返回。
     */
    public String getStatusText(String zt) {
        // Integer.parseInt throws NumberFormatException for null, blank or non-numeric input. The
        // catch swallows it and falls through to return zt unchanged. For example, "4" gives 计息中,
        // "abc" returns "abc", null returns null, and "16" parses but matches no branch, so it
        // returns "16".
        try {
            int ztInt = Integer.parseInt(zt);
            if (ztInt == 0 || ztInt == 1 || ztInt == 2) return "投资处理中";
            if (ztInt == 3) return "投资处理失败";
            if (ztInt == 4) return "计息中";
            if (ztInt == 5 || ztInt == 6 || ztInt == 7 || ztInt == 8) return "投资处理失败";
            if (ztInt == 9) return "还款中";
            if (ztInt == 10) return "投资结束";
            if (ztInt == 11) return "还款中";
            if (ztInt == 12) return "投资结束";
            if (ztInt == 13) return "还款中";
            if (ztInt == 14) return "投资结束";
            if (ztInt == 15) return "投资处理失败";
        } catch (Exception ignored) {}
        return zt;
    }
}
