/*
 * Lets the signed-in user send feedback, using a spinner of types from a string-array resource, a
 * text field and a submit button that starts unclickable. setupForm fills the type list and
 * attaches listener objects that each hold this activity; it dereferences the views, so they must
 * be bound before it runs. submitFeedback shows a progress dialog and sends the account, text and
 * contact through FeedbackApi under the tag "FeedbackActivity", the same tag onDestroy uses to
 * cancel pending requests.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.zalmeza.app.R;
import com.zalmeza.app.adapter.SimpleListAdapter;
import com.zalmeza.app.base.BaseActivity;
import com.zalmeza.app.base.MyApplication;
import com.zalmeza.app.net.VolleyCallback;
import com.zalmeza.app.trade.FeedbackApi;
import com.welvirio.lib.util.AppLog;
import com.welvirio.lib.views.dialog.CircleProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {

	List typeItems = new ArrayList();
	Spinner typeSpinner;
	EditText feedbackEdit;

	Button commitButton;
	/**
	 * A single callback instance is reused for every submission.
	 */
	VolleyCallback callback = new FeedbackCallback(this);

	/**
	 * Sent as given and stays null until other code assigns it.
	 */
	String contact;
	final void submitFeedback() {
		CircleProgressDialog.getInstance().show(context, "FeedbackActivity", getString(R.string.please_waiting), true);
		AppLog.logError("FeedbackActivity", contact);
		FeedbackApi feedbackApi = new FeedbackApi();
		// getUserInfo() is dereferenced without a check, so a user must be logged in. The last two
		// arguments are passed as null.
		feedbackApi.submitFeedback("FeedbackActivity", callback, MyApplication.getInstance().getUserInfo().getLoginAccount(), feedbackEdit.getText().toString(), contact, null, null);
	}

	@Override
	public void initViews() {
		typeSpinner = (Spinner) findViewCompat(R.id.spinner_af);
		feedbackEdit = (EditText) findViewCompat(R.id.et_af_feedback);
		commitButton = (Button) findViewCompat(R.id.btn_af_commit);
	}

	public void setupForm() {
		loadFeedbackTypes();
		// Each map's "name" value is bound to android.R.id.text1 in the spinner item layout.
		typeSpinner.setAdapter(new SimpleListAdapter(this, typeItems, R.layout.item_spinner_title, new String[] { "name" }, new int[] { android.R.id.text1 }));
		typeSpinner.setOnItemSelectedListener(new FeedbackTypeSelectedListener(this));
		feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(this));
		commitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
		// The button starts unclickable, and nothing in this method turns it back on.
		commitButton.setClickable(false);
	}

	/**
	 * Appends one map per resource string without clearing typeItems first, so a second call
	 * duplicates every entry.
	 */
	public void loadFeedbackTypes() {
		String[] types = getResources().getStringArray(R.array.feedback_types);
		Map item = null;
		for (int i = 0; i < types.length; i++) {
			item = new HashMap();
			item.put("name", types[i]);
			typeItems.add(item);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitle(R.layout.activity_feedback, getString(R.string.title_activity_feedback), true);
		setupForm();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.cancelRequests("FeedbackActivity");
	}
}
