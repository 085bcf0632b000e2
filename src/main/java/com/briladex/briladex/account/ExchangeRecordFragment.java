/*
 * Pages through the user's exchange records. onRefresh resets pageNumber to 0, and loadRecords
 * raises it before each request, so a refresh asks for page 1 and each load-more asks for the next
 * page. onSuccess clears records only for page 1, appends the returned rows and allows load-more
 * only after a full page. The adapter reads records directly, so notifyDataSetChanged is all it
 * needs.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.WinnersListRequest;
import com.briladex.briladex.model.StringTriple;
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
 * 兑换记录页面
 */
public final class ExchangeRecordFragment extends BasePage implements ApiListener,
		XListViewListener
{
	private NewXListView listView;
	RadioGroup tabGroup;
	List<StringTriple> records;
	/**
	 * Number of the last page requested; 0 before any load.
	 */
	private Integer pageNumber = 0;
	private ExchangeRecordAdapter adapter;

	public ExchangeRecordFragment(CMMMainActivity activity)
	{
		super(activity);
	}

	private void loadRecords(boolean showDialog)
	{
		// Raised before the request is built: 0 → 1 on refresh, then 1 → 2 on the first load-more.
		this.pageNumber = (1 + this.pageNumber);
		WinnersListRequest request = new WinnersListRequest(this.activity, "加载数据中...",
				this);
		request.setRequestId(0);
		request.execute(new PostParameter("pageNow", this.pageNumber + ""),
				new PostParameter("pageSize", AppConfig.PAGE_SIZE + ""));
	}

	@Override
	final void initView()
	{
		// Created before the adapter exists, so getCount never reads null.
		this.records = new ArrayList<StringTriple>();
		this.rootView = this.inflater.inflate(R.layout.my_integral_exchange_list, null);
		this.listView = ((NewXListView) this.rootView.findViewById(R.id.listview));
		View header = View.inflate(this.activity, R.layout.intgeral_exchange_list_header, null);
		this.tabGroup = (RadioGroup) header.findViewById(R.id.product_radio_group);
		// The second tab is this page; the first goes back to the goods list.
		this.tabGroup.check(this.tabGroup.getChildAt(1).getId());
		this.tabGroup.setOnCheckedChangeListener(new ExchangeTabListener(this));
		this.listView.addHeaderView(header);
		this.listView.setXListViewListener(this);
		this.adapter = new ExchangeRecordAdapter(this);
		this.listView.setAdapter(this.adapter);
	}

	@Override
	public void onError(ApiException exception)
	{
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
		ToastUtil.show(this.activity, exception.message);
		onStart(exception);
	}

	@Override
	public void onSuccess(Object data, int type)
	{
		JSONArray arr = ((ApiResponse) data).data.getJSONObject("data").getJSONArray("list");
		// A reply without a list counts as an empty page.
		if (arr == null)
		{
			arr = new JSONArray();
		}
		// Only page 1 replaces the list; later pages are appended to it.
		if (this.pageNumber.intValue() == 1)
		{
			this.records.clear();
		}
		// A reply with fewer rows than PAGE_SIZE turns load-more off, because no further page can
		// follow; a full page keeps it on.
		this.listView.setPullLoadEnable(arr.size() >= AppConfig.PAGE_SIZE.intValue());
		this.listView.stopLoadMore();
		this.listView.stopRefresh();
		for (int i = 0; i < arr.size(); i++)
		{
			JSONObject r = arr.getJSONObject(i);
			this.records.add(new StringTriple(r.getString("prizeName"), r.getString("needScore"), r.getString("createTime")));
		}
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void onStart(ApiException exception)
	{
		// ApiTask calls this when a request fails without a server message, and onError hands on
		// here: the indicators stop and the next load asks for the failed page again.
		this.pageNumber = (this.pageNumber - 1);
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
	}

	@Override
	public String getTitle()
	{
		return "兑换记录";
	}

	@Override
	public OnClickListener getLeftListener()
	{
		return new ExchangeRecordBackListener(this);
	}

	@Override
	public String getLeftText()
	{
		return "返回";
	}

	@Override
	public void refresh()
	{
		// A refresh of the page always restarts from page 1 and drops the loaded rows once the
		// reply comes.
		onRefresh();
		super.refresh();
	}

	@Override
	public void onRefresh()
	{
		this.pageNumber = 0;
		this.loadRecords(true);
	}

	@Override
	public void onLoadMore()
	{
		this.loadRecords(false);
	}
}
