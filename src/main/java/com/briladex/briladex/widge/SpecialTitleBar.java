/*
 * TitleBar subclass that also holds a PopupInfo and a list of objects; its setTitle only delegates
 * to TitleBar but is final, so subclasses cannot override it.
 */
package com.briladex.briladex.widge;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

public class SpecialTitleBar extends TitleBar {

	ArrayList<Object> items = new ArrayList<Object>();

	@Override
	public final void setTitle(String title, boolean bool) {
		super.setTitle(title, bool);
	}

	public SpecialTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	PopupInfo mpopInfo;

	public PopupInfo getMpopInfo() {
		return mpopInfo;
	}

	public void setMpopInfo(PopupInfo mpopInfo) {
		this.mpopInfo = mpopInfo;
	}


}
