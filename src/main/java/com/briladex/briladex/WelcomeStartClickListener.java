/*
 * Handles the button on the last welcome page. In about mode it only closes the welcome activity.
 * Otherwise it records in user_info that the app has been opened and goes to the main screen.
 */
package com.briladex.briladex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class WelcomeStartClickListener implements View.OnClickListener {
    final WelcomePagerAdapter pagerAdapter;

    WelcomeStartClickListener(WelcomePagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (pagerAdapter.welcomeActivity.isAbout) {
            pagerAdapter.welcomeActivity.finish();
            return;
        }
        // 标记是否第一次打开app
        SharedPreferences sp = pagerAdapter.welcomeActivity.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // commit writes synchronously before the main screen starts, and readers of this flag must
        // use the exact key is_first_oprn_app.
        edit.putBoolean("is_first_oprn_app", false);
        edit.commit();
        // 主页
        Intent mainIntent = new Intent(pagerAdapter.welcomeActivity, CMMMainActivity.class);
        pagerAdapter.welcomeActivity.startActivity(mainIntent);
        // Finishing the welcome activity stops back from returning to the welcome pages.
        pagerAdapter.welcomeActivity.finish();
    }
}
