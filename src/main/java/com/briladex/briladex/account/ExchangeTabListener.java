package com.briladex.briladex.account;

import android.widget.RadioGroup;

/**
 * The first tab of the header stands for the goods list, which opened this page.
 */
final class ExchangeTabListener implements RadioGroup.OnCheckedChangeListener
{
	final ExchangeRecordFragment page;

	ExchangeTabListener(final ExchangeRecordFragment page)
	{
		this.page = page;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Only index 0 reacts. Choosing this page's own tab does nothing, and index 0 pops back to
		// the goods list.
		if (group.indexOfChild(group.findViewById(checkedId)) == 0)
		{
			this.page.getController().popPage();
		}
	}
}
