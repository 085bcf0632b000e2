/*
 * Back-button click handler for the about page: each click pops the current page off the page
 * controller's stack.
 */
package com.briladex.briladex.account;

import android.view.View;

/**
 * 返回按钮监听事件，返回上一页
 */
final class AboutBackListener implements View.OnClickListener {
    final AboutPage page;

    AboutBackListener(AboutPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.getController().popPage();
    }
}
