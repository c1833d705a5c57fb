/*
 * Shows the account screen in either a logged-in or a logged-out form and fills it with balances
 * from the network. refresh() picks the form from MyApplication's login state. The logged-in form
 * shows a progress dialog tagged "PersonFragment", then loadAssets requests holdings, whose reply
 * PersonInfoCallback turns into the three amounts via fillInfo, while loadUserInfo updates the
 * saved user info through RefreshUserCallback. bindListeners, called at the end of initViews,
 * gives each row or button a small listener that holds this fragment, and many of them just call
 * openActivity.
 */
package com.zalmeza.app.home;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmeza.app.R;
import com.zalmeza.app.base.BaseFragment;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.beans.AccountBalance;
import com.zalmeza.app.utils.StatusBarUtils;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.FundTradeApi;
import com.zalmeza.app.trade.PersonalInfoApi;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.welvirio.lib.util.CommonUtils;
import com.welvirio.lib.util.DisplayUtils;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

public class PersonFragment  extends BaseFragment {
	RelativeLayout titleBar;
	LinearLayout overflowLayout;
	Button loginButton;
	PullToRefreshScrollView scrollView;
	ImageView headImage;

	TextView numberText;
	TextView totalText;
	TextView detailsText;
	TextView balanceText;
	Button exitButton;
	ImageButton messageButton;
	RelativeLayout bankCardLayout;
	RelativeLayout managerLayout;
	RelativeLayout settingLayout;
	RelativeLayout orderLayout;
	RelativeLayout actionLayout;
	RelativeLayout invitationLayout;
	RelativeLayout achievementLayout;
	RelativeLayout shareLayout;
	LinearLayout totalLayout;
	LinearLayout profitLayout;
	/**
	 * Set by ShareClickListener before opening the share screen; onResume reads and resets it to
	 * skip one refresh.
	 */
	boolean returnedFromShare=false;
	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_person,null);
	}

	@Override
	public void initViews() {
		titleBar=(RelativeLayout)findView(R.id.rl_fp_title);
		overflowLayout=(LinearLayout)findView(R.id.ll_fp_overflow);
		loginButton=(Button)findView(R.id.btn_fp_login);
		scrollView=(PullToRefreshScrollView)findView(R.id.sv_fp);
		headImage=(ImageView)findView(R.id.iv_fp_head);
		numberText=(TextView)findView(R.id.tv_fp_number);
		totalText=(TextView)findView(R.id.tv_fp_total);
		detailsText=(TextView)findView(R.id.tv_fp_details);
		balanceText=(TextView)findView(R.id.tv_fp_balance);
		exitButton=(Button)findView(R.id.btn_fp_exit);
		bankCardLayout=(RelativeLayout)findView(R.id.rl_fp_my_bank_card);
		managerLayout=(RelativeLayout)findView(R.id.rl_fp_my_manager);
		rechargeText=(TextView)findView(R.id.tv_fp_balance_recharge);
		cashText=(TextView)findView(R.id.tv_fp_balance_cash);
		balanceDetailsText=(TextView)findView(R.id.tv_fp_balance_details);
		totalLayout=(LinearLayout)findView(R.id.ll_fp_total);
		profitLayout=(LinearLayout)findView(R.id.ll_fp_profit);
		messageButton=(ImageButton)findView(R.id.ib_fp_message);
		settingLayout=(RelativeLayout)findView(R.id.rl_fp_setting);
		orderLayout=(RelativeLayout)findView(R.id.rl_fp_order);
		actionLayout=(RelativeLayout)findView(R.id.rl_fp_action);
		invitationLayout=(RelativeLayout)findView(R.id.rl_fp_my_invitation);
		achievementLayout=(RelativeLayout)findView(R.id.rl_fp_my_achievement);
		shareLayout=(RelativeLayout)findView(R.id.rl_fp_share);
		bindListeners();


	}



	/**
	 * Called only from PersonInfoCallback after a success code; parses the whole reply and shows
	 * total assets, cumulative income and balance, each formatted by formatDecimalString.
	 */
	public void fillInfo(String result){
		AccountBalance accountBalance= AccountBalance.parse(result);
		totalText.setText(CommonUtils.formatDecimalString(accountBalance.getTotalAssets()));
		detailsText.setText(CommonUtils.formatDecimalString(accountBalance.getCumulativeIncome()));
		balanceText.setText(CommonUtils.formatDecimalString(accountBalance.getBalance()));
	}


	/**
	 * Needs every view field set first, so it must stay at the end of initViews.
	 */
	public void bindListeners(){
		// From API 19 on, the title bar gets a fixed 48dp height and a top margin equal to the
		// status bar height, which places it below the status bar area.
		if(Build.VERSION.SDK_INT>=19){
			RelativeLayout.LayoutParams titleParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(getContext(),48.0F));
			titleParams.topMargin=StatusBarUtils.getStatusBarHeight(getContext());
			titleBar.setLayoutParams(titleParams);
		}
		loginButton.setOnClickListener(new LoginClickListener(this));

		scrollView.setOnRefreshListener(new PersonRefreshListener(this));
		exitButton.setOnClickListener(new ExitClickListener(this));

		bankCardLayout.setOnClickListener(new BankCardClickListener(this));
		managerLayout.setOnClickListener(new ManagerClickListener(this));


		balanceDetailsText.setOnClickListener(new BalanceDetailsClickListener(this));
		totalLayout.setOnClickListener(new BalanceTotalClickListener(this));
		profitLayout.setOnClickListener(new OpenProfitClickListener(this));
		messageButton.setOnClickListener(new MessageClickListener(this));
		settingLayout.setOnClickListener(new SettingClickListener(this));
		orderLayout.setOnClickListener(new OrderClickListener(this));

		rechargeText.setOnClickListener(new RechargeClickListener(this));
		cashText.setOnClickListener(new CashClickListener(this));
		actionLayout.setOnClickListener(new ActionClickListener(this));
		achievementLayout.setOnClickListener(new AchievementClickListener(this));
		invitationLayout.setOnClickListener(new InvitationClickListener(this));

		shareLayout.setOnClickListener(new ShareClickListener(this));

		// The share row is shown only when isWxInstalled() is true and removed from layout
		// otherwise.
		if(MyApplication.getInstance().isWxInstalled()){
			shareLayout.setVisibility(View.VISIBLE);
		}else{
			shareLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on every resume except the one right after sharing, and after logout from
	 * ExitConfirmListener.
	 */
	public void refresh(){
		if(MyApplication.getInstance().isLoggedIn()){
			showLoggedIn();
		}else{
			showLoggedOut();
		}
	}


	/**
	 * The "PersonFragment" progress dialog opened here is closed by PersonInfoCallback or by the
	 * no-account branch of loadAssets.
	 */
	public void showLoggedIn(){
		overflowLayout.setVisibility(View.GONE);
		numberText.setText(MyApplication.getInstance().getUserInfo().getMaskedLoginAccount());
		CircleProgressDialog.getInstance().show(getContext(),"PersonFragment",getString(R.string.please_waiting),true);
		// Comparing from the literal side means a null manager flag falls into the non-manager
		// branch, which shows the manager row and hides invitation and achievement.
		if("1".equals(MyApplication.getInstance().getUserInfo().getManagerFlag())){
			managerLayout.setVisibility(View.GONE);
			invitationLayout.setVisibility(View.VISIBLE);
			achievementLayout.setVisibility(View.VISIBLE);
		}else{
			managerLayout.setVisibility(View.VISIBLE);
			invitationLayout.setVisibility(View.GONE);
			achievementLayout.setVisibility(View.GONE);
		}
		// loadAssets and loadUserInfo each send their own request and complete independently.
		loadAssets();
		loadUserInfo();

	}
	/**
	 * Resets the amounts to zero so values from the last account do not stay on screen.
	 */
	public void showLoggedOut(){
		overflowLayout.setVisibility(View.VISIBLE);
		numberText.setText(getString(R.string.open_my_hzg));
		setZeroMoney();
		// Scrolls both the pull-to-refresh wrapper and its inner ScrollView, since either may hold
		// a scroll offset.
		scrollView.scrollTo(0,0);
		((ScrollView)scrollView.getRefreshableView()).scrollTo(0,0);
	}
	public void loadAssets(){
		// With no trade account no request goes out. The spinner and both dialog tags are closed
		// here and all amounts read zero.
		if(CommonUtils.isEmpty(MyApplication.getInstance().getUserInfo().getTradeAccount())){
			scrollView.onRefreshComplete();
			CircleProgressDialog.getInstance().dismissByTag("PersonFragment");
			CircleProgressDialog.getInstance().dismissByTag("tagRefreshAssets");
			setZeroMoney();
		}else{
			// The "tagRefreshAssets" request tag matches the dialog tag that RetryOnClickListener
			// shows, and its reply goes to infoCallback.
			new FundTradeApi().queryHoldings("tagRefreshAssets",infoCallback,MyApplication.getInstance().getUserInfo().getTradeAccount(),null,null);

		}
	}
	/**
	 * Uses the money_zero string for all three amounts, with no formatting step.
	 */
	public void setZeroMoney(){
		totalText.setText(getString(R.string.money_zero));
		detailsText.setText(getString(R.string.money_zero));
		balanceText.setText(getString(R.string.money_zero));
	}
	/**
	 * One PersonInfoCallback is reused for every holdings request and pull-to-refresh.
	 */
	VolleyCallback infoCallback=new PersonInfoCallback(this);
	TextView rechargeText;
	TextView cashText;
	TextView balanceDetailsText;

	VolleyCallback balanceCallback=new RefreshUserCallback(this);
	/**
	 * The login check is repeated here because loadUserInfo is public; the request uses an empty
	 * tag and the login account.
	 */
	public void loadUserInfo(){
		if(MyApplication.getInstance().isLoggedIn()){
			new PersonalInfoApi().queryPersonalInfo("",balanceCallback,MyApplication.getInstance().getUserInfo().getLoginAccount(),null,null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume after the share screen resets the flag and returns before refresh(), so
		// no request goes out; the next resume refreshes as usual.
		if(returnedFromShare) {
			returnedFromShare=false;
			CircleProgressDialog.getInstance().show(getContext(), "PersonFragment", getString(R.string.please_waiting), true);
			CircleProgressDialog.getInstance().dismissByTag("PersonFragment");
			return;
		}
		refresh();
	}
}
