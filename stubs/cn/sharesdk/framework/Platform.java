// Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform): nothing leaves the device;
// share reports to the listener as complete, with the parameters it was asked to share.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public static class ShareParams {
        public String url;
        public String title;
        public String text;
        public Bitmap imageData;
        public int shareType;
        private String titleUrl;

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        // Without a listener this stub does nothing at all, whereas the real ShareSDK platform
        // still carries out the share and just reports to nobody.
        if (listener == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("url", params.url);
        data.put("title", params.title);
        data.put("text", params.text);
        data.put("imageData", params.imageData);
        data.put("shareType", params.shareType);
        data.put("titleUrl", params.titleUrl);
        listener.onComplete(this, ACTION_SHARE, data);
    }
}
