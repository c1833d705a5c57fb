/*
 * Converts a JSON array the caller has already extracted into relation records, each pairing
 * another member's id with a bind time. No response unwrapping happens here, so the caller must
 * pass the array itself.
 */
package com.zalmeza.app.beans;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerRelation {

    private String customerId;//对方会员号
    private String bindTime;//绑定时间

    /**
     * typedArray must not be null, and each element is read as an object. The list keeps array
     * order and is empty for an empty array.
     */
    public static List parseList(JSONArray typedArray) {

        List list = new ArrayList();

        for (int i = 0; i < typedArray.length(); i++) {
            JSONObject src = typedArray.optJSONObject(i);
            CustomerRelation current = new CustomerRelation();
            current.setBindTime(src.optString("CUST_REL_BIND_TIME"));
            current.setCustomerId(src.optString("CUSTOMER_ID"));
            list.add(current);
        }

        return list;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }
}
