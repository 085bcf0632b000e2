/*
 * Base for the app's screens. It holds the host activity, a layout inflater and a page controller,
 * and builds its view once at construction. On each refresh it copies the subclass's title, button
 * texts, images and listeners into the activity's title bar. Subclasses must supply initView and
 * getTitle.
 */
package com.briladex.briladex.account;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.widge.SpecialTitleBar;

public abstract class BasePage {

	private SpecialTitleBar titleBar = null;
	protected View rootView;
	protected CMMMainActivity activity;
	protected LayoutInflater inflater;
	protected PageManager controller;

	public BasePage(CMMMainActivity mainActivity) {
		this.activity = mainActivity;
		this.inflater = mainActivity.getLayoutInflater();
		this.controller = new PageManager(mainActivity);
		// Called from the constructor, so it runs before any subclass field initializer or
		// constructor body. Fields set there still hold their default values inside initView.
		this.initView();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	abstract void initView();

	public abstract String getTitle();

	public View.OnClickListener getLeftListener() {
		return null;
	}

	public String getLeftText() {
		return null;
	}

	public void refresh() {
		titleBar = activity.getTitleBar();
		// Without a title bar the page keeps its content, but nothing in the bar is set.
		if (titleBar != null) {
			titleBar.setmLeftButtonImgId(-1);
			titleBar.setmLeftButtonTxt(getLeftText());
			titleBar.setLeftButtonListener(getLeftListener());
			titleBar.setmRightButtonTxt(getRightText());
			titleBar.setmRightButtonImgId(getRightImgId());
			titleBar.setTitle(getTitle(), false);
			titleBar.setRightButtonListener(getRightListener());
			titleBar.setArrowVisibile(isArrowVisible());
		}
	}

	public void onHide() {
	}

	public final PageManager getController() {
		return controller;
	}

	public final View getView() {
		return rootView;
	}

	public View.OnClickListener getRightListener() {
		return null;
	}

	public int getRightImgId() {
		return -1;
	}

	public String getRightText() {
		return null;
	}

	public boolean isArrowVisible() {
		return true;
	}
}
