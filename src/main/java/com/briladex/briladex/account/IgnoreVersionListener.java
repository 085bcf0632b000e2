/*
 * Handles the "ignore this version" button. It commits not_update=false to the user_info
 * preferences, and HomePage.initView then skips the version request on later starts.
 */
package com.briladex.briladex.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;

final class IgnoreVersionListener implements  OnClickListener{
	final HomePage owner;

	IgnoreVersionListener(HomePage homePage) {
		owner = homePage;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		SharedPreferences.Editor editor = owner.activity
				.getSharedPreferences("user_info",
						Context.MODE_PRIVATE).edit();
		editor.putBoolean("not_update", false);
		editor.commit();
	}
}
