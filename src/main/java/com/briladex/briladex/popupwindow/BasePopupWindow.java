/*
 * Base for full-screen focusable popups built from a content view; it stores that view and then
 * calls the subclass's initView to find and wire its children.
 */
package com.briladex.briladex.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

	protected View contentView;

	public BasePopupWindow() {
	}

	public BasePopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BasePopupWindow(View contentView) {
		super(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		this.contentView = contentView;
		setBackgroundDrawable(new BitmapDrawable());
		initView();
	}

	/**
	 * Runs inside the PopupWindow constructor chain, after contentView is set but before any
	 * subclass field initializer or constructor body.
	 */
	public abstract void initView();

	public final void showAtCenter(View parent) {
		showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
}
