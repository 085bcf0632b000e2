/*
 * When the WebView starts a download, the link becomes an ACTION_VIEW intent so another app can
 * open it; the user agent, content disposition, type and size are not used.
 */
package com.briladex.briladex;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file link of the payment page to whatever app opens it.
 */
final class DownloadListenerImpl implements DownloadListener {
    final WebViewActivity activity;

    DownloadListenerImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
