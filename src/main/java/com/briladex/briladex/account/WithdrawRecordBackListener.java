/*
 * Title-bar back handler for WithdrawRecordPage: a click asks the page's controller to pop the
 * current page.
 */
package com.briladex.briladex.account;

import android.view.View;

final class WithdrawRecordBackListener implements View.OnClickListener
{
	final WithdrawRecordPage page;
	
	WithdrawRecordBackListener(WithdrawRecordPage page)
	{
		super();
		this.page = page;
	} 
	
	@Override
	public void onClick(View v) 
	{
		page.getController().popPage();
	}

}
