/*
 * Opens the tapped announcement in BrowserActivity. The Bundle carries the announcement's link
 * under "URL" and its title under "title", and needShare is set to true.
 */
package com.zalmeza.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalmeza.app.beans.Announcement;

class ActionItemClickListener implements AdapterView.OnItemClickListener {
    final ActionActivity activity;

    ActionItemClickListener(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes activity.items directly, and every element there must be an
        // Announcement or the cast throws.
        bundle.putString("URL", ((Announcement) activity.items.get(position)).getLinked());
        bundle.putString("title", ((Announcement) activity.items.get(position)).getTitle());
        // The agreement page that AgreementCallback opens puts no needShare key in its Bundle;
        // only this announcement path sets it.
        bundle.putBoolean("needShare", true);
        activity.openActivity(BrowserActivity.class, bundle);
    }
}
