/*
 * Handles the cancel button of the prize-exchange confirmation dialog; its onClick takes no action
 * of its own.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

final class ExchangeCancelListener implements DialogInterface.OnClickListener
{
	final ExchangeClickListener parent;

	ExchangeCancelListener(final ExchangeClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}
}
