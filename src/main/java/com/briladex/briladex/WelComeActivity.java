/*
 * First screen at launch. It copies city.db on a background thread if the file is missing, then
 * either forwards returning users or shows a four-page welcome pager. When the first-open flag in
 * user_info is false and the screen was not opened with is_about, the user goes to
 * PatternLoginActivity with auto login if the pattern-lock check passes and a mobile number is
 * stored; otherwise the user goes to CMMMainActivity.
 */
package com.briladex.briladex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.briladex.briladex.util.PatternPrefs;
import com.briladex.briladex.widge.SelectPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WelComeActivity extends BaseActivity  {

    SelectPoint selectPoint;
    private ViewPager viewPager;
    boolean isAbout = false;
    List<Integer> pageImages = new ArrayList();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAbout = getIntent().getBooleanExtra("is_about", false);
        File dbFile = new File(getFilesDir(), "city.db");
        if (!dbFile.exists()) {
            CityDbCopyThread dbCopyThread = new CityDbCopyThread(this);
            dbCopyThread.start();
        }
        SharedPreferences preferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The default of true makes a fresh install count as a first open, and is_about shows the
        // pager even to returning users.
        if (!preferences.getBoolean("is_first_oprn_app", true) && !isAbout) {
            String userName = PatternPrefs.getUserMobile(this);
            if (PatternPrefs.checkPatternLock(this) && !TextUtils.isEmpty(userName)) {
                Intent intent = new Intent();
                intent.setClass(this, PatternLoginActivity.class);
                intent.putExtra("is_auto_login", true);
                startActivity(intent);
                // finish() does not end onCreate, so the layout and pager below are still built in
                // this case.
                finish();
            } else {
                startActivity(new Intent(this, CMMMainActivity.class));
                finish();
            }
        }
        setContentView(R.layout.activity_welcome);
        selectPoint = (SelectPoint) findViewById(R.id.welcome_select_point);
        // The count of 4 matches the four images added below, one dot per page.
        selectPoint.setCount(4);
        viewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
        pageImages.add(R.drawable.welcome1);
        pageImages.add(R.drawable.welcome2);
        pageImages.add(R.drawable.welcome3);
        pageImages.add(R.drawable.welcome4);
        viewPager.setAdapter(new WelcomePagerAdapter(this));
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    @Override
    protected void onPause() {
        // Sets CMMMainActivity's static flag whenever this screen pauses.
        CMMMainActivity.isInBackground = true;
        super.onPause();
    }

}
