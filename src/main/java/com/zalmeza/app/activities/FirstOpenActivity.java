/*
 * Shows a one-time intro pager of image pages with an end button; pressing that button or Back
 * records the first run in MyApplication and closes the screen. onCreate binds the views, then
 * setupPages builds one cropped ImageView per drawable id, gives them to the pager adapter and
 * installs a page-change listener that holds this activity. updateIndicator highlights one dot
 * among the views in indicators.
 */
package com.zalmeza.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmeza.app.R;
import com.zalmeza.app.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class FirstOpenActivity extends Activity implements View.OnClickListener {

	private FirstOpenPagerAdapter pagerAdapter;
	@SuppressWarnings("rawtypes")
	List pages = new ArrayList();
	Button endButton;
	private ViewPager viewPager;
	/**
	 * updateIndicator casts each element to ImageView. Given an index with no entry, get(position)
	 * throws IndexOutOfBoundsException.
	 */
	public List indicators = new ArrayList();

	public LinearLayout indicatorLayout;

	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		endButton = (Button) findViewById(R.id.btn_end);
		endButton.setOnClickListener(this);
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_circle);
	}

	private void setupPages() {
		// 加载viewpager页面
		int[] pageIds = new int[] { R.drawable.banner1 };
		for (int i = 0; i < pageIds.length; i++) {
			ImageView view = new ImageView(this);
			view.setImageResource(pageIds[i]);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pages.add(view);
		}
		pagerAdapter = new FirstOpenPagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new FirstOpenPageChangeListener(this));
		// The end button is shown at once, whichever page is current.
		endButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Every indicator is reset to the plain background first, so only the one at position ends up
	 * highlighted; position must be below indicators.size().
	 */
	public void updateIndicator(int position) {
		for (int i = 0; i < indicators.size(); i++) {
			((ImageView) indicators.get(i)).setBackgroundResource(R.drawable.bg_circle_firstopen);
		}
		((ImageView) indicators.get(position)).setBackgroundResource(R.drawable.bg_circle_firstopen_on);
	}

	@Override
	public void onBackPressed() {
		MyApplication.getInstance().markFirstRun();
		finish();
	}

	@Override
	public void onClick(View v) {
		MyApplication.getInstance().markFirstRun();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_open);
		bindViews();
		setupPages();
	}
}
