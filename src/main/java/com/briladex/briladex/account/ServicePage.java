/*
 * Online customer-service page made of a single WebView with JavaScript enabled, loading a fixed
 * service address. ServiceWebViewClient keeps followed links inside this WebView, and
 * BackKeyListener lets the back key walk its history. The title-bar back button leaves the page.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.webkit.WebView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;

public final class ServicePage extends BasePage {

    /**
     * Package-visible so BackKeyListener can check the WebView's history and step back through it.
     */
    WebView webView;

    public ServicePage(CMMMainActivity activity) {
        super(activity);
    }

    @Override
    final void initView() {
        this.rootView = this.inflater.inflate(R.layout.zaixiankefu, null);
        this.webView = (WebView) this.rootView.findViewById(R.id.zaixiankefu);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl("http://app.example/mobile/rest/customerservice/target");
        this.webView.setWebViewClient(new ServiceWebViewClient(this));
        this.webView.setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public final String getTitle() {
        return "在线客服";
    }

    @Override
    public final View.OnClickListener getLeftListener() {
        return new ServiceBackListener(this);
    }

    @Override
    public final String getLeftText() {
        return "返回";
    }
}
