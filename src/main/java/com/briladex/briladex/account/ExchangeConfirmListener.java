/*
 * Sends the exchange request once the user confirms in the dialog. It takes the prize id from the
 * record's first field and reports the result to the goods list page, whose onSuccess answers
 * request id 2 with a success toast.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.api.ExchangeWinnerTask;
import com.briladex.briladex.model.FiveFieldRecord;
import com.briladex.briladex.net.PostParameter;

final class ExchangeConfirmListener implements DialogInterface.OnClickListener
{
	final ExchangeClickListener parent;
	private final FiveFieldRecord prize;

	ExchangeConfirmListener(final ExchangeClickListener parent,
			final FiveFieldRecord prizeItem)
	{
		this.parent = parent;
		this.prize = prizeItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// 兑换请求

		CMMMainActivity mainActivity = parent.adapter.page.activity;
		GoodsListPage listpage = parent.adapter.page;
		String id = prize.first;

		ExchangeWinnerTask task = new ExchangeWinnerTask(mainActivity, "正在加载数据", listpage);

		// Id 2 keeps this response apart from the list responses (id 0) that the same page
		// receives.
		task.setRequestId(2);
		task.execute(new PostParameter[] { new PostParameter("prizeId", id) });

	}
}
