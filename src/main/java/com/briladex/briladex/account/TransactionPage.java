/*
 * Transaction record page. Each refresh sends one list request with no parameters, and onSuccess
 * turns every returned entry into a two-line row: memo and amount, above the creation time. The
 * adapter is rebuilt from scratch on each reply, so the list shows only the latest result. An
 * image replaces the list when there are no rows.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.BankWaterListRequest;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransactionPage extends BasePage implements ApiListener {
    private ListView listView;
    private ImageView emptyView;

    public TransactionPage(CMMMainActivity activity) {
        super(activity);
    }

    @Override
    final void initView() {
        this.rootView = inflater.inflate(R.layout.tender_recoder_listview, null);
        listView = (ListView) this.rootView.findViewById(R.id.tender_recoder_list);
        emptyView = (ImageView) this.rootView.findViewById(R.id.empty);
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtil.show(activity, exception.message);
    }

    @Override
    public final void onSuccess(Object data, int requestId) {
        JSONArray list = ((ApiResponse) data).data.getJSONObject("data").getJSONArray("list");
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        // A missing list leaves rows empty, which brings up the empty image below.
        for (int n = 0; list != null && n < list.size(); n++) {
            JSONObject item = list.getJSONObject(n);
            Map<String, String> row = new HashMap<String, String>();
            // The title joins the memo, two spaces, the amount passed through
            // StringUtil.formatDecimal with 2, and the yuan sign.
            row.put("title", item.getString("memo") + "  " + StringUtil.formatDecimal(item.getString("amount"), 2) + "元");
            row.put("time", item.getString("createTime"));
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
                new String[] { "title", "time" }, new int[] { android.R.id.text1, android.R.id.text2 }));
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final String getTitle() {
        return "交易记录";
    }

    @Override
    public final void onStart(ApiException exception) {
    }

    @Override
    public final View.OnClickListener getLeftListener() {
        return new TransactionBackListener(this);
    }

    @Override
    public final String getLeftText() {
        return "返回";
    }

    @Override
    public final void refresh() {
        BankWaterListRequest request = new BankWaterListRequest(activity, "正在加载数据", this);
        request.setRequestId(0);
        // An empty parameter array, so the request carries no page number or size.
        request.execute(new PostParameter[0]);
        super.refresh();
    }
}
