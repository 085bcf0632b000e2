/*
 * Makes every link followed in the service WebView load in that same WebView. It loads the URL
 * itself and returns true, so the system takes no other action.
 */
package com.briladex.briladex.account;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ServiceWebViewClient extends WebViewClient {
    final ServicePage owner;

    ServiceWebViewClient(ServicePage page) {
        this.owner = page;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
