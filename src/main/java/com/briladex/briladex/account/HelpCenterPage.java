/*
 * Shows help entries loaded page by page through HelpListRequest, with pull-to-refresh and
 * load-more on the list view. pageNumber holds the last requested page: a refresh resets it to 0,
 * each load adds one before sending, and each failure takes one back. Each response's list is
 * appended, or replaces the items when it is page 1, and HelpAdapter draws rows straight from
 * helpList.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.HelpListRequest;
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
 * 帮助中心页面
 * 
 */
public final class HelpCenterPage extends BasePage implements ApiListener,
		XListViewListener
{
	private NewXListView helpListView;
	List<StringTriple> helpList;

	private Integer pageNumber = 0;
	private ImageView emptyView;
	private HelpAdapter adapter;

	public HelpCenterPage(CMMMainActivity activity)
	{
		super(activity);
	}

	/**
	 * Example: after a refresh sends pageNow "1", a load-more sends "2"; both values go out as
	 * named parameters.
	 */
	private void loadHelp(boolean showDialog)
	{
		this.pageNumber = (1 + this.pageNumber);
		CMMMainActivity mainActivity = this.activity;
		Integer page_now = this.pageNumber;
		Integer page_size = AppConfig.PAGE_SIZE;
		HelpListRequest request = new HelpListRequest(mainActivity, showDialog, "正在加载数据",
				this);

		// Id 0 is the only request this page sends, so onSuccess does not check the type.
		request.setRequestId(0);
		request.execute(new PostParameter[] {
				new PostParameter("pageSize", page_size + ""),
				new PostParameter("pageNow", page_now + "") });
	}

	@Override
	final void initView()
	{
		this.helpList = new ArrayList();
		this.rootView = this.inflater.inflate(R.layout.layout_helpcenterpage, null);
		this.emptyView = ((ImageView) this.rootView.findViewById(R.id.empty_view));
		this.helpListView = ((NewXListView) this.rootView
				.findViewById(R.id.idhelplistview));
		// setDividerHeight takes pixels, so the gap between entries varies with screen density.
		this.helpListView.setDividerHeight(20);
		this.helpListView.setXListViewListener(this);
	}

	@Override
	public void onError(ApiException exception)
	{
		ToastUtil.show(this.activity, exception.message);
		onStart(exception);
	}

	@Override
	public void onSuccess(Object response, int type)
	{
		ApiResponse dataResponse = (ApiResponse) response;
		JSONArray arr = dataResponse.data.getJSONObject("data")
				.getJSONArray("list");

		this.helpListView.stopRefresh();
		this.helpListView.stopLoadMore();
		// An empty or missing list returns early: the items on screen stay, load-more keeps its
		// last setting, and the empty view is shown only when nothing has been loaded.
		if ((arr == null) || (arr.size() == 0))
		{
			if (this.helpList.size() == 0)
			{
				this.emptyView.setVisibility(View.VISIBLE);
			}
			return;
		}
		// Page 1 comes only from a refresh, so its items replace the old ones rather than being
		// appended.
		if (this.pageNumber.intValue() == 1)
		{
			this.helpListView.stopRefresh();
			this.helpList.clear();
		}

		// A page shorter than PAGE_SIZE is taken as the last, turning off load-more.
		if (arr.size() < AppConfig.PAGE_SIZE)
			this.helpListView.setPullLoadEnable(false);
		else
			this.helpListView.setPullLoadEnable(true);
		for (int i = 0; i < arr.size(); i++)
		{
			JSONObject br = arr.getJSONObject(i);

			// Title, content and URL go into the triple's first, second and third fields.
			StringTriple help = new StringTriple(br.getString("helpTitle"),
					br.getString("helpContent"), br.getString("helpURL"));
			this.helpList.add(help);
		}
		if (this.helpList.size() == 0)
		{
			this.emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			this.emptyView.setVisibility(View.GONE);
		}
		// The adapter is set once and notified after, so the list keeps its position.
		if (this.adapter == null)
		{
			this.adapter = new HelpAdapter(this);
			this.helpListView.setAdapter(this.adapter);
		}
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Every call lowers pageNumber by one, with no check of whether a list request was out.
	 */
	@Override
	public void onStart(ApiException exception)
	{
		// ApiTask calls this when a request fails without a server message, and onError hands on
		// here: the indicators stop and the next load asks for the failed page again.
		this.pageNumber = (this.pageNumber - 1);
		this.helpListView.stopRefresh();
		this.helpListView.stopLoadMore();
	}

	@Override
	public String getTitle()
	{
		return "帮助中心";
	}

	@Override
	public OnClickListener getLeftListener()
	{
		return new HelpBackClickListener(this);
	}

	@Override
	public String getLeftText()
	{
		return "返回";
	}

	@Override
	public void refresh()
	{
		onRefresh();
		super.refresh();
	}

	@Override
	public void onRefresh()
	{
		this.pageNumber = 0;
		this.loadHelp(true);
	}

	@Override
	public void onLoadMore()
	{
		this.loadHelp(false);
	}

}
