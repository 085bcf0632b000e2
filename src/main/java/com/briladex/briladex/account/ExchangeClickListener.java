/*
 * Asks the user to confirm an exchange when a prize row's button is tapped. It hands
 * ToastUtil.showDialog a confirm listener that carries the tapped record and a cancel listener;
 * only the confirm path sends a request.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.model.FiveFieldRecord;
import com.briladex.briladex.util.ToastUtil;

final class ExchangeClickListener implements OnClickListener
{
	final RewardAdapter adapter;
	private final FiveFieldRecord prize;

	ExchangeClickListener(final RewardAdapter adapter,
			final FiveFieldRecord prizeItem)
	{
		this.adapter = adapter;
		this.prize = prizeItem;
	}

	@Override
	public void onClick(View v)
	{
		String msg = "是否确认兑换？";
		// The activity is reached through adapter.page, the same path the confirm listener uses
		// for its request.
		CMMMainActivity mainActivity = adapter.page.activity;
		ToastUtil.showDialog(mainActivity, msg, "确定", "取消", new ExchangeConfirmListener(
				this, this.prize), new ExchangeCancelListener(this));
	}
}
