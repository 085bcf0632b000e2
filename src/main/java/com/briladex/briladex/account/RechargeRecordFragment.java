/*
 * Paged list of recharge records: reload fetches page 1, pull-up loading fetches the next page,
 * and onSuccess appends each page's RechargeRecord items to records, then tells the adapter the
 * data changed. pageNow follows the same scheme as the product list, rising before each request
 * and falling back on failure. Requests carry request id 0 and channel "2", and onSuccess handles
 * only id 0. The layout's empty view shows when the adapter has no rows.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.RechargeRecordListTask;
import com.briladex.briladex.model.RechargeRecord;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.NewXListView;

import java.util.ArrayList;
import java.util.List;

public final class RechargeRecordFragment extends BasePage
    implements ApiListener
{
    private RechargeRecordAdapter adapter;
    private NewXListView listView;
    private final int pageType = 0;
    /**
     * Holds 0 before any load. loadRecords adds 1 first, so a reload sends pageNow 1 and a pull-up
     * after it sends 2.
     */
    private int pageNow = 0;
    List<RechargeRecord> records = new ArrayList();

    public RechargeRecordFragment(CMMMainActivity paramCMMMainActivity)
    {
        super(paramCMMMainActivity);
    }

    void loadRecords(Boolean paramBoolean)
    {
        this.pageNow = (1 + this.pageNow);
        RechargeRecordListTask localRechargeRecordListTask = new RechargeRecordListTask(this.activity, paramBoolean, "正在加载数据", this);
        localRechargeRecordListTask.setRequestId(0);
        PostParameter[] arrayOfPostParameter = new PostParameter[3];
        arrayOfPostParameter[0] = new PostParameter("productChannelId", "2");
        arrayOfPostParameter[1] = new PostParameter("pageSize", "" + AppConfig.PAGE_SIZE);
        arrayOfPostParameter[2] = new PostParameter("pageNow", "" + this.pageNow);
        localRechargeRecordListTask.execute(arrayOfPostParameter);
    }

    @Override
    final void initView()
    {
        // A new, empty records list replaces the old one each time the view is built.
        this.records = new ArrayList();
        this.rootView = this.inflater.inflate(R.layout.recharge_list_layout, null);
        this.listView = ((NewXListView)this.rootView.findViewById(R.id.list_view));
        // Pull-up loading starts disabled and is turned on only after a full page arrives.
        this.listView.setPullLoadEnable(false);
        this.listView.setXListViewListener(new RechargeRecordRefreshListener(this));
        this.adapter = new RechargeRecordAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setEmptyView(this.rootView.findViewById(R.id.empty_view));
    }

    @Override
    public final void onError(ApiException paramApiException)
    {
        ToastUtil.show(this.activity, paramApiException.message);
        onStart(paramApiException);
    }

    @Override
    public final void onStart(ApiException paramApiException)
    {
        // ApiTask calls this when a request fails without a server message, and onError hands on
        // here: the indicators stop and the next load asks for the failed page again.
        this.pageNow = (-1 + this.pageNow);
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
    }

    @Override
    public final void onSuccess(Object paramObject, int paramInt)
    {
        if (paramInt == 0)
        {
            List localList = (List)paramObject;
            // Page 1 is a fresh load, so earlier records are cleared first.
            if (this.pageNow == 1)
            {
                this.records.clear();
                this.listView.stopRefresh();
            }
            // Fewer items than PAGE_SIZE ends paging. With a size of 20, a reply of 5 disables
            // pull-up and shows the all-loaded toast, while a reply of exactly 20 keeps it on.
            if (localList.size() < AppConfig.PAGE_SIZE.intValue())
            {
                this.listView.stopLoadMore();
                this.listView.setPullLoadEnable(false);
                ToastUtil.show(this.activity, "已全部加载");
            }
            else
            {
                this.listView.stopLoadMore();
                this.listView.setPullLoadEnable(true);
            }
            this.records.addAll(localList);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final String getLeftText()
    {
        return "返回";
    }

    @Override
    public final View.OnClickListener getLeftListener()
    {
        return new RechargeRecordBackClickListener(this);
    }

    @Override
    public final String getTitle()
    {
        return "充值记录";
    }

    @Override
    public final void refresh()
    {
        this.activity.showTitleBar();
        reload();
        super.refresh();
    }

    final void reload()
    {
        // Setting 0 here makes the next loadRecords send page 1, which onSuccess treats as a
        // refresh.
        this.pageNow = 0;
        loadRecords(Boolean.valueOf(true));
    }
}
