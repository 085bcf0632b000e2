/*
 * Forwards share callbacks to the share activity's handler as message codes: 1 for success, 2 for
 * failure and 3 for cancel.
 */
package com.briladex.briladex;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareActionListener implements PlatformActionListener {
    final ShareActivity shareActivity;

    ShareActionListener(ShareActivity activity) {
        this.shareActivity = activity;
    }

    @Override
    public final void onCancel(Platform platform, int action) {
        shareActivity.handler.sendEmptyMessage(3);
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        shareActivity.handler.sendEmptyMessage(1);
    }

    @Override
    public final void onError(Platform platform, int action, Throwable error) {
        // The failure message also carries the action in arg2 and the Throwable in obj, which the
        // handler checks to pick its toast text.
        Message message = new Message();
        message.what = 2;
        message.arg2 = action;
        message.obj = error;
        shareActivity.handler.sendMessage(message);
    }
}
