/*
 * Shows the prizes a user can exchange points for, loaded page by page through PrizeListRequest
 * with pull-to-refresh and load-more. pageNumber holds the last requested page: a refresh resets
 * it to 0, each load adds one before sending, and a failed list request takes one back. List
 * responses arrive with request id 0 and exchange responses, sent from ExchangeConfirmListener,
 * with id 2, both to onSuccess; RewardAdapter draws rows straight from rewardList.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.PrizeListRequest;
import com.briladex.briladex.model.FiveFieldRecord;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.NewXListView;
import com.briladex.briladex.widge.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖品列表页面
 * 
 */
public final class GoodsListPage extends BasePage implements ApiListener,
		XListViewListener
{
	private NewXListView listView;
	List<FiveFieldRecord> rewardList;
	/**
	 * Used only as the request id of list requests, the value onSuccess checks as type 0.
	 */
	private final Integer FIRST_PAGE = 0;
	private final Integer RELOAD_PAGE_INDEX = 1;
	private ImageView emptyView;
	private Integer pageNumber = 0;
	private RewardAdapter adapter;
	// True while a list request is out; the exchange request reports to this page too.
	private boolean loadingRewards;

	public GoodsListPage(CMMMainActivity activity)
	{
		super(activity);
	}

	/**
	 * Example: a refresh sets pageNumber to 0 and this sends pageNow "1"; a load-more then sends
	 * "2", and if that fails onStart sets it back to 1 so the next load-more asks for page 2
	 * again.
	 */
	private void loadRewards(boolean showDialog)
	{
		this.pageNumber = (1 + this.pageNumber);
		this.loadingRewards = true;
		CMMMainActivity mainActivity = this.activity;
		int type = FIRST_PAGE;
		Integer page_now = this.pageNumber;
		Integer page_size = AppConfig.PAGE_SIZE;

		PrizeListRequest request = new PrizeListRequest(mainActivity, showDialog, "加载数据中...",
				this);
		request.setRequestId(type);

		request.execute(new PostParameter[] {
				new PostParameter("pageNow", page_now + ""),
				new PostParameter("pageSize", page_size + "") });
	}

	@Override
	final void initView()
	{
		this.rewardList = new ArrayList();
		this.rootView = this.inflater.inflate(R.layout.layout_mywards, null);
		this.listView = ((NewXListView) this.rootView.findViewById(R.id.idlistview));

		this.listView.setXListViewListener(this);
		this.emptyView = ((ImageView) this.rootView.findViewById(R.id.empty_view));
	}

	@Override
	public void onError(ApiException exception)
	{
		ToastUtil.show(this.activity, exception.message);
		onStart(exception);
	}

	@Override
	public void onSuccess(Object data, int type)
	{

		if (type == 0)
		{

			// The response body must hold a data object; a missing list is treated as empty so the
			// indicators stop and the empty view still updates.
			JSONArray arr = (((ApiResponse) data).data.getJSONObject("data"))
					.getJSONArray("list");

			if (arr == null)
			{
				arr = new JSONArray();
			}
			this.loadingRewards = false;
			// Page 1 only comes from a refresh, so its response replaces the old items instead of
			// adding to them.
			if (this.pageNumber.intValue() == 1)
			{
				this.rewardList.clear();
			}

			// A page shorter than PAGE_SIZE is taken as the last one and turns load-more off; a
			// full page keeps it on.
			if (arr.size() < AppConfig.PAGE_SIZE)
			{
				this.listView.setPullLoadEnable(false);
			}
			else
			{
				this.listView.setPullLoadEnable(true);
			}

			this.listView.stopLoadMore();
			this.listView.stopRefresh();
			for (int i = 0; i < arr.size(); i++)
			{
				JSONObject r = arr.getJSONObject(i);

				// Record fields: first id, second name, third description, fourth needed score,
				// fifth empty; RewardAdapter shows the second and fourth and the exchange sends
				// the first.
				FiveFieldRecord reward = new FiveFieldRecord(r.getString("id"), r.getString("prizeName"),
						r.getString("prizeDesc"), r.getString("needScore"), "");

				this.rewardList.add(reward);
			}

			// The adapter is set on the first response and notified on later ones, so the list keeps
			// its position. It reads rewardList directly.
			if (this.adapter == null)
			{
				this.adapter = new RewardAdapter(this);
				this.listView.setAdapter(this.adapter);
			}
			this.adapter.notifyDataSetChanged();
			if (this.rewardList.size() == 0)
			{
				this.emptyView.setVisibility(View.VISIBLE);
			}
			else
			{
				this.emptyView.setVisibility(View.GONE);
			}
		}
		// The exchange reply only shows a toast; the list is not reloaded.
		if (type == 2)

		{
			// 兑换成功
			ToastUtil.show(this.activity, "兑换成功！");

		}

	}

	@Override
	public void onStart(ApiException exception)
	{
		// ApiTask calls this when a request fails without a server message, and onError hands on
		// here: the indicators stop and, if the list request failed, the next load asks for its
		// page again.
		if (this.loadingRewards)
		{
			this.loadingRewards = false;
			this.pageNumber = (this.pageNumber - 1);
		}
		this.listView.stopLoadMore();
		this.listView.stopRefresh();
	}

	@Override
	public String getTitle()
	{
		return "我的金币";
	}

	@Override
	public OnClickListener getLeftListener()
	{
		return new RewardBackClickListener(this);
	}

	@Override
	public String getLeftText()
	{
		return "返回";
	}

	@Override
	public void refresh()
	{
		// onRefresh sends the page-1 request before the base class's refresh runs.
		onRefresh();
		super.refresh();

	}

	@Override
	public void onRefresh()
	{
		this.pageNumber = 0;
		this.loadRewards(true);
	}

	@Override
	public void onLoadMore()
	{
		this.loadRewards(false);
	}

	@Override
	public OnClickListener getRightListener()
	{
		return new ExchangeRecordClickListener(this);
	}

	@Override
	public String getRightText()
	{
		return "兑换记录";
	}

}
