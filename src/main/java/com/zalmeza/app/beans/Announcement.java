/*
 * Reads announcements from the first inner array of the response's comm data. It produces one
 * object per entry, keeping the title, link, content, validity window and id as strings.
 */
package com.zalmeza.app.beans;

import java.util.ArrayList;
import java.util.List;

import com.zalmeza.app.utils.ResponseParser;
import org.json.JSONArray;
import org.json.JSONObject;

public class Announcement {

    private String title;
    private String linked;
    private String content;
    private String effectiveStartTime;
    private String effectiveEndTime;
    private String activeId;

    /**
     * Never returns null. The result is an empty raw List when the comm data or its first array is
     * missing or empty. Only index 0 of the comm data is read, so any later arrays are ignored.
     */
    public static List parseList(String json) {
        List list = new ArrayList();
        JSONArray comm = ResponseParser.getAnswerCommData(json);
        if (comm != null && comm.length() > 0) {
            JSONArray typedArray = comm.optJSONArray(0);

            if (typedArray != null && typedArray.length() > 0) {

                for (int i = 0; i < typedArray.length(); i++) {

                    Announcement current = new Announcement();

                    JSONObject src = typedArray.optJSONObject(i);
                    current.effectiveEndTime = src.optString("EFFECTIVE_END_TIME");
                    current.activeId = src.optString("ACTIVE_ID");
                    current.content = src.optString("CONTENT");
                    current.linked = src.optString("LINKED");
                    current.effectiveStartTime = src.optString("EFFECTIVE_START_TIME");
                    current.title = src.optString("TITLE");
                    // The list keeps the order of the JSON array.
                    list.add(current);
                }
            }
        }
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getLinked() {
        return linked;
    }

    public String getContent() {
        return content;
    }
}
