/*
 * Keeps the page indicator on the welcome screen in step with the pager by passing each newly
 * selected page index to selectPoint, while scroll progress and state changes are ignored.
 */
package com.briladex.briladex;

import android.support.v4.view.ViewPager;

final class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelComeActivity welcomeActivity;

    WelcomePageChangeListener(WelComeActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int page, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int page) {
        welcomeActivity.selectPoint.setSelection(page);
    }
}
