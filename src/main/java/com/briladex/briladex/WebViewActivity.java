/*
 * Shows the page named by the url extra in a WebView under a title bar labelled for recharge. If
 * the extra is empty or absent, the screen closes at once with a toast. JavaScript is enabled and
 * caching is off. Downloads go to DownloadListenerImpl and page navigation to WebPayViewClient,
 * and the loading indicator is shown right after loading starts.
 */
package com.briladex.briladex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.SpecialTitleBar;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private String url;
    private WebView webView;

    // Whether the URL belongs to the page reached when a recharge has finished
    static boolean isRechargeFinishedUrl(String s) {
        // A null URL gives false rather than throwing, because && binds tighter than || and each
        // contains() is guarded; a URL holding ebatongRechargeOver gives true.
        return s != null && s.contains("rechargeNoticeViewCallback") || s != null && s.contains("ebatongRechargeOver");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview);
        url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(this, "参数异常");
            finish();
        } else {
            SpecialTitleBar titleBar = (SpecialTitleBar) findViewById(R.id.order_detail_title_bar);
            titleBar.setText("充值");
            titleBar.setLeftButtonListener(this);
            webView = (WebView) findViewById(R.id.activity_webview_view);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setDownloadListener(new DownloadListenerImpl(this));
            // Called with the application before the WebViewClient is set and the page loads.
            ToastUtil.prepareWebView(getApplication());
            webView.setWebViewClient(new WebPayViewClient(this));
            webView.loadUrl(url);
            showLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // webView stays null when onCreate closed early, so there is nothing to release.
        if (webView != null) {
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.activity_webview_content);
            // The WebView is detached from its parent layout and emptied before destroy() is
            // called.
            viewGroup.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            default:
                break;
        }
    }
}
