/*
 * Builds bank card records from the first inner array of the response's comm data, one object per
 * JSON entry. Card number, bank names, icon, limits, status and a validation flag are all kept as
 * raw strings. parseList is the only producer and the getters expose the fields; cardId is set
 * through its setter while the other fields are assigned directly.
 */
package com.zalmeza.app.beans;

import java.util.ArrayList;
import java.util.List;

import com.zalmeza.app.utils.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class BankCard {

    private String bankCardNum;//	卡号 ,
    private String cardId;//	绑卡ID ,
    private String bankCode;//	银行代码 ,
    private String bindTime;//	绑卡时间 ,
    private String bankName;//	银行名称 ,
    private String bankFullName;//	银行全称 ,
    private String bankIcon;//	银行图标 ,
    private String singleQuota;//	单笔限额 ,
    private String dayLimit;//	日累计限额 ,
    private String status; //"状态",
    private String mobaoValidate;

    /**
     * Never returns null. The result is an empty raw List of BankCard when the comm data or its
     * first array is missing or empty.
     */
    public static List parseList(String json) {
        List list = new ArrayList();
        JSONArray comm = ResponseParser.getAnswerCommData(json);
        if (comm != null && comm.length() > 0) {
            JSONArray typedArray = comm.optJSONArray(0);
            if (typedArray != null && typedArray.length() > 0) {

                for (int i = 0; i < typedArray.length(); i++) {

                    JSONObject src = typedArray.optJSONObject(i);
                    // Elements that are not JSON objects make optJSONObject return null and are
                    // skipped, so the list can be shorter than the array. For example, three
                    // elements with a number in the middle yield two cards.
                    if (src != null) {
                        BankCard current = new BankCard();

                        current.setCardId(src.optString("CARD_ID"));
                        current.bankIcon = src.optString("BANK_ICON");
                        current.bankCode = src.optString("BANK_CODE");
                        current.bankName = src.optString("BANK_NAME");
                        current.bankFullName = src.optString("BANK_FNAME");
                        current.bindTime = src.optString("BIND_TIME");
                        current.bankCardNum = src.optString("BANK_CARD_NUM");
                        current.dayLimit = src.optString("DAY_LIMIT");
                        // Limits and status stay as the server's strings, and nothing here checks
                        // or converts them, so callers must parse them before comparing amounts.
                        current.singleQuota = src.optString("SINGLE_QUOTA");
                        current.status = src.optString("STATUS");
                        current.mobaoValidate = src.optString("MOBAO_VALIDATE");

                        list.add(current);
                    }
                }
            }
        }
        return list;
    }

    public String getMobaoValidate() {
        return mobaoValidate;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getSingleQuota() {
        return singleQuota;
    }

    public String getDayLimit() {
        return dayLimit;
    }


}
