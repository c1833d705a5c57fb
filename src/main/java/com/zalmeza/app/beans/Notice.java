/*
 * Reads notices straight from the response's fhxx array, one object per element. Title, id,
 * content and sequence are kept as strings in array order.
 */
package com.zalmeza.app.beans;

import java.util.ArrayList;
import java.util.List;

import com.zalmeza.app.utils.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class Notice {

    private String noticeId;
    private String sequence;
    private String title;
    private String content;

    /**
     * Returns an empty list when the array is missing or empty. The sequence value is stored but
     * not used to reorder the list.
     */
    public static List parseList(String json) {
        List list = new ArrayList();
        JSONArray comm = ResponseParser.getFhxxArray(json);
        if (comm != null && comm.length() > 0) {
            for (int i = 0; i < comm.length(); i++) {
                JSONObject src = comm.optJSONObject(i);
                Notice current = new Notice();
                current.title = src.optString("bt");
                current.noticeId = src.optString("id");
                current.content = src.optString("nr");
                current.sequence = src.optString("xh");
                list.add(current);
            }
        }

        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
