/*
 * Shows a titled message screen whose initViews sets nothing up and whose onResume only defers to
 * the base class.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;

/**
 * 消息
 *
 */
public class MessageActivity extends BaseActivity {


    @Override
    public void initViews() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       showTitle(R.layout.activity_message, getString(R.string.title_activity_message), true);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }
}
