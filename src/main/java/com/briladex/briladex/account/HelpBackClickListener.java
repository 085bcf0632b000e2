/*
 * Closes the help center by popping the top page off the help page's controller when the back
 * button is tapped.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

final class HelpBackClickListener implements OnClickListener
{
	final HelpCenterPage page;

	HelpBackClickListener(final HelpCenterPage helpcenterpage)
	{
		this.page = helpcenterpage;
	}

	@Override
	public void onClick(View paramView)
	{
		this.page.getController().popPage();
	}
}
