/*
 * Handles custom-action notification clicks from the Umeng push library by starting
 * CMMMainActivity from the held activity in a new task. The UMessage itself is not read.
 */
package com.briladex.briladex;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

final class MainNotificationClickHandler extends UmengNotificationClickHandler {
    final CMMMainActivity activity;

    MainNotificationClickHandler(final CMMMainActivity act) {
        activity = act;
    }

    @Override
    public final void dealWithCustomAction(final Context context, final UMessage uMessage) {
        Intent intent = new Intent(activity, CMMMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

}
