/*
 * Represents a sale product parsed from the first inner array of the response's comm data. Codes,
 * names, the holding period and its unit, rates, quantities, time fields, flags, purchase limits
 * and status are all kept as strings. parseList creates the objects and the getters expose them.
 * getHoldPeriodUnitText maps the period unit code to a Chinese unit word, and the static
 * formatDuration turns a millisecond count into a day, hour, minute and second label.
 */
package com.zalmeza.app.beans;

import java.util.ArrayList;
import java.util.List;

import com.zalmeza.app.utils.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProductInfo {

    private String productCode;
    private String productName;
    private String productType;
    private String productKeyword;
    private String holdPeriod;
    private String holdPeriodUnit;
    private String saleHoldPeriodName;
    private String otherAmount;
    private String annualRate;
    private String saleAnnualRate;
    private String dueTime;
    private String remainingQty;
    private String convertedQty;
    private String startTime;
    private String closeTime;
    private String applyTime;
    private String riskFlag;
    private String riskGrade;
    private String pxFlag;
    private String jpFlag;
    private String saleFlag;
    private String subscribeFlag;
    private String buyBaseAmount;
    private String singleBuyLimit;
    private String systemTime;
    private String productStatus;
    private String productStatusDesc;

    private String customerNo;
    private String code;
    private String principalGainNote;
    private String number;
    private String interestMethod;
    private String interestDay;
    private String sxr;


    // 将毫秒数格式化为"X天X时X分X秒"
    public static String formatDuration(long milli) {
        // Integer division first drops the sub-second part, then each unit is taken modulo the
        // next larger one, and days are not capped. For example, 90061000 ms gives 90061 s, which
        // is 1 day, 1 hour, 1 minute and 1 second: "1天1时1分1秒". A negative input gives negative
        // parts because Java's % keeps the sign, so -61000 gives "0天0时-1分-1秒".
        int hms = (int) (milli / 1000);
        int seconds = hms % 60;// seconds 秒
        int minutes = (hms / 60) % 60; //分
        int hours = (hms / (60 * 60)) % 24;// 时
        int days = hms / (60 * 60 * 24);//日
        return new StringBuilder(days + "").append("天")
                .append(hours).append("时")
                .append(minutes).append("分")
                .append(seconds).append("秒")
                .toString();

    }

    /**
     * Returns an empty list if the comm data is missing or empty, or if its first array is missing
     * or empty. Only index 0 of the comm data is read. typedArray stays null unless comm has at
     * least one element, and the second check relies on that.
     */
    public static List parseList(String json) {
        List list = new ArrayList();
        JSONArray comm = ResponseParser.getAnswerCommData(json);
        JSONArray typedArray = null;
        if (comm != null && comm.length() != 0) {
            typedArray = comm.optJSONArray(0);
        }

        if (typedArray != null && typedArray.length() != 0) {

            for (int i = 0; i < typedArray.length(); i++) {

                JSONObject src = typedArray.optJSONObject(i);
                ProductInfo current = new ProductInfo();
                // optString turns missing keys into empty strings, so a sparse product entry still
                // yields an object with every field non-null.
                current.customerNo = src.optString("JTKH");
                current.code = src.optString("BM");
                current.principalGainNote = src.optString("BDKHJLEWZJSY");
                current.number = src.optString("N");
                current.interestMethod = src.optString("JXFS");
                current.interestDay = src.optString("JXR");
                current.sxr = src.optString("SXR");
                current.productCode = src.optString("CPDM");
                current.productName = src.optString("CPMC");
                current.productType = src.optString("CPLX");
                current.riskGrade = src.optString("FXDJ");
                current.holdPeriod = src.optString("CYQX");
                current.holdPeriodUnit = src.optString("CYQXDW");
                current.saleHoldPeriodName = src.optString("XSCYQXM");
                current.otherAmount = src.optString("QTJE");
                current.annualRate = src.optString("YJNH");
                current.saleAnnualRate = src.optString("XSYJNH");
                current.dueTime = src.optString("DQSJ");
                current.remainingQty = src.optString("SYSL");
                current.convertedQty = src.optString("ZSL");
                current.startTime = src.optString("QSSJ");
                current.closeTime = src.optString("JZSJ");
                current.applyTime = src.optString("SQSJ");
                current.riskFlag = src.optString("FXBZ");
                current.pxFlag = src.optString("PXBZ");
                current.jpFlag = src.optString("JPBZ");
                current.saleFlag = src.optString("XSBZ");
                current.subscribeFlag = src.optString("RXBZ");
                current.buyBaseAmount = src.optString("GMJEJC");
                current.singleBuyLimit = src.optString("DCGMSX");
                current.systemTime = src.optString("XTSJ");
                current.productStatus = src.optString("CPZT");
                current.productKeyword = src.optString("CPGJZ");
                current.productStatusDesc = src.optString("CPZTSM");

                list.add(current);
            }

        }
        return list;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * The status stays as the raw CPZT code; its text description is stored separately in
     * productStatusDesc.
     */
    public String getProductStatus() {

        return productStatus;
    }

    public String getProductType() {
        return productType;
    }

    public String getHoldPeriod() {
        return holdPeriod;
    }

    /**
     * Maps D, M, S and Y to the words for day, month, quarter and year. Any other code falls
     * through the switch and keeps the day default, so the empty code left by a missing key reads
     * as days.
     */
    public String getHoldPeriodUnitText() {
        String unitText = "天";
        switch (getHoldPeriodUnit()) {
            case "D":
                unitText = "天";
                break;
            case "M":
                unitText = "月";
                break;
            case "S":
                unitText = "季";
                break;
            case "Y":
                unitText = "年";
                break;
        }

        return unitText;
    }

    public String getHoldPeriodUnit() {
        return holdPeriodUnit;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public String getAnnualRate() {
        return annualRate;
    }

    public String getDueTime() {
        return dueTime;
    }

    /**
     * remainingQty and convertedQty come from SYSL and ZSL as strings, so any arithmetic on them
     * needs conversion by the caller.
     */
    public String getRemainingQty() {
        return remainingQty;
    }


    public String getConvertedQty() {
        return convertedQty;
    }

    public String getStartTime() {
        return startTime;
    }


    public String getCloseTime() {
        return closeTime;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    /**
     * The base purchase amount comes from GMJEJC and the single-purchase cap from DCGMSX. Both are
     * strings, so comparing them with an entered amount requires parsing first.
     */
    public String getBuyBaseAmount() {
        return buyBaseAmount;
    }


    //单次购买上限
    public String getSingleBuyLimit() {
        return singleBuyLimit;
    }

    public String getInterestMethod() {
        return interestMethod;
    }

    public String getInterestDay() {
        return interestDay;
    }

    public String getNumber() {
        return number;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerNo() {
        return customerNo;
    }
}
