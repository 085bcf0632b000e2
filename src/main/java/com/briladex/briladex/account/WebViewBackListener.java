/*
 * Title-bar back handler for WebViewPage: a click asks the page's controller to pop the current
 * page.
 */
package com.briladex.briladex.account;

import android.view.View;

final class WebViewBackListener implements View.OnClickListener
{
	final WebViewPage page;

	WebViewBackListener(WebViewPage page)
	{
	    this.page = page;
	}

	public final void onClick(View v)
	{
	    page.getController().popPage();
	}
	
}
