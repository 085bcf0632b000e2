/*
 * Back-button handler for the activity center page; each click pops the top page from the owner's
 * controller.
 */
package com.briladex.briladex.account;

import android.view.View;

final class ActivityCenterBackListener implements View.OnClickListener {

	ActivityCenterBackListener(ActivityCenterPage mainActivity) {
		this.owner = mainActivity;
	}

	private final ActivityCenterPage owner;

	@Override
	public final void onClick(View v) {
		owner.controller.popPage();
	}
}
