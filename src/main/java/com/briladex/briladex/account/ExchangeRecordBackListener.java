package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button: pops the exchange records off the page stack.
 */
final class ExchangeRecordBackListener implements OnClickListener
{
	final ExchangeRecordFragment page;

	/**
	 * Holds only the page, so the controller is fetched when the click happens.
	 */
	ExchangeRecordBackListener(final ExchangeRecordFragment page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View v)
	{
		this.page.getController().popPage();
	}
}
