/*
 * Holds one order row, built by jsonToList from each element of the response's fhxx array. Fields
 * are raw strings, and the getters and setters are named after the JSON keys, for example getCpdm
 * for cpdm. The class is Serializable, so its String fields can go through standard Java
 * serialization. A helper method reformats compact yyyyMMdd strings for display.
 */
package com.zalmeza.app.beans;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.zalmeza.app.utils.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderBean implements Serializable {

    private String productCode;//产品代码
    private String productName;//"产品名称",
    private String holdPeriod;//"持有期限",
    private String holdQty;//"持有数量",
    private String yesterdayIncome;//"昨日收益",
    private String cumulativeIncome;//"累计收益",
    private String expectedIncome;//"预计收益",
    private String expectedAnnualRate;//"预计年化",
    private String dueTime;//		"到期时间",
    private String sendTime;//"发送时间",
    /**
     * Only setKsjxr fills this field and only getKsjxr reads it; jsonToList does not set it, so
     * parsed orders have it null.
     */
    private String subscriber;
    private String orderStatus; //"订单状态",
    private String orderStatusDesc;//"订单状态提示信息",
    private String orderId;//"订单Id",
    private String orderNo; //"订单编号"

    /**
     * Returns an empty list for a missing or empty array. The length is read once into len before
     * looping, each element is read as an object, and the list keeps array order.
     */
    public static List jsonToList(String json) {

        List list = new ArrayList();
        JSONArray typedArray = ResponseParser.getFhxxArray(json);
        if (typedArray != null && typedArray.length() > 0) {
            int len = typedArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject current = typedArray.optJSONObject(i);
                OrderBean info = new OrderBean();
                info.productCode = current.optString("cpdm");
                info.productName = current.optString("cpmc");
                info.holdPeriod = current.optString("cpqx");
                info.holdQty = current.optString("cysl");
                info.yesterdayIncome = current.optString("zrsy");
                info.cumulativeIncome = current.optString("ljsy");
                info.expectedIncome = current.optString("yjsy");
                info.dueTime = current.optString("dqsj");
                info.sendTime = current.optString("fssj");
                info.expectedAnnualRate = current.optString("yjnh");
                info.dueTime = current.optString("dqsj");
                info.orderStatus = current.optString("ddzt");
                info.orderStatusDesc = current.optString("ddztsm");
                info.orderId = current.optString("ddid");
                info.orderNo = current.optString("ddbh");

                list.add(info);
            }
        }

        return list;
    }

    // 格式化日期
    public String formatMotherfuckerDate(String motherfucker) {
        // Inserts dashes into an eight-digit year-month-day string. Any exception, including input
        // that does not match the pattern, goes to the catch, which returns the input unchanged,
        // so callers always get a displayable value.
        try {
            // 传进来的是一个 20150424 的.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date(); // 自己造一个date
            date = sdf.parse(motherfucker); // 将motherfucker捣腾进去, 给自己造的date赋值

            SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd");
            return ff.format(date); // 格式化解析出的日期, 得到2015-04-24
        } catch (Exception e) {
            return motherfucker; // 不管是什么情况, 都得给我把motherfucker交上去, motherfucker不能空着
        }
    }

    /**
     * Each accessor maps one JSON key to a field: for example, getDdzt returns orderStatus read
     * from ddzt, and getDqsj returns dueTime read from dqsj.
     */
    public String getCpdm() {
        return productCode;
    }

    public String getCpmc() {
        return productName;
    }

    public String getCpqx() {
        return holdPeriod;
    }

    public String getCysl() {
        return holdQty;
    }


    public String getDdbh() {
        return orderNo;
    }

    public String getDdid() {
        return orderId;
    }

    public String getDdzt() {
        return orderStatus;
    }

    public String getDdztsm() {
        return orderStatusDesc;
    }

    public String getDqsj() {
        return dueTime;
    }

    public String getFssj() {
        return sendTime;
    }

    public String getKsjxr() {
        return subscriber;
    }

    public String getLjsy() {
        return cumulativeIncome;
    }

    public String getYjnh() {
        return expectedAnnualRate;
    }

    public String getYjsy() {
        return expectedIncome;
    }

    public String getZrsy() {
        return yesterdayIncome;
    }

    /**
     * The setters let callers build or adjust an order without JSON. Each one overwrites the
     * parsed value with no checks.
     */
    public void setCpdm(String productCode) {
        this.productCode = productCode;
    }

    public void setCpmc(String productName) {
        this.productName = productName;
    }

    public void setCpqx(String holdPeriod) {
        this.holdPeriod = holdPeriod;
    }

    public void setCysl(String holdQty) {
        this.holdQty = holdQty;
    }

    public void setDdbh(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setDdid(String orderId) {
        this.orderId = orderId;
    }

    public void setDdzt(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setDdztsm(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public void setDqsj(String dueTime) {
        this.dueTime = dueTime;
    }

    public void setFssj(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setKsjxr(String subscriber) {
        this.subscriber = subscriber;
    }

    public void setLjsy(String cumulativeIncome) {
        this.cumulativeIncome = cumulativeIncome;
    }

    public void setYjnh(String expectedAnnualRate) {
        this.expectedAnnualRate = expectedAnnualRate;
    }

    public void setYjsy(String expectedIncome) {
        this.expectedIncome = expectedIncome;
    }

    public void setZrsy(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }
}
