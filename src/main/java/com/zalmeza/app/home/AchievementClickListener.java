/*
 * Opens MyAchievementActivity through the owning PersonFragment when the achievement row is
 * tapped; the row is only visible to managers.
 */
package com.zalmeza.app.home;

import android.view.View;

import com.zalmeza.app.activities.user.MyAchievementActivity;

class AchievementClickListener implements View.OnClickListener{
    final PersonFragment personFragment;

    AchievementClickListener(PersonFragment personFragment){
        this.personFragment=personFragment;
    }
    @Override
    public void onClick(View v) {
        personFragment.openActivity(MyAchievementActivity.class);
    }
}
