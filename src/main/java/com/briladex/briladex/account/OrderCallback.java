/*
 * Receives the result of the agreement request started by ReloadClickListener. An error is shown
 * as a toast. On success, the returned text is stored in shared data as HTML content with a fixed
 * title, and the web view page is pushed.
 */
package com.briladex.briladex.account;

import com.briladex.briladex.constant.LinkType;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;

final class OrderCallback implements ApiListener {

    final BuyOrderPage page;

    OrderCallback(BuyOrderPage page) {
        this.page = page;
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(page.activity, exception.message);
    }

    @Override
    public final void onSuccess(Object obj, int requestId) {
        // The response is cast to String, and that string becomes the web view content unchanged.
        String content = (String) obj;
        PageManager controller = page.getController();
        controller.putSharedData(PrefKeys.WEBVIEW_TITLE, "支付扣款协议");
        controller.putSharedData(PrefKeys.WEBVIEW_CONTENT, content);
        controller.putSharedData(PrefKeys.WEBVIEW_TYPE, LinkType.HTML);
        controller.pushPage(PageId.WEBVIEW);
    }

    @Override
    public final void onStart(ApiException exception) {
    }

}
