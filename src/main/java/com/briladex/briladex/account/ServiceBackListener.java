/*
 * Title-bar back button of the online service page. A click asks the controller to pop the page,
 * whatever the WebView's own history holds.
 */
package com.briladex.briladex.account;

import android.view.View;

final class ServiceBackListener implements View.OnClickListener {
    final ServicePage owner;

    ServiceBackListener(ServicePage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View v) {
        this.owner.getController().popPage();
    }
}
