/*
 * Callback with two events, sent and cancelled, set on CardInfoForm through setListener.
 */
package com.zenbevio.secure.paydialog;

/**
 * 
 * 短信监听接口
 */
public interface SmsCallback {
    void onSent();

    void onCancelled();
}
