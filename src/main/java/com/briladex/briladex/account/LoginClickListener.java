/*
 * Left title-bar action for logged-out users on the home page. It opens phone registration only
 * when user_info holds no user_name; when a name is stored, the tap does nothing.
 */
package com.briladex.briladex.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.constant.PageId;

final class LoginClickListener implements OnClickListener{
	final HomePage owner;

		LoginClickListener(HomePage homePage) {
		owner = homePage;
	}

		@Override
		public void onClick(View v) {
			if (TextUtils.isEmpty(owner.activity.getSharedPreferences(
					"user_info", Context.MODE_PRIVATE).getString(
					"user_name", ""))) {
				owner.getController().pushPage(PageId.INPUTPHONEREGISTER);
			}
		}
	}
