/*
 * Shows a paged list of activity entries from the server, with pull-to-refresh and load-more on a
 * custom list view. onRefresh resets the page counter, and loadPage adds one to it before each
 * request, so while a request is out the counter holds the page it asked for. onSuccess appends
 * that page's entries to items, or replaces them when the reply is page one, then updates the
 * empty image and load-more. A failed request steps the counter back through onStart.
 */
package com.briladex.briladex.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.api.ActivityListTask;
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

public final class ActivityCenterPage extends BasePage implements ApiListener, XListViewListener {
    /**
     * Entries of every loaded page in order. They are cleared only when page one arrives, so a
     * refresh replaces them and a load-more appends to them.
     */
    List<StringTriple> items;
    private NewXListView listView;
    private ImageView emptyView;
    private ItemAdapter adapter;
    /**
     * Number of the page last requested, starting at 0. loadPage adds one before sending, so the
     * first request asks for page 1.
     */
    private Integer pageIndex = 0;

    public ActivityCenterPage(CMMMainActivity controller) {
        super(controller);
    }

    private void loadPage(boolean showProgress) {
        pageIndex = Integer.valueOf(pageIndex.intValue() + 1);
        ActivityListTask task = new ActivityListTask(activity, showProgress, "正在加载数据", this);
        task.setRequestId(0);
        // Page size and number go as strings. After a refresh this sends pageNow=1, and each later
        // load-more sends 2, 3 and so on.
        task.execute(new PostParameter("pageSize", AppConfig.PAGE_SIZE + ""), new PostParameter("pageNow", pageIndex + ""));
    }

    @Override
    final void initView() {
        items = new ArrayList<>();
        this.rootView = this.inflater.inflate(2130903043, null);
        this.listView = (NewXListView) this.rootView.findViewById(2131034156);
        this.emptyView = (ImageView) this.rootView.findViewById(2131034157);
        // The page itself receives the list's refresh and load-more callbacks.
        this.listView.setXListViewListener(this);
        this.listView.setDividerHeight(10);
        // The adapter and the click listener get this page rather than the list. The
        // notifyDataSetChanged call in onSuccess is what makes the list redraw after items
        // changes.
        this.adapter = new ItemAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(activity, exception.message);
        onStart(exception);
    }

    @Override
    public final void onSuccess(Object data, int requestId) {
        // A missing list becomes an empty one, so the indicators, load-more and empty image below
        // are still updated.
        JSONArray list = ((ApiResponse) data).data.getJSONObject("data").getJSONArray("list");
        if (list == null) {
            list = new JSONArray();
        }
        // Only the first page clears old entries and ends the pull-to-refresh animation. Later
        // pages are appended.
        if (pageIndex.intValue() == 1) {
            items.clear();
            this.listView.stopRefresh();
        }
        this.listView.stopLoadMore();
        // A short page means there is nothing more to load. With a page size of 10, a reply of 7
        // entries turns load-more off, while a reply of 10 keeps it on and the next pull asks for
        // the following page.
        if (list.size() < AppConfig.PAGE_SIZE.intValue()) {
            this.listView.setPullLoadEnable(false);
        } else { this.listView.setPullLoadEnable(true); }
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            StringTriple triple = new StringTriple(item.getString("picPath"), item.getString("name"), item.getString("url"));
            items.add(triple);
        }
        // The empty image depends on all loaded entries, not on this page alone.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        CMMMainActivity activity = this.activity;
        long currTime = System.currentTimeMillis();
        // Each successful load records the current time under activity_time in the private
        // user_info preferences. commit writes it synchronously.
        SharedPreferences.Editor edit = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        edit.putLong("activity_time", currTime);
        edit.commit();
    }

    @Override
    public final String getTitle() {
        return "活动中心";
    }

    @Override
    public final void onStart(ApiException exception) {
        // ApiTask calls this when a request fails without a server message, and onError hands on
        // here: the indicators stop and the next load asks for the failed page again.
        pageIndex = Integer.valueOf(pageIndex.intValue() - 1);
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
    }

    @Override
    public final View.OnClickListener getLeftListener() {
        return new ActivityCenterBackListener(this);
    }

    @Override
    public final String getLeftText() {
        return "返回";
    }

    @Override
    public final void refresh() {
        // Resetting first makes a page refresh restart at page 1 with the progress indicator
        // shown.
        onRefresh();
        super.refresh();
    }

    @Override
    public final void onRefresh() {
        pageIndex = 0;
        loadPage(true);
    }

    @Override
    public final void onLoadMore() {
        // Load-more fetches the next page without the progress indicator.
        loadPage(false);
    }
}
