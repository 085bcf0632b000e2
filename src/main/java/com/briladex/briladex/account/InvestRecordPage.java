/*
 * Paged list of the user's investment records. loadRecords raises pageNow and posts a
 * ProductAccountListRequest. onSuccess either replaces the shown records (first page) or appends
 * to them, and keeps load-more on only while full pages come back. The records list is shared with
 * InvestRecordAdapter, which reads it directly, and a failure rolls pageNow back through onStart
 * so the same page is asked for again.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.ProductAccountListRequest;
import com.briladex.briladex.model.InvestRecord;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.NewXListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资记录页
 */
public final class InvestRecordPage extends BasePage implements ApiListener {
    private NewXListView recordList;
    List<InvestRecord> records = new ArrayList<>();
    InvestRecordAdapter adapter;
    /**
     * Number of the last page requested; 0 means none yet.
     */
    private int pageNow = 0;
    private final int pageOffset = 0;

    public InvestRecordPage(CMMMainActivity activity) {
        super(activity);
    }

    void loadRecords(Boolean showLoading) {
        // Raised before the request goes out, so onSuccess and onStart see the page being loaded:
        // after reloadRecords it is 1, and each load-more adds one.
        this.pageNow += 1;
        ProductAccountListRequest request = new ProductAccountListRequest(this.activity,
                showLoading, "正在加载数据", this);
        request.setRequestId(0);
        request.execute(new PostParameter("pageSize", AppConfig.PAGE_SIZE + ""),
                new PostParameter("pageNow", this.pageNow + ""));
    }

    final void reloadRecords() {
        this.pageNow = 0;
        this.loadRecords(true);
    }

    @Override
    final void initView() {
        this.records = new ArrayList<>();
        this.rootView = inflater.inflate(R.layout.invest_record_page, null);
        this.recordList = (NewXListView) this.rootView.findViewById(R.id.listView);
        this.recordList.setPullLoadEnable(false);
        this.recordList.setXListViewListener(new InvestRecordListListener(this));
        this.adapter = new InvestRecordAdapter(this);
        this.recordList.setAdapter(this.adapter);
        this.recordList.setEmptyView(this.rootView.findViewById(R.id.empty));
        this.recordList.setOnItemClickListener(new InvestRecordItemClickListener(this));
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(this.activity, exception.message);
        onStart(exception);
    }

    @Override
    public final void onSuccess(Object data, int requestId) {
        if (requestId == 0) {
            // Request id 0, set in loadRecords, marks this reply, whose data is cast to a record
            // list; this local shadows the field of the same name.
            List<InvestRecord> records = (List<InvestRecord>) data;
            // Page 1 means a fresh load, so the old rows are dropped and the pull-to-refresh
            // indicator stops; later pages append.
            if(this.pageNow == 1) {
                this.records.clear();
                this.recordList.stopRefresh();
            }
            this.recordList.stopLoadMore();
            // A reply with fewer than PAGE_SIZE records means there is nothing more to load, so
            // the load-more footer is turned off.
            this.recordList.setPullLoadEnable(records.size() >= AppConfig.PAGE_SIZE);
            this.records.addAll(records);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStart(ApiException exception) {
        // ApiTask calls this when a request fails without a server message, and onError hands on
        // here: the indicators stop and the next load asks for the failed page again.
        this.pageNow -= 1;
        this.recordList.stopRefresh();
        this.recordList.stopLoadMore();
    }

    @Override
    public final String getTitle() {
        return "投资记录";
    }

    @Override
    public final View.OnClickListener getLeftListener() {
        return new InvestRecordBackListener(this);
    }

    @Override
    public final String getLeftText() {
        return "返回";
    }

    @Override
    public final void refresh() {
        // Each time the page is shown, it reloads from page one.
        this.activity.showTitleBar();
        this.reloadRecords();
        super.refresh();
    }
}
