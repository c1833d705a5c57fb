/*
 * Maps the first fhxx object of a response onto a customer record that holds name, phone, id card,
 * amount, company code, status and two flag strings. Only the sale flag has a getter.
 */
package com.zalmeza.app.beans;

import org.json.JSONObject;

import com.zalmeza.app.utils.ResponseParser;

/**
 * 用户基本信息
 */
public class CustomerInfo {

    private String name;// "xm"
    private String phone; // "sjhm"
    private String idCard;// "sfzh"
    private String virtualAmount;// "xnje"
    private String companyCode;// "gsd"
    private String accountStatus;// "zhzt"
    private String vipFlag;// "yhbz"
    private String saleFlag;// "xsbz"

    public static CustomerInfo parse(String json) {

        // Unlike AccountBalance.parse, a missing object yields null rather than an empty instance.
        // Callers must null-check the result before calling getSaleFlag.
        JSONObject customerInfo = ResponseParser.getFirstFhxx(json);
        if (customerInfo == null) {
            return null;
        }
        CustomerInfo target = new CustomerInfo();
        target.name = customerInfo.optString("xm");
        target.phone = customerInfo.optString("sjhm");
        target.idCard = customerInfo.optString("sfzh");
        target.virtualAmount = customerInfo.optString("xnje");
        target.companyCode = customerInfo.optString("gsd");
        target.accountStatus = customerInfo.optString("zhzt");
        target.vipFlag = customerInfo.optString("yhbz");
        target.saleFlag = customerInfo.optString("xsbz");

        return target;
    }

    public String getSaleFlag() {
        return saleFlag;
    }
}
