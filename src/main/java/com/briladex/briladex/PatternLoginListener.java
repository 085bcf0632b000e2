/*
 * Handles the result of the login request sent after a correct gesture pattern. A failure shows
 * the error text, clears the stored current username and closes the screen. A success with code
 * 100 marks the user logged in and opens the main screen.
 */
package com.briladex.briladex;

import android.content.Intent;

import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.ToastUtil;

final class PatternLoginListener implements ApiListener {
    final PatternLoginActivity activity;

    PatternLoginListener(PatternLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart(ApiException exception) {
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(activity, exception.message);
        AppConfig.currentUsername = null;
        activity.finish();
    }

    @Override
    public final void onSuccess(Object response, int code) {
        // 100 matches the code PatternSetupListener passes to requestLogin with this listener, and
        // any other code leaves the activity open.
        if (code == 100) {
            AppConfig.isLoggedIn = true;
            // loginUsername was filled from the saved mobile number just before the request was
            // made.
            AppConfig.currentUsername = activity.loginUsername;
            activity.startActivity(new Intent(activity, CMMMainActivity.class));
            activity.finish();
        }
    }
}
