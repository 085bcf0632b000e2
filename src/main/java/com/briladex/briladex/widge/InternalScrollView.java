/*
 * A ScrollView that, after its normal over-scroll handling, passes its scroll position and scroll
 * range to the owning pull-to-refresh view through ScrollHelper.handleOverScroll, then returns the
 * superclass result unchanged.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

final class InternalScrollView extends ScrollView {
	final PullToRefreshScrollView owner;

	public InternalScrollView(PullToRefreshScrollView pullToRefreshScrollView, Context context,
			AttributeSet attributeSet) {
		super(context, attributeSet);
		this.owner = pullToRefreshScrollView;
	}

	@Override
	protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent) {
		// The superclass runs first. The range passed on is the child's height minus the inner
		// height (view height less vertical padding), floored at 0, or 0 with no child: child
		// 1500, height 1000 and padding 20+30 give 1500-950=550.
		boolean overScrollBy = super.overScrollBy(deltaX, deltaY, scrollX,
				scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				maxOverScrollY, isTouchEvent);
		// 把滚动范围交给下拉刷新控件处理越界
		ScrollHelper.handleOverScroll(owner, deltaX, scrollX, deltaY, scrollY,
				getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight()
						- (getHeight() - getPaddingBottom() - getPaddingTop()))
						: 0, isTouchEvent);
		return overScrollBy;
	}
}
