/*
 * Closes the prize list by popping the top page off the goods list page's controller when tapped.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

final class RewardBackClickListener implements OnClickListener
{
	final GoodsListPage page;

	RewardBackClickListener(final GoodsListPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View v)
	{
		page.getController().popPage();
	}
}
