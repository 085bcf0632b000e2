/*
 * Paged list of withdrawal records. refresh and pull-to-refresh reset currentPage to 0 and load
 * page 1, and load-more asks for the next page. onSuccess adds each reply to records and turns
 * load-more on or off based on the reply size. Failures step the page counter back.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.WithdrawalRecordListRequest;
import com.briladex.briladex.model.WithdrawRecord;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.NewXListView;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawRecordPage extends BasePage implements ApiListener
{
	private int currentPage;
    private NewXListView listView;
    /**
     * Package-private so WithdrawRecordAdapter can read it. onSuccess adds replies to this same
     * list, and adapter.notifyDataSetChanged then redraws it.
     */
    List<WithdrawRecord> records = new ArrayList<WithdrawRecord>();
    private WithdrawRecordAdapter adapter;
    /**
     * Request pages count from 1: loadRecords adds 1 to this 0 before sending, so a reload always
     * asks for pageNow=1.
     */
    private final int startPage = 0;
    
    public WithdrawRecordPage(CMMMainActivity activity)
    {
		super(activity);
		currentPage = startPage;
    }
    
    final void reloadRecords()
    {
        currentPage = startPage;
        loadRecords(true);
    }
    
	@Override
	void initView() 
	{
		records = new ArrayList<WithdrawRecord>();
		rootView = inflater.inflate(R.layout.withdrawal_record_activity, null);
		listView = (NewXListView) rootView.findViewById(R.id.id_new_list);
		// Load-more stays off until a full page arrives in onSuccess.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new WithdrawRecordListener(this));
		adapter = new WithdrawRecordAdapter(this);
		listView.setAdapter(adapter);
		// tv_tip appears in place of the list while records is empty.
		listView.setEmptyView(rootView.findViewById(R.id.tv_tip));
	}

	@Override
	public String getTitle() 
	{
		return "提现记录";
	}
	
	@Override
	public void onError(ApiException exception) 
	{
		ToastUtil.show(activity, exception.message);
		onStart(exception);
	}

	@Override
	public void onStart(ApiException exception)
	{
		// ApiTask calls this when a request fails without a server message, and onError hands on
		// here: the indicators stop and the next load asks for the failed page again.
		currentPage--;
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onSuccess(Object data, int requestId) 
	{
		if (requestId == 0)
        {
            List<WithdrawRecord> records = (List<WithdrawRecord>) data;
            // Page 1 means a reload, so earlier rows are cleared before the new ones are added.
            if (currentPage == 1)
            {
            	this.records.clear();
            	listView.stopRefresh();
            }
            // A reply shorter than PAGE_SIZE is taken as the last page. For example, with a page
            // size of 10, a reply of 7 rows disables load-more and shows "已全部加载" (all loaded),
            // while a reply of 10 keeps it on.
            if (records.size() < AppConfig.PAGE_SIZE)
            {
                listView.stopLoadMore();
                listView.setPullLoadEnable(false);
                ToastUtil.show(activity, "已全部加载");
            }
            else
            {                	
                listView.stopLoadMore();
                listView.setPullLoadEnable(true);
            }

            // The local records list shadows the field, and this line appends it to the field.
            this.records.addAll(records);
            adapter.notifyDataSetChanged();
        }
		
	}
	
	@Override
	public View.OnClickListener getLeftListener() 
	{
		return new WithdrawRecordBackListener(this);
	}

	@Override
	public String getLeftText() 
	{
		return "返回";
	}
	
	void loadRecords(Boolean async)
	{
		// The page number is advanced before the request; onStart steps it back if the request fails.
		currentPage++;
        WithdrawalRecordListRequest request = new WithdrawalRecordListRequest
        (
        	activity, 
        	async, 
        	"正在加载数据", 
        	this
        );
        request.setRequestId(0);
        request.execute(new PostParameter[] 
        { 
        	new PostParameter("productChannelId", "2"), 
        	new PostParameter("pageSize", AppConfig.PAGE_SIZE + ""), 
        	new PostParameter("pageNow", currentPage + "") 
        });
	}

	@Override
	public void refresh()
	{
		activity.showTitleBar();
		// Each refresh of the page restarts from page 1 and drops the rows already shown.
		reloadRecords();
		super.refresh();
	}

}
