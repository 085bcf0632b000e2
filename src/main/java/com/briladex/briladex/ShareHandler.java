/*
 * Turns the share result codes sent by ShareActionListener into toasts on the share activity.
 * Success also closes the activity, while failure and cancel leave it open.
 */
package com.briladex.briladex;

import android.os.Handler;
import android.os.Message;

import com.briladex.briladex.util.ToastUtil;

final class ShareHandler extends Handler {
    final ShareActivity shareActivity;

    ShareHandler(ShareActivity activity) {
        this.shareActivity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                ToastUtil.show(shareActivity, "恭喜，分享成功!");
                shareActivity.finish();
                break;
            }

            case 2: {
                String throwableMsg = "抱歉，分享失败!";
                // obj must be the Throwable set by ShareActionListener. Its simple class name is
                // matched, so the two WeChat errors, a missing client or an unsupported timeline,
                // get a message about installing WeChat, and any other error gets the generic
                // failure text.
                if ("WechatClientNotExistException".equals(message.obj.getClass().getSimpleName())) {
                    throwableMsg = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
                } else if ("WechatTimelineNotSupportedException".equals(message.obj.getClass().getSimpleName())) {
                    throwableMsg = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
                }
                ToastUtil.show(shareActivity, throwableMsg);
                break;
            }

            case 3: {
                ToastUtil.show(shareActivity, "您取消了分享！");
                break;
            }

            default:
                break;
        }
    }
}
