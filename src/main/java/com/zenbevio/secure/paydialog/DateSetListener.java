/*
 * Callback that receives the year and month chosen for a card's expiry date.
 */
package com.zenbevio.secure.paydialog;

/**
 * 信用卡有效期的选择监听器
 * 
 */
public interface DateSetListener {
    void onDateSet(int year, int month);
}
