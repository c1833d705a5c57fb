/*
 * Shows the bank-card success screen and scales its image height to fit the bitmap. Each exit (the
 * OK button, the title's left button and Back) goes through one FinishAllClickListener.
 */
package com.zalmeza.app.activities.user;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.welvirio.lib.util.ViewUtils;

public class AddBankCardSuccesssActivity extends BaseActivity {

	ImageView successImageView;
	Button okButton;
	View.OnClickListener clickListener = new FinishAllClickListener(this);

	@Override
	public void initViews() {
		successImageView = (ImageView) findViewCompat(R.id.iv_aabcs);
		okButton = (Button) findViewCompat(R.id.btn_aabcs_ok);

		BitmapDrawable drawable = (BitmapDrawable) getResources()
				.getDrawable(R.drawable.bg_bank_success);
		// Sets the image height from the bitmap's scaled height, so the layout follows the
		// drawable's proportions.
		successImageView.getLayoutParams().height = ViewUtils
				.calcScaledHeight(drawable.getBitmap(), context);
		okButton.setOnClickListener(clickListener);
		// leftButton comes from BaseActivity; routing it here keeps the title-bar exit the same as
		// the OK button.
		leftButton.setOnClickListener(clickListener);
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour with the shared listener, passing null as the view,
		// so Back leaves the screen the same way the buttons do.
		clickListener.onClick(null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showTitle(R.layout.activity_add_bank_card_successs,
				getString(R.string.title_activity_add_bank_card_successs),
				true);
	}
}
