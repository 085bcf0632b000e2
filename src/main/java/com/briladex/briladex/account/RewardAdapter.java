/*
 * Builds one row per prize in GoodsListPage.rewardList, showing its name and needed score with an
 * exchange button. The button gets an ExchangeClickListener holding this adapter and the row's
 * record, which starts the confirm-and-exchange chain.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.briladex.briladex.R;
import com.briladex.briladex.model.FiveFieldRecord;

final class RewardAdapter extends BaseAdapter
{

	final GoodsListPage page;

	RewardAdapter(GoodsListPage goodslistpage)
	{
		super();
		page = goodslistpage;
	}

	private FiveFieldRecord getRewardAt(int paramInt)
	{
		return page.rewardList.get(paramInt);
	}

	public int getCount()
	{
		return this.page.rewardList.size();
	}

	public Object getItem(int paramInt)
	{
		return getRewardAt(paramInt);
	}

	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	public View getView(final int paramInt, View paramView,
			ViewGroup paramViewGroup)
	{
		// Each call inflates a fresh row and ignores the recycled one, so the divider hidden on
		// the last row never carries over to another position.
		View localView = View.inflate(this.page.activity,
				R.layout.item_list_prize, null);

		final FiveFieldRecord params = getRewardAt(paramInt);
		TextView localTextView1 = (TextView) localView
				.findViewById(R.id.reward_name);
		TextView localTextView2 = (TextView) localView
				.findViewById(R.id.reward_score);

		Button localButton = (Button) localView
				.findViewById(R.id.btn_exchange_reward);

		localTextView1.setText(params.second);
		localTextView2.setText(params.fourth + "金币起兑");

		// 处理底部分隔线

		if (paramInt == this.page.rewardList.size() - 1)

		{

			// Only the last row hides its bottom divider; when more items load,
			// notifyDataSetChanged redraws the old last row with the line visible.
			localView.findViewById(R.id.friend_line).setVisibility(View.INVISIBLE);

		}

		// 处理兑换按钮

		localButton.setOnClickListener(new ExchangeClickListener(this, params));

		return localView;

	}
}
