/*
 * Handles the reply to the achievement summary request for MyAchievementActivity. Both outcomes
 * first dismiss the progress dialog tagged "MyAchievementActivityCount". A failure then offers a
 * retry dialog whose listener keeps this callback so it can reach the activity again. A success
 * fills the three summary text views from the first record.
 */
package com.zalmeza.app.activities.user;

import com.zalmeza.app.R;
import com.zalmeza.app.net.SoapCallback;
import com.zalmeza.app.utils.ResponseParser;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;
import com.welvirio.lib.views.dialog.ConfirmDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class AchievementCallback implements SoapCallback {
    /**
     * The activity whose summary views are written here. The retry listener reaches the same
     * activity through this field.
     */
    final MyAchievementActivity activity;

    AchievementCallback(MyAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        CircleProgressDialog.getInstance().dismissByTag("MyAchievementActivityCount");
        ConfirmDialog.getInstance().showDialog(this.activity.context, message + this.activity.getString(R.string.please_retry), new AchievementRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        CircleProgressDialog.getInstance().dismissByTag("MyAchievementActivityCount");
        JSONArray commdata = ResponseParser.getAnswerCommData(response);
        if ((commdata != null) && (commdata.length() > 0)) {
            // The answer data is nested: the first element of the outer array is itself an array,
            // and its first object holds the totals. A missing or empty level at either depth
            // leaves the views unchanged.
            commdata = commdata.optJSONArray(0);
            if ((commdata != null) && (commdata.length() > 0)) {
                JSONObject summary = commdata.optJSONObject(0);
                // Amounts are rounded to two decimals before being placed between the fixed
                // labels; the invite count is read as an int.
                this.activity.totalSellText.setText("销售总额" + CommonUtils.roundToTwoDecimals(summary.optDouble("MANAGER_TRD_AMT")) + "（元）");
                this.activity.totalText.setText("累计佣金" + CommonUtils.roundToTwoDecimals(summary.optDouble("PROFIT_AMT")) + "（元）");
                this.activity.allUserText.setText("你已成功邀请" + summary.optInt("BIND_COUNT") + "位好友");
            }
        }

    }
}
