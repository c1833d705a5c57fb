/*
 * Share sheet that sends a web page to WeChat. initViews reads url, title and description from the
 * launching intent and binds the two share buttons and the cancel text. shareWebpage builds a
 * webpage message with a 150 by 150 thumbnail of the launcher icon. It then sends the message
 * through the application's WeChat API and finishes this screen.
 */
package com.zalmeza.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.wxapi.WxUtil;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class ShareActivity extends BaseActivity {

    LinearLayout wechatButton;
    LinearLayout momentsButton;
    TextView cancelText;
    String shareUrl;
    String shareTitle;
    String shareDescription;

    /**
     * Appends the current time in milliseconds to the prefix; a null prefix gives the time alone.
     * Example: prefix "webpage" at 12345 ms gives "webpage12345".
     */
    private String createTransactionId(String flag) {
        if (flag == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return flag + System.currentTimeMillis();
    }

    @Override
    public void initViews() {
        wechatButton = (LinearLayout) findViewCompat(R.id.btn_share_wechat);
        momentsButton = (LinearLayout) findViewCompat(R.id.btn_share_moments);
        cancelText = (TextView) findViewCompat(R.id.tv_share_cancel);
        cancelText.setOnClickListener(backClickListener);
        Intent intent = getIntent();
        // A missing extra leaves its field null; none of these values is checked here.
        shareUrl = intent.getStringExtra("url");
        shareTitle = intent.getStringExtra("title");
        shareDescription = intent.getStringExtra("description");
        wechatButton.setOnClickListener(new ShareClickListener(this));
        momentsButton.setOnClickListener(new ShareFlagClickListener(this));
    }

    public void shareWebpage(String url, String title, String description, boolean share) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Bitmap thumb = Bitmap.createScaledBitmap(icon, 150, 150, true);
        icon.recycle();
        msg.thumbData = WxUtil.bitmapToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("webpage");
        req.message = msg;
        // When share is true, the message goes to the timeline scene; when false, it goes to the
        // chat session scene.
        req.scene = share ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstance().getWxApi().sendReq(req);
        // finish runs as soon as sendReq returns, so this screen closes whether or not the share
        // goes through.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContentWithoutTitle(R.layout.activity_share);
        // The transparent background and hidden top bar make this screen sit over the previous
        // one. A tap on the content area outside the buttons runs backClickListener, just as
        // cancelText does.
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        hideTopBar();
        contentLayout.setOnClickListener(backClickListener);
    }
}
