/*
 * Supplies the welcome pager's pages, one for each image in pageImages. Each page is built from
 * the welcome page layout with that image as its background, and its start button is visible only
 * on page index 3. Pages are added to the container once and returned again on later requests.
 */
package com.briladex.briladex;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

final class WelcomePagerAdapter extends PagerAdapter {
    final WelComeActivity welcomeActivity;

    WelcomePagerAdapter(WelComeActivity activity) {
        this.welcomeActivity = activity;
    }

    @Override
    public final int getCount() {
        return welcomeActivity.pageImages.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // The child index is treated as the page index, so a page already added is found and
        // returned instead of being inflated again.
        if (viewGroup.getChildAt(position) == null) {
            // 添加一页
            View pageView = View.inflate(welcomeActivity, R.layout.layout_welcome_page, null);
            RelativeLayout rl = (RelativeLayout) pageView.findViewById(R.id.rl_wlcm_page);
            rl.setBackgroundResource(welcomeActivity.pageImages.get(position));
            Button btnStart = (Button) pageView.findViewById(R.id.btn_wlcm_start);

            // In about mode the same button reads close instead of start, and
            // WelcomeStartClickListener then only finishes the activity.
            if (welcomeActivity.isAbout)
                btnStart.setText("关闭");
            if (position == 3)
                btnStart.setVisibility(View.VISIBLE);
            else
                btnStart.setVisibility(View.INVISIBLE);

            btnStart.setOnClickListener(new WelcomeStartClickListener(this));
            viewGroup.addView(pageView);
            return pageView;
        }
        // 已添加了该页
        return viewGroup.getChildAt(position);
    }

    /**
     * Pages are never removed from the container, which keeps them available for the lookup in
     * instantiateItem.
     */
    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
    }
}
