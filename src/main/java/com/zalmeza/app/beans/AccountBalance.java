/*
 * Turns a server response into one balance snapshot whose figures stay as the raw strings the
 * server sent, with no numeric parsing. parse asks ResponseParser for the first fhxx object and
 * copies its keys into the fields, and the getters then expose a subset of those fields.
 */
package com.zalmeza.app.beans;

import org.json.JSONObject;

import com.zalmeza.app.utils.ResponseParser;

/**
 * 账户余额
 */
public class AccountBalance {

    private String totalAssets; //资产
    private String balance; // 账户余额
    private String cumulativeIncome;// 累计收益
    private String yesterdayIncome;// 昨日收益
    private String availableBalance;// 可用余额
    private String repayPrincipal;// 待还款本金
    private String repayInterest;// 待还款利息
    private String repaidPrincipal;// 已还款本金
    private String repaidInterest;// 已还款利息
    private String changeIncome;

    /**
     * Always returns a non-null object. When getFirstFhxx finds no object, every field stays null,
     * so callers must null-check the getter values rather than the result itself.
     */
    public static AccountBalance parse(String json) {

        AccountBalance balance = new AccountBalance();

        JSONObject fhxx = ResponseParser.getFirstFhxx(json);
        if (fhxx != null) {
            // optString yields an empty string for a missing key, so a response that is present
            // but incomplete gives empty strings, not nulls.
            balance.balance = fhxx.optString("ye");
            balance.availableBalance = fhxx.optString("kyye");
            balance.repayPrincipal = fhxx.optString("dhkbj");
            balance.repayInterest = fhxx.optString("dhklx");
            balance.changeIncome = fhxx.optString("lbhzglssy");
            balance.cumulativeIncome = fhxx.optString("ljsy");
            balance.yesterdayIncome = fhxx.optString("zrsy");
            balance.totalAssets = fhxx.optString("zzc");
            balance.repaidPrincipal = fhxx.optString("yhkbj");
            balance.repaidInterest = fhxx.optString("yhklx");
        }

        return balance;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getBalance() {
        return balance;
    }

    public String getCumulativeIncome() {
        return cumulativeIncome;
    }

    public String getRepayPrincipal() {
        return repayPrincipal;
    }

    public String getRepayInterest() {
        return repayInterest;
    }

    public String getRepaidPrincipal() {
        return repaidPrincipal;
    }

    public String getRepaidInterest() {
        return repaidInterest;
    }
}
