// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK): holds the WeChat
// platforms between initSDK and stopSDK.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    /**
     * Only the two WeChat platforms are set up here, and the context goes unused.
     */
    public static synchronized void initSDK(Context context) {
        platforms.put(Wechat.NAME, new Wechat());
        platforms.put(WechatMoments.NAME, new WechatMoments());
    }

    public static synchronized void stopSDK(Context context) {
        platforms.clear();
    }

    public static synchronized Platform getPlatform(Context context, String name) {
        return platforms.get(name);
    }
}
