package com.briladex.briladex.widge;

import android.view.View;

/**
 * Hands a click on the title bar's left or right button to the listener stored for it.
 */
final class TitleBarClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	TitleBarClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View v) {
		if (v == titleBar.mLeftButton && titleBar.mLeftClickListener != null) {
			titleBar.mLeftClickListener.onClick(v);
		} else if (v == titleBar.mRightButton && titleBar.mRightClickListener != null) {
			titleBar.mRightClickListener.onClick(v);
		}
	}
}
