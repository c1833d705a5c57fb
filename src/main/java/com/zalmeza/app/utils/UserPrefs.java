/*
 * Keeps user data in the "userUtils" preferences through PrefsHelper. Login info, user info, the
 * login password and recent login names go through CryptoHelper's encrypt before saving and its
 * decrypt after loading, while the gesture-lock flag is stored as plain text. Login history is a
 * comma-joined string of up to three names that saveLoginHistory writes newest first and
 * getLoginHistory turns back into a list in the input's original order.
 */
package com.zalmeza.app.utils;

import android.content.Context;

import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class UserPrefs {

    public static void saveLoginInfo(Context context, String text) {
        PrefsHelper helper = new PrefsHelper(context);
        helper.putString("userUtils", "userLoginInfo", CryptoHelper.getInstance().encrypt(text));
    }

    public static void saveLoginHistory(Context context, List list) {
        PrefsHelper helper = new PrefsHelper(context);

        // Keeps only the last occurrence of each name: every name is added, then removed again if
        // the same name appears later, so [a,b,a] becomes [b,a]. Elements must be non-null Strings
        // because of the cast and the equals call.
        List tmpList = new ArrayList();//去重
        String loginUserName;
        for (int i = 0; i < list.size(); i++) {
            loginUserName = (String) list.get(i);
            tmpList.add(loginUserName);

            for (int j = i + 1; j < list.size(); j++) {
                if (loginUserName.equals(list.get(j))) {
                    tmpList.remove(loginUserName);
                }
            }
        }
        int length = tmpList.size();
        StringBuilder sb = new StringBuilder();//集合转化为字符串
        // The last three names are stored newest first: [a,b] becomes "b,a" and [a,b,c,d]
        // becomes "d,c,b".
        if (length <= 3) {
            for (int i = length - 1; i >= 0; i--) {
                sb.append(tmpList.get(i));
                if (i > 0) {
                    sb.append(",");
                }
            }
        } else {
            for (int i = 1; i <= 3; i++) {
                sb.append(tmpList.get(length - i));
                if (i != 3) {
                    sb.append(",");
                }
            }
        }
        helper.putString("userUtils", "loginHistory", CryptoHelper.getInstance().encrypt(sb.toString()));
    }

    //存储手势密码开关标记
    public static void setGestureLock(Context context, boolean isGesture) {
        PrefsHelper helper = new PrefsHelper(context);
        // A stored "0" means the gesture lock is on and "1" means off; hasGestureLock reads with
        // default "1", so a flag that was never set counts as off.
        if (isGesture) {
            helper.putString("userUtils", "haveGestrue", "0");
        } else {
            helper.putString("userUtils", "haveGestrue", "1");
        }
    }

    //读取手势密码开关标记
    public static boolean hasGestureLock(Context context) {
        PrefsHelper helper = new PrefsHelper(context);
        //true表示有手势密码
        return "0".equals(helper.getString("userUtils", "haveGestrue", "1"));
    }

    public static String getLoginInfo(Context context) {
        PrefsHelper helper = new PrefsHelper(context);
        // Reads with a null default, so when nothing has been saved yet, null is what goes to
        // decrypt.
        String cryptoDoubleHex = helper.getString("userUtils", "userLoginInfo", null);
        return CryptoHelper.getInstance().decrypt(cryptoDoubleHex);
    }

    public static void saveUserInfo(Context context, String text) {
        PrefsHelper helper = new PrefsHelper(context);
        helper.putString("userUtils", "userInfo", CryptoHelper.getInstance().encrypt(text));
    }

    public static String getUserInfo(Context context) {
        PrefsHelper helper = new PrefsHelper(context);
        String cryptoDoubleHex = helper.getString("userUtils", "userInfo", null);
        return CryptoHelper.getInstance().decrypt(cryptoDoubleHex);
    }


    public static void saveLoginPwd(Context context, String password) {
        PrefsHelper helper = new PrefsHelper(context);
        helper.putString("userUtils", "loginPwd", CryptoHelper.getInstance().encrypt(password));
    }

    public static String getLoginPwd(Context context) {
        PrefsHelper helper = new PrefsHelper(context);
        String cryptoDoubleHex = helper.getString("userUtils", "loginPwd", null);
        return CryptoHelper.getInstance().decrypt(cryptoDoubleHex);
    }

    public static List getLoginHistory(Context context) {
        PrefsHelper helper = new PrefsHelper(context);
        String loginHistory = helper.getString("userUtils", "loginHistory", null);
        loginHistory = CryptoHelper.getInstance().decrypt(loginHistory);
        List list = new ArrayList();
        if (!CommonUtils.isEmpty(loginHistory)) {
            // Splitting and reading backwards undo the newest-first order of saveLoginHistory: a
            // stored "d,c,b" becomes [b,c,d]. When CommonUtils.isEmpty reports the decrypted text
            // as empty, the list stays empty.
            String strUserName[] = loginHistory.split(",");
            for (int i = strUserName.length - 1; i >= 0; i--) {
                list.add(strUserName[i]);
            }
        }
        return list;
    }
}
