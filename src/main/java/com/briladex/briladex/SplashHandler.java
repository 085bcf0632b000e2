/*
 * Any message delivered here, whatever its code, opens the welcome screen and finishes the splash
 * activity so that back does not return to it.
 */
package com.briladex.briladex;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
    final SplashActivity splashActivity;

    SplashHandler(SplashActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        Intent intent = new Intent(splashActivity, WelComeActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
