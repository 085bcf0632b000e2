/*
 * Feeds the home page's banner ViewPager from two lists held by HomePage, bannerViews and
 * bannerList, which share their indexes. Each banner reuses one image view, and every time the
 * pager instantiates it the adapter binds the image URL and a fresh click listener.
 */
package com.briladex.briladex.account;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.briladex.briladex.widge.SmartImageView;

final class BannerAdapter extends PagerAdapter {
	final HomePage owner;

		BannerAdapter(HomePage homePage) {
		owner = homePage;
	}

		@Override
		public int getCount() {
			return owner.bannerViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Views are reused across instantiations, so a view still attached to an earlier
			// parent is detached first; a View can have only one parent, and addView would
			// otherwise throw.
			if (owner.bannerViews.get(position % owner.bannerViews.size()).getParent() != null) {
				((ViewPager) owner.bannerViews.get(
						position % owner.bannerViews.size()).getParent())
						.removeView(owner.bannerViews.get(position
								% owner.bannerViews.size()));
			}
			SmartImageView bannerView = owner.bannerViews.get(position
					% owner.bannerViews.size());
			// The record's third field is the image URI, in the order HomePage.onSuccess builds
			// each record.
			bannerView.setImageUrl(owner.bannerList.get(
					position % owner.bannerList.size()).third);
			container.addView(bannerView, position % owner.bannerViews.size());
			bannerView.setOnClickListener(new BannerClickListener(this, position));
			return bannerView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}
	}
