package com.briladex.briladex;

import java.util.TimerTask;

/**
 * Each timer tick resets the back-press count on the timer's thread, not the UI thread.
 */
final class MainActivityTimerTask extends TimerTask {
    final CMMMainActivity activity;

    MainActivityTimerTask(final CMMMainActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        activity.backPressCount = 0;
    }

}
