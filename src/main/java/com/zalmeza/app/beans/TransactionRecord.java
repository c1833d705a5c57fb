/*
 * Reads transaction rows from the response's fhxx array, keeping the type code, amount, serial
 * number, time and remark as strings. It also turns the numeric type code into a label for
 * display.
 */
package com.zalmeza.app.beans;

import java.util.ArrayList;
import java.util.List;

import com.zalmeza.app.utils.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 交易记录列表项
 */
public class TransactionRecord {

    private String type;// 0（支付订单）；1（订单退款）；2（产品收益还款）；3（账户充值）；4（提现）,
    private String amount;// 金额,
    private String serialNo;// 流水号,
    private String sendTime;// 发送时间,
    private String remark; // 备注,

    public static List parseList(String json) {
        List list = new ArrayList();
        JSONArray typedArray = ResponseParser.getFhxxArray(json);

        // Only null is guarded here. An empty array just skips the loop, and elements that are not
        // objects are dropped, so the list may be shorter than the array.
        if (typedArray != null) {
            for (int i = 0; i < typedArray.length(); i++) {

                JSONObject src  = typedArray.optJSONObject(i);
                if(src != null) {
                    TransactionRecord current = new TransactionRecord();
                    current.type = src.optString("lx");
                    current.amount = src.optString("je");
                    current.serialNo = src.optString("lsh");
                    current.sendTime = src.optString("fssj");
                    current.remark = src.optString("bz");

                    list.add(current);
                }
            }
        }
        return list;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        String name = null;
        // Codes 0 to 4 map to labels. Any other value, including the empty string left by a
        // missing lx key, leaves name null, so callers must handle a null label.
        switch (type) {
            case "0":
                name = "支付订单";// 业务类型 核取 0：支付订单 1：订单退款 2：还款 3：账户充值 4：提现
                break;
            case "1":
                name = "订单退款";
                break;
            case "2":
                name = "产品收益还款";
                break;
            case "3":
                name = "账户充值";
                break;
            case "4":
                name = "提现";
                break;
        }
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getRemark() {
        return remark;
    }
}
