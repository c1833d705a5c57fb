/*
 * Opens the browser screen on an agreement page bundled in the app's assets. The page URL and
 * screen title go in the bundle under the keys URL and title.
 */
package com.zalmeza.app.activities.user;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.activities.BrowserActivity;

class OpenAgreementClickListener implements View.OnClickListener {

	OpenAgreementClickListener(AddBankCardActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		Bundle bundle;
		bundle = new Bundle();
		bundle.putString("URL", "file:///android_asset/yhkbdxy.html");
		bundle.putString("title", "银行卡绑定协议");
		activity.openActivity(BrowserActivity.class, bundle);
	}
	
	final AddBankCardActivity activity;
}
