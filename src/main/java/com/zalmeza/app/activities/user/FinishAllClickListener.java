/*
 * Finishes the earlier add-card screens held in static fields and clears those fields. It then
 * opens the card list and finishes this screen.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

class FinishAllClickListener implements View.OnClickListener {

	FinishAllClickListener(AddBankCardSuccesssActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		// Each step is wrapped on its own because a field may already be null. The empty catch
		// lets the remaining steps and the navigation still run.
		try{
			AddBankCardActivity.current.finish();
			AddBankCardActivity.current = null;
		}catch (Exception e) {
		}
		try{
			AddBankCardVertifyActivity2.current.finish();
			AddBankCardVertifyActivity2.current = null;
		}catch (Exception e) {
		}
		try{
			VertifyTradePwdActivity.instance.finish();
			VertifyTradePwdActivity.instance = null;
		}catch (Exception e) {
		}
		activity.openActivity(MyBankCardActivity.class);
		activity.finish();
	}
	
	final AddBankCardSuccesssActivity activity; 

}
