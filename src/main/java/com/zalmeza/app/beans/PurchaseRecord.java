/*
 * Turns each object in the response's fhxx array into a purchase record of amount, account and
 * time. It also renders a display sentence with the buyer's account partly masked.
 */
package com.zalmeza.app.beans;

import java.util.ArrayList;
import java.util.List;

import com.zalmeza.app.utils.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseRecord { // 购买记录

    private String amount; // 购买的资产数额
    private String account; // 购买的用户账号
    private String orderTime; // 购买时间

    /**
     * Elements that are not objects are skipped, and a missing or empty array gives an empty list.
     */
    public static List parseList(String json) {
        List list = new ArrayList();

        JSONArray typedArray = ResponseParser.getFhxxArray(json);
        if (typedArray != null && typedArray.length() > 0) {
            for (int i = 0; i < typedArray.length(); i++) {

                JSONObject src = typedArray.optJSONObject(i);
                if (src != null) {
                    PurchaseRecord current = new PurchaseRecord();
                    current.amount = src.optString("ddje");
                    current.orderTime = src.optString("ddsj");
                    current.account = src.optString("khzh");

                    list.add(current);
                }
            }
        }

        return list;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getMaskedAccount() {
        String acc = this.account;

        // Masking starts only at seven characters; for example, "abcdefgh" becomes "abc****h".
        // Shorter accounts are shown in full.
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

    public String getPurchaseMessage() {
        // The amount is inserted exactly as received. For example, account "abcdefgh" with amount
        // "100" gives "用户abc****h 购买了100元。".
        return  "用户" + getMaskedAccount() + " 购买了" + amount + "元。";
    }
}
