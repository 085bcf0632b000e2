// Stand-in for Umeng's push agent (com.umeng.message.PushAgent): no push service; a notification
// click handed to notificationClicked reaches the registered handler while push is enabled.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static PushAgent instance;

    private boolean enabled;
    private UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * Only sets a flag; Umeng registers the device for push.
     */
    public void enable() {
        enabled = true;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void notificationClicked(Context context, UMessage message) {
        if (enabled && clickHandler != null) {
            clickHandler.handleMessage(context, message);
        }
    }
}
