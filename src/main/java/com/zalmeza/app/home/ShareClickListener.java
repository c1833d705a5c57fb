/*
 * Opens ShareActivity with a bundle holding a fixed url and the app name as both title and
 * description. It first sets PersonFragment.returnedFromShare, so the fragment's next onResume
 * skips its refresh.
 */
package com.zalmeza.app.home;

import android.os.Bundle;
import android.view.View;

import com.zalmeza.app.R;
import com.zalmeza.app.activities.ShareActivity;

class ShareClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    ShareClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }
    @Override
    public void onClick(View v) {
        // This must be set before openActivity, because the fragment resumes as soon as the share
        // screen closes.
        personFragment.returnedFromShare=true;
        Bundle bundle=new Bundle();
        bundle.putString("url","http://app.example/");
        bundle.putString("title",personFragment.getString(R.string.app_name));
        bundle.putString("description",personFragment.getString(R.string.app_name));
        personFragment.openActivity(ShareActivity.class,bundle);
    }
}
