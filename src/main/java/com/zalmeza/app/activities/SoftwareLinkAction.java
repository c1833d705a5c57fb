package com.zalmeza.app.activities;

import com.welvirio.lib.util.CommonUtils;

import org.json.JSONObject;

/**
 * Opens the link stored under "SOFTWARE_URL" in the data this action was built with.
 */
class SoftwareLinkAction implements Action {

	/** The owner. */
	final StartUpdateClickListener owner;

	/** The data. */
	private final JSONObject data;

	/**
	 * Instantiates a new software link action.
	 *
	 * @param owner the owner
	 * @param data the data
	 */
	SoftwareLinkAction(StartUpdateClickListener owner, JSONObject data) {
		this.owner = owner;
		this.data = data;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zalmeza.app.activities.Action#execute()
	 */
	@Override
	public void execute() {
		// A missing key gives an empty string here rather than an exception.
		String softwareURL = data.optString("SOFTWARE_URL");
		// 打开软件链接
		CommonUtils.openUrl(softwareURL, owner.activity.context);
	}

}
