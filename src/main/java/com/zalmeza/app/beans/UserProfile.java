/*
 * Maps the first fhxx object of a response onto a profile holding the avatar, user name and
 * nickname, plus the assigned manager's name, phone and invite code. Only the manager fields have
 * getters.
 */
package com.zalmeza.app.beans;

import org.json.JSONObject;

import com.zalmeza.app.utils.ResponseParser;

public class UserProfile {

    private String avatar;
    private String username;
    private String nickname;
    private String managerName;
    private String managerPhone;
    private String managerInviteCode;

    /**
     * Never returns null. Without an fhxx object every field stays null, which follows the same
     * convention as AccountBalance.parse and differs from CustomerInfo.parse.
     */
    public static UserProfile parse(String json) {
        UserProfile userProfile = new UserProfile();

        JSONObject firstFhxx = ResponseParser.getFirstFhxx(json);

        if (firstFhxx != null) {
            userProfile.avatar = firstFhxx.optString("tx");
            userProfile.managerInviteCode = firstFhxx.optString("khjlyqm");
            userProfile.managerName = firstFhxx.optString("khjlmc");
            userProfile.managerPhone = firstFhxx.optString("khjlsjh");
            userProfile.username = firstFhxx.optString("yhm");
            userProfile.nickname = firstFhxx.optString("nc");
        }

        return userProfile;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getManagerInviteCode() {
        return managerInviteCode;
    }
}
