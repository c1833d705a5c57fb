/*
 * Holds the fields of a login result and converts them in both directions. parse reads the first
 * fhxx object of a response into a LoginUser, and buildLoginResponse writes a LoginUser back out
 * as a response-shaped JSON string using the same five keys that parse reads.
 * getMaskedLoginAccount hides part of the account for display.
 */
package com.zalmeza.app.beans;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalmeza.app.utils.ResponseParser;

/**
 * 登录时服务器返回的 用户信息
 */
public class LoginUser {

    private String inviteCode; //邀请码
    private String companyCode; //公司代码
    private String loginAccount; //登录账号
    private String managerFlag;// 客户经理标志
    private String tradeAccount;// 交易账户

    /**
     * Produces an object with two arrays: cljg, holding one entry with a fixed code and success
     * message, and fhxx, holding one item with the user's fields. Any JSONException from put
     * propagates to the caller.
     */
    public static String buildLoginResponse(LoginUser loginUser) throws JSONException {

        JSONObject data = new JSONObject();

        JSONArray cljg = new JSONArray();
        JSONObject cljgDetail = new JSONObject();
        cljgDetail.put("code", "MP1B000000");
        cljgDetail.put("message", "登录成功");
        cljg.put(cljgDetail);
        data.put("cljg", cljg);

        JSONArray fhxx = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("dlzh", loginUser.loginAccount);
        item.put("gsd", loginUser.companyCode);
        item.put("jyzh", loginUser.tradeAccount);
        item.put("khjlbz", loginUser.managerFlag);
        item.put("yqm", loginUser.getInviteCode());

        fhxx.put(item);

        data.put("fhxx", fhxx);

        return data.toString();
    }

    /**
     * Returns null when no fhxx object is found, so a null result means the response carried no
     * user data.
     */
    public static LoginUser parse(String json) {

        LoginUser loginUser = null;

        JSONObject fhxx = ResponseParser.getFirstFhxx(json);
        if (fhxx != null) {
            loginUser = new LoginUser();
            loginUser.inviteCode = fhxx.optString("yqm");
            loginUser.companyCode = fhxx.optString("gsd");
            loginUser.loginAccount = fhxx.optString("dlzh");
            loginUser.managerFlag = fhxx.optString("khjlbz");
            loginUser.tradeAccount = fhxx.optString("jyzh");
        }

        return loginUser;
    }


    public String getManagerFlag() {
        return managerFlag;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public String getTradeAccount() {
        return tradeAccount;
    }

    public String getLoginAccount() {
        return loginAccount;
    }


    public String getMaskedLoginAccount() {
        String acc = this.loginAccount;

        // Accounts of seven or more characters have indexes 3 to 6 masked; for example,
        // "abcdefghij" becomes "abc****hij". Shorter accounts come back unchanged, and a null
        // loginAccount is not guarded here.
        if (acc.length() >= 7) {
            char[] mosaic = acc.toCharArray();//Returns: a new character array containing the same characters (in the same order) as this String
            for (int i = 3; i < 7; i++) {
                mosaic[i] = '*'; //将第4到第7个字符替换为*号
            }
            return new String(mosaic);

        } else {
            return acc;
        }

    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

}
