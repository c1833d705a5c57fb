/*
 * Runs one tick of the button countdown on the cash screen. While seconds remain, it decrements
 * them, keeps the button disabled and labelled with the count, and reposts activity.countdownTask
 * after 1000 ms. At zero it re-enables the button and restores its label.
 */
package com.zalmeza.app.activities.assets;

import com.zalmeza.app.R;
import com.zalmeza.app.utils.ButtonStyle;

//验证码倒计时
class CountdownTickRunnable implements Runnable
{
    final CashActivity activity;

    CountdownTickRunnable(CashActivity parent) 
    {
        activity=parent;
    }

    @Override
    public void run()
    {
        // For example, at 1 this tick shows 0 and reposts, and the next tick sees 0 and resets the
        // button.
        if(activity.countdownSeconds>0)
        {
            activity.countdownSeconds--;
            ButtonStyle.setRectButtonStyle(activity.context, activity.getVertifyButton, false);
            activity.getVertifyButton.setText(activity.countdownSeconds+activity.getString(R.string.second));
            activity.countdownHandler.postDelayed(activity.countdownTask,1000);
        }
        else
        {
            ButtonStyle.setRectButtonStyle(activity.context, activity.getVertifyButton, true);
            activity.getVertifyButton.setText(activity.getText(R.string.btn_get_vertify));
            activity.countdownHandler.removeCallbacks(activity.countdownTask);
        }
    }
}
