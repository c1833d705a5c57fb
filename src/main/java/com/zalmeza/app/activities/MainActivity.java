/*
 * Home screen with a four-tab bottom dock that swaps fragments in one container. initViews binds
 * the dock and ad views, removes any fragments the manager already holds, creates the four
 * fragments in a fixed array, then selects tab 0 and requests the notice. selectTab hides the
 * current fragment, adds or shows the target, resets every dock icon and label, then highlights
 * the chosen tab and sets the top bar. Back sends the task to the background instead of finishing,
 * and the static isRunning flag is true between onCreate and onDestroy.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.home.IndexFragment;
import com.zalmeza.app.home.MoneyFragment;
import com.zalmeza.app.home.PersonFragment;
import com.zalmeza.app.home.SimpleFragment;
import com.zalmeza.app.trade.SystemApi;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.List;

public class MainActivity extends BaseActivity {

	RelativeLayout dockIndex;
	RelativeLayout dockMoney;
	RelativeLayout dockSecurities;
	RelativeLayout dockPerson;

	ImageView indexIcon;
	ImageView moneyIcon;
	ImageView securitiesIcon;
	ImageView personIcon;

	TextView indexLabel;
	TextView moneyLabel;
	TextView securitiesLabel;
	TextView personLabel;

	FragmentManager fragmentManager;
	IndexFragment homeFragment;
	MoneyFragment moneyFragment;
	SimpleFragment securitiesFragment;
	PersonFragment profileFragment;
	/**
	 * Indexed by tab number in the order set in initViews (0 home, 1 money, 2 securities, 3
	 * profile); selectTab and the dock listener depend on this order.
	 */
	Fragment[] fragments;

	/**
	 * -1 means no tab is shown yet, so the first selectTab skips the hide step.
	 */
	int currentTab = -1;

	SystemApi apiService = new SystemApi();
	View.OnClickListener tabClickListener = new MainDockClickListener(this);

	ImageView adImage;
	ImageButton adButton;
	RelativeLayout adOverflowLayout;
	/**
	 * Static, so it is shared across instances and reflects whichever instance last ran onCreate
	 * or onDestroy.
	 */
	public static boolean isRunning = false;

	final void selectTab(final int tab) {
		// Selecting the tab already shown does nothing, so the reload and refresh below run only
		// when the tab changes.
		if (tab == currentTab) {
			return;
		}
		if (currentTab >= 0) {
			fragmentManager.beginTransaction().hide(fragments[currentTab]).commitAllowingStateLoss();
		}
		// A fragment is added to the container only on its first selection and is just shown
		// afterwards. commitAllowingStateLoss lets these run after state is saved, at the cost of
		// losing the change if the activity is restored.
		if (!fragments[tab].isAdded()) {
			fragmentManager.beginTransaction().add(R.id.rl_am_fragment, fragments[tab]).show(fragments[tab]).commitAllowingStateLoss();
		} else {
			fragmentManager.beginTransaction().show(fragments[tab]).commitAllowingStateLoss();
		}
		currentTab = tab;
		// All four dock items are reset to the normal look so that only the selected one ends up
		// highlighted.
		indexIcon.setImageResource(R.drawable.btn_home_index);
		indexLabel.setTextColor(getResources().getColor(R.color.dock_color));
		moneyIcon.setImageResource(R.drawable.btn_home_money);
		moneyLabel.setTextColor(getResources().getColor(R.color.dock_color));
		securitiesIcon.setImageResource(R.drawable.btn_home_zhengquan);
		securitiesLabel.setTextColor(getResources().getColor(R.color.dock_color));
		personIcon.setImageResource(R.drawable.btn_home_person);
		personLabel.setTextColor(getResources().getColor(R.color.dock_color));
		switch (tab) {
		case 0:
			hideTopBar();
			indexIcon.setImageResource(R.drawable.btn_home_index_pressed);
			indexLabel.setTextColor(getResources().getColor(R.color.dock_color_pressed));
			// reload runs only once the fragment reports being added; an add committed moments ago
			// may not have executed yet.
			if (homeFragment.isAdded()) {
				homeFragment.reload();
			}
			break;
		case 1:
			setDefaultTopBarColor();
			moneyIcon.setImageResource(R.drawable.btn_home_money_pressed);
			moneyLabel.setTextColor(getResources().getColor(R.color.dock_color_pressed));
			if (moneyFragment.isAdded()) {
				moneyFragment.setLoadEnabled(true);
				moneyFragment.loadCurrentFragment();
			}
			break;
		case 2:
			setDefaultTopBarColor();
			securitiesIcon.setImageResource(R.drawable.btn_home_zhengquan_pressed);
			securitiesLabel.setTextColor(getResources().getColor(R.color.dock_color_pressed));
			break;
		case 3:
			hideTopBar();
			personIcon.setImageResource(R.drawable.btn_home_person_pressed);
			personLabel.setTextColor(getResources().getColor(R.color.dock_color_pressed));
			// Any exception from refresh is swallowed. This case has no break and falls into
			// default, which only breaks.
			try {
				profileFragment.refresh();
			} catch (Exception e) {
			}
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initViews() {
		dockIndex = (RelativeLayout) findViewCompat(R.id.rl_am_dock_index);
		dockMoney = (RelativeLayout) findViewCompat(R.id.rl_am_dock_money);
		dockSecurities = (RelativeLayout) findViewCompat(R.id.rl_am_dock_zq);
		dockPerson = (RelativeLayout) findViewCompat(R.id.rl_am_dock_person);
		indexIcon = (ImageView) findViewCompat(R.id.iv_am_dock_index);
		moneyIcon = (ImageView) findViewCompat(R.id.iv_am_dock_money);
		securitiesIcon = (ImageView) findViewCompat(R.id.iv_am_dock_zq);
		personIcon = (ImageView) findViewCompat(R.id.iv_am_dock_person);
		indexLabel = (TextView) findViewCompat(R.id.tv_am_dock_index);
		moneyLabel = (TextView) findViewCompat(R.id.tv_am_dock_money);
		securitiesLabel = (TextView) findViewCompat(R.id.tv_am_dock_zq);
		personLabel = (TextView) findViewCompat(R.id.tv_am_dock_person);
		adImage = (ImageView) findViewCompat(R.id.iv_am_ad);
		adButton = (ImageButton) findViewCompat(R.id.ib_am_ad);
		adOverflowLayout = (RelativeLayout) findViewCompat(R.id.rl_am_ad_overflow);
		adButton.setOnClickListener(new MainHideAdClickListener(this));
		dockIndex.setOnClickListener(tabClickListener);
		dockMoney.setOnClickListener(tabClickListener);
		dockSecurities.setOnClickListener(tabClickListener);
		dockPerson.setOnClickListener(tabClickListener);
		fragmentManager = getSupportFragmentManager();
		// Drop fragments left over from a restored state before adding fresh ones
		List templist = fragmentManager.getFragments();
		if (templist != null && templist.size() != 0) {
			for (Fragment f : (List<Fragment>) templist) {
				// Each removal is committed as its own transaction.
				fragmentManager.beginTransaction().remove(f).commit();
			}
		}
		homeFragment = new IndexFragment();
		moneyFragment = new MoneyFragment();
		securitiesFragment = new SimpleFragment();
		profileFragment = new PersonFragment();
		fragments = new Fragment[] { homeFragment, moneyFragment, securitiesFragment, profileFragment };
		// Tab 0 is selected before loadNotice, so the home fragment's add is committed first.
		selectTab(0);
		loadNotice();
	}

	public void loadNotice() {
		CircleProgressDialog.getInstance().show(context, "MainActivityNotice", getString(R.string.please_waiting), false);
		// MainNoticeCallback receives the result together with a reference to this activity.
		apiService.getNotice(new MainNoticeCallback(this));
	}

	public void loadAd() {
		apiService.queryShowType("2", new MainAdvCallback(this));
	}

	@Override
	public void onBackPressed() {
		// The activity stays alive and the whole task is moved to the background.
		moveTaskToBack(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isRunning = true;
		showContentWithoutTitle(R.layout.activity_main);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isRunning = false;
	}
}
