/*
 * Receives the contract that SubAccountClickListener requests for a successful sub-account and
 * opens it in WebViewPage. It passes the title, the HTML and the content type through PageManager
 * shared data, then pushes the web-view page.
 */
package com.briladex.briladex.account;

import com.briladex.briladex.constant.LinkType;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;

final class PurchaseCallback implements ApiListener
{
    final SubAccountClickListener parent;

    PurchaseCallback(SubAccountClickListener arg1)
    {
        super();
        this.parent = arg1;
    }

    /**
     * Errors and starts are ignored, so a failed contract request leaves the user on the account
     * page with no message from this class.
     */
    @Override
    public final void onError(ApiException exception)
    {
    }

    @Override
    public final void onSuccess(Object data, int failreport)
    {
        // The reply is cast straight to String and used as the page's HTML body.
        String agreement = (String)data;
        parent.page.getController();
        PageManager.putSharedData(PrefKeys.WEB_TITLE, "购买合同");
        parent.page.getController();
        PageManager.putSharedData(PrefKeys.WEB_HTML, agreement);
        parent.page.getController();
        PageManager.putSharedData(PrefKeys.WEB_CONTENT_TYPE, LinkType.HTML);
        // pushPage comes last because WebViewPage reads the title, the HTML and the content type
        // from shared data when it builds and refreshes. Storing them after the push would show
        // stale or missing values.
        parent.page.getController().pushPage(PageId.WEBVIEW);
    }

    @Override
    public final void onStart(ApiException exception)
    {
    }

}
