/*
 * Handles the reply carrying the user's stored name and ID card number. On a zero message code it
 * takes the first record, stores both values on the activity and fills the edit fields and labels.
 * A non-empty value is shown as a label with its edit field hidden; an empty value keeps the edit
 * field visible.
 */
package com.zalmeza.app.activities.user;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zalmeza.app.utils.ResponseParser;
import com.zalmeza.app.net.SoapCallback;
import com.welvirio.lib.util.CommonUtils;

class IdentityInfoCallback implements SoapCallback {

	IdentityInfoCallback(AddBankCardActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(String resultString) {
		if(ResponseParser.isZeroCode(ResponseParser.getAnswerMsgCode(resultString))){
			JSONArray array = ResponseParser.getAnswerCommData(resultString);
			if(array != null && array.length() > 0){
				// The data is nested: an outer array whose first element is itself an array of
				// records.
				JSONArray infoArray = array.optJSONArray(0);
				if(infoArray != null && infoArray.length() > 0){
					JSONObject infoObj = infoArray.optJSONObject(0);
					if(infoObj != null){
						// optString yields an empty string for a missing key. That sends the field
						// to the editable branch and makes SubmitClickListener validate the typed
						// ID card.
						activity.knownName = infoObj.optString("NAME");
						activity.knownIdCard = infoObj.optString("IDCARD");
						
						activity.nameEdit.setText(activity.knownName);
						activity.idCardEdit.setText(activity.knownIdCard);
						activity.nameLabel.setText(activity.knownName);
						activity.idCardLabel.setText(activity.knownIdCard);
						
						if(!CommonUtils.isEmpty(activity.knownName)){
							activity.nameEdit.setVisibility(View.GONE);
							activity.nameLabel.setVisibility(View.VISIBLE);
						}else{
							activity.nameEdit.setVisibility(View.VISIBLE);
							activity.nameLabel.setVisibility(View.GONE);
						}
						if(!CommonUtils.isEmpty(activity.knownIdCard)){
							activity.idCardEdit.setVisibility(View.GONE);
							activity.idCardLabel.setVisibility(View.VISIBLE);
						}else{
							activity.idCardEdit.setVisibility(View.VISIBLE);
							activity.idCardLabel.setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}

	/**
	 * A failed request changes nothing on screen.
	 */
	@Override
	public void onError(String error) {
		
	}
	
	private final AddBankCardActivity activity;

}
