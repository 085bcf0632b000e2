package com.briladex.briladex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PatternPrefs;

/**
 * When the screen goes off, checks the pattern lock, but only while pattern checking is enabled in
 * AppConfig.
 */
final class ScreenOffReceiver extends BroadcastReceiver {

    ScreenOffReceiver(final CMMMainActivity act) {
        activity = act;
    }

    final CMMMainActivity activity;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The flag is read on every broadcast, so changing it takes effect without registering the
        // receiver again.
        if (AppConfig.patternCheckEnabled) {
            PatternPrefs.checkPatternLock(activity);
        }
    }

}
