// Stand-in for Umeng's push message (com.umeng.message.entity.UMessage): carries what to do
// when its notification is clicked.
package com.umeng.message.entity;

public class UMessage {
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public final String after_open;

    public UMessage(String afterOpen) {
        after_open = afterOpen;
    }
}
