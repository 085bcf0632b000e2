/*
 * Opens the exchange-record page by pushing its page id onto the goods list page's controller when
 * tapped.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.constant.PageId;

final class ExchangeRecordClickListener implements OnClickListener
{
	final GoodsListPage page;

	ExchangeRecordClickListener(final GoodsListPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View v)
	{
		this.page.getController().pushPage(PageId.MYINTEGRALEXCHANGELIST);
	}
}
