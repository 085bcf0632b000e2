/*
 * Watches navigation in the payment web view. Every URL is logged and loaded in the same view,
 * except a recharge-finished URL, which returns RESULT_OK with result "Y" to the caller and closes
 * the activity. The loading indicator is hidden whenever a page finishes.
 */
package com.briladex.briladex;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briladex.briladex.util.ToastUtil;

final class WebPayViewClient extends WebViewClient {
    final WebViewActivity webViewActivity;

    WebPayViewClient(WebViewActivity activity) {
        this.webViewActivity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        ToastUtil.log("pay", "url=" + url);
        if (WebViewActivity.isRechargeFinishedUrl(url)) {
            Intent intent = new Intent();
            intent.putExtra("result", "Y");
            webViewActivity.setResult(Activity.RESULT_OK, intent);
            webViewActivity.finish();
        } else {
            webView.loadUrl(url);
        }
        // Returning true tells WebView the app handled the URL itself, which is why other URLs are
        // loaded explicitly above.
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webViewActivity.hideLoading();
    }
}
