/*
 * Keeps the dot indicator under the banner pager in step with it by selecting the dot of each
 * newly selected page; scroll callbacks are ignored.
 */
package com.briladex.briladex.account;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class BannerPageListener implements OnPageChangeListener {
	final HomePage owner;

		BannerPageListener(HomePage homePage) {
		owner = homePage;
	}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageSelected(int arg0) {
			owner.pointIndicator.setSelection(arg0);
		}
	}
