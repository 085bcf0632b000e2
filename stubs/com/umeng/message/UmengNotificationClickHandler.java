// Stand-in for Umeng's notification click handler (com.umeng.message.UmengNotificationClickHandler):
// a click whose message asks for a custom action goes to dealWithCustomAction.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage message) {
        // Umeng also acts on other after_open values.
        if (UMessage.NOTIFICATION_GO_CUSTOM.equals(message.after_open)) {
            dealWithCustomAction(context, message);
        }
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
