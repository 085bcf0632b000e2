/*
 * Lets the back key step back through the service page's WebView history. It consumes a back
 * key-down only while the WebView can go back, and otherwise returns false so the key is handled
 * elsewhere.
 */
package com.briladex.briladex.account;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
    final ServicePage owner;

    BackKeyListener(ServicePage page) {
        this.owner = page;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK || !this.owner.webView.canGoBack()) {
            return false;
        }
        this.owner.webView.goBack();
        return true;
    }
}
