package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.briladex.briladex.R;

/**
 * ListView with a pull-down refresh header and a pull-up load-more footer. It is its own scroll
 * listener and forwards events to the one given to setOnScrollListener.
 */
public class NewXListView extends ListView implements AbsListView.OnScrollListener {
	private static final int BACK_TIME_INTERVAL = 400;
	/**
	 * Finger travel is divided by this factor, so a 90px drag grows the header or footer by 50px.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	private static final int PULL_LOAD_MORE_DELTA = 50; // when pull up > 50px
														// at bottom, trigger
														// load more.
	private NewXListViewHeader header;
	private NewXListViewFooter footer;
	private boolean pullLoadEnable;
	private boolean pullRefreshEnable = true;
	private float lastY = -1;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private XListViewListener listener;
	private boolean refreshing = false;
	private boolean footerAdded = false;
	private boolean loading;
	private int totalItemCount;
	private TextView refreshTimeView;
	/**
	 * A release with the header taller than this starts a refresh. While refreshing, the header
	 * settles at this height.
	 */
	int pullRefreshHeight;
	RelativeLayout headerContent;


	public NewXListView(Context context) {
		super(context);
		initView(context);
	}

	public NewXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NewXListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registers with super because this class's setOnScrollListener only stores the user's
		// listener.
		super.setOnScrollListener(this);

		header = new NewXListViewHeader(context);
		headerContent=(RelativeLayout)header.findViewById(R.id.head_content);
		refreshTimeView = (TextView) header.findViewById(R.id.head_lastUpdatedTextView);

		// Added here so the header is in place before any setAdapter call.
		addHeaderView(header);

		footer = new NewXListViewFooter(context);

		header.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderLayoutListener(NewXListView.this));
	}

	/**
	 * enable or disable pull down refresh feature.
	 * 
	 * @param enable
	 */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!pullRefreshEnable) {
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * enable or disable pull up load more feature.
	 * 
	 * @param enable
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!pullLoadEnable) {
			footer.hide();
			footer.setOnClickListener(null);
		} else {
			// Re-enabling clears any pending load and resets the footer to its normal hint.
			loading = false;
			footer.show();
			footer.setState(0);
			footer.setOnClickListener(new FooterClickListener(NewXListView.this));
		}
	}

	/**
	 * stop refresh, reset header view.
	 */
	public final void stopRefresh() {
		if (refreshing == true) {
			refreshing = false;
			resetHeaderHeight();
		}
	}

	/**
	 * stop load more, reset footer view.
	 */
	public final void stopLoadMore() {
		if (loading == true) {
			loading = false;
			footer.setState(0);
		}
	}

	/**
	 * set last refresh time
	 * 
	 * @param time
	 */
	public void setRefreshTime(String time) {
		refreshTimeView.setText(time);
	}

	private void resetHeaderHeight() {
		int height = header.getVisiableHeight();
		if (height == 0) // not visible.
			return;
		// refreshing and header isn't shown fully. do nothing.
		if (refreshing && height <= pullRefreshHeight) {
			return;
		}
		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (refreshing && height > pullRefreshHeight) {
			finalHeight = pullRefreshHeight;
		}
		// 0 makes computeScroll drive the header height, and 1 drives the footer margin.
		scrollTarget = 0;
		// Animates from the current height to finalHeight over 400ms. For example, from 300 to a
		// refresh height of 120 scrolls by -180.
		scroller.startScroll(0, height, 0, finalHeight - height,
				BACK_TIME_INTERVAL);
		invalidate();
	}

	private void notifyScrollListener() {
		if (scrollListener instanceof RefreshScrollListener) {
			OnScrollListener refreshListener = scrollListener;
		}
	}

	final void startLoadMore() {
		loading = true;
		footer.setState(NewXListViewFooter.STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private int scrollTarget;

	@Override
	public void computeScroll() {
		// On each frame, applies the scroller's y as header height or footer margin until the
		// animation ends.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollListener();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// send to user's listener
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// lastY is -1 after a gesture ends, so the first event of the next gesture seeds it.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (header.getVisiableHeight() > 0 || deltaY > 0)) {
				// the first item is showing, header has shown or pull down.
				float newHeight = deltaY / OFFSET_RADIO;
				// Header height changes by deltaY / 1.8. setVisiableHeight clamps the result at 0.
				header.setVisiableHeight((int) newHeight + header
						.getVisiableHeight());
				if (pullRefreshEnable && !refreshing) {
					if (header.getVisiableHeight() > pullRefreshHeight) {
						header.setState(NewXListViewHeader.STATE_READY);
					} else {
						header.setState(NewXListViewHeader.STATE_NORMAL);
					}
				}
				setSelection(0); // scroll to top each time
				notifyScrollListener();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// last item, already pulled up or want to pull up.
				float newHeight = -deltaY / OFFSET_RADIO;
				// Pulling up (negative delta) grows the footer margin. setBottomMargin ignores
				// negative values, so the margin never drops below 0.
				int height = (int) newHeight + footer.getBottomMargin();
				if (pullLoadEnable && !loading) {
					if (height > PULL_LOAD_MORE_DELTA) { // height enough to
															// invoke load more.
						footer.setState(NewXListViewFooter.STATE_READY);
					} else {
						footer.setState(NewXListViewFooter.STATE_NORMAL);
					}
				}
				footer.setBottomMargin(height);
			}
			break;
		// Any other action, including UP and CANCEL, ends the drag. It commits a refresh or a load
		// if past the threshold (a load only when none is running), then animates back.
		default:
			lastY = -1; // reset
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnable
						&& header.getVisiableHeight() > pullRefreshHeight) {
					refreshing = true;
					header.setState(NewXListViewHeader.STATE_REFRESHING);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				// While refreshing, the header settles at pullRefreshHeight instead of closing.
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (pullLoadEnable && !loading
						&& footer.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				int bottomMargin = footer.getBottomMargin();
				if (bottomMargin > 0) {
					// The footer always animates back to margin 0, even when a load has just
					// started.
					scrollTarget = 1;
					scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
							BACK_TIME_INTERVAL);
					invalidate();
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setAdapter(ListAdapter adapter) {
		// The footer is added only on the first call, so repeated setAdapter calls don't stack
		// footers.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	/**
	 * implements this interface to get refresh/load more event.
	 */
	public void setXListViewListener(XListViewListener l) {
		listener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stores the listener. super keeps this object as its listener, and this object
		// forwards events.
		scrollListener = l;
	}

}
