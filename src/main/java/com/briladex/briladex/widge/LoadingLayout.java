package com.briladex.briladex.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The header shown above a PullToRefreshBase while it is pulled: an arrow, a spinner and a hint.
 */
public abstract class LoadingLayout extends FrameLayout {
	protected final ImageView headerImage;
	protected final ProgressBar headerProgress;
	protected final TextView headerText;
	protected final Mode mode;
	protected final Orientation scrollDirection;

	public LoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
		super(context);
		this.mode = mode;
		this.scrollDirection = scrollDirection;
		float density = context.getResources().getDisplayMetrics().density;
		LinearLayout inner = new LinearLayout(context);
		inner.setGravity(Gravity.CENTER);
		headerImage = new ImageView(context);
		headerImage.setImageResource(android.R.drawable.arrow_down_float);
		inner.addView(headerImage);
		headerProgress = new ProgressBar(context);
		headerProgress.setVisibility(View.GONE);
		inner.addView(headerProgress, new LinearLayout.LayoutParams((int) (24 * density),
				(int) (24 * density)));
		headerText = new TextView(context);
		headerText.setPadding((int) (8 * density), 0, 0, 0);
		inner.addView(headerText);
		addView(inner, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (60 * density), Gravity.CENTER));
		reset();
	}

	/**
	 * Height of the header, which is also how far it must be pulled to refresh.
	 */
	public final int getContentSize() {
		return (int) (60 * getResources().getDisplayMetrics().density);
	}

	public final void pullToRefresh() {
		headerText.setText("下拉刷新");
		pullToRefreshImpl();
	}

	public final void releaseToRefresh() {
		headerText.setText("松开立即刷新");
		releaseToRefreshImpl();
	}

	public final void refreshing() {
		headerText.setText("正在刷新...");
		headerImage.clearAnimation();
		headerImage.setVisibility(View.INVISIBLE);
		headerProgress.setVisibility(View.VISIBLE);
	}

	public final void reset() {
		headerText.setText("下拉刷新");
		headerProgress.setVisibility(View.GONE);
		headerImage.setVisibility(View.VISIBLE);
		resetImpl();
	}

	/**
	 * scaleOfLayout is the pulled distance over the header height, e.g. 0.5 at half way.
	 */
	public abstract void onPull(float scaleOfLayout);

	protected abstract void pullToRefreshImpl();

	protected abstract void releaseToRefreshImpl();

	protected abstract void resetImpl();
}
