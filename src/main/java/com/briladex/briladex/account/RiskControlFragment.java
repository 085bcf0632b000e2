/*
 * Shows a product's risk control measures. refresh, pull-to-refresh and the refresh button all
 * request them through ApiClient.requestProductRisk with productId; refresh and pull-to-refresh
 * first copy that id from PageManager's shared PRODUCT_ID entry. onSuccess reads the nested data
 * object, puts riskControlDescription into the text view when productRiskControl is present, and
 * rebuilds the image container with one SmartImageView row per picUrls entry. Both success and
 * failure end a running pull-to-refresh.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.widge.PullToRefreshScrollView;
import com.briladex.briladex.widge.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public final class RiskControlFragment extends BasePage
    implements ApiListener
{
    private LinearLayout imageContainer;
    private List<String> imageUrls = new ArrayList();

    /**
     * Null until a refresh finds a shared product id. The refresh button uses whatever value is
     * here.
     */
    String productId;
    private TextView riskDescView;
    private PullToRefreshScrollView scrollView;

    public RiskControlFragment(CMMMainActivity paramCMMMainActivity)
    {
        super(paramCMMMainActivity);
    }

    @Override
    final void initView()
    {
        this.rootView = this.inflater.inflate(R.layout.project_des, null);
        this.riskDescView = ((TextView)this.rootView.findViewById(R.id.priject_des));
        this.imageContainer = ((LinearLayout)this.rootView.findViewById(R.id.image_list));
        this.scrollView = ((PullToRefreshScrollView)this.rootView.findViewById(R.id.pullT_refresh_rcroll_view));
        this.scrollView.setOnRefreshListener(new RiskControlRefreshListener(this));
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
        // here: a pull-to-refresh ends.
        this.scrollView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(Object paramObject, int paramInt)
    {
        ApiResponse localApiResponse = (ApiResponse)paramObject;
        // Stopping the indicator and removing old images come first, so a reply without pictures
        // still clears the previous ones.
        this.scrollView.onRefreshComplete();
        this.imageContainer.removeAllViews();
        JSONObject data = localApiResponse.data.getJSONObject("data");
        JSONObject riskControl = data.getJSONObject("productRiskControl");
        // A reply without picUrls leaves the container empty.
        JSONArray picUrls = data.getJSONArray("picUrls");
        // Without productRiskControl, the description keeps its previous text.
        if (riskControl != null)
            this.riskDescView.setText(riskControl.getString("riskControlDescription"));
        // imageUrls is cleared even when picUrls is absent, and the loop fills it alongside the
        // container, so it matches the container's rows.
        this.imageUrls.clear();
        for (int i = 0; picUrls != null && i < picUrls.size(); i++)
        {
            String str = picUrls.getString(i);
            this.imageUrls.add(str);
            View localView = View.inflate(this.activity, R.layout.project_des_item, null);
            ((SmartImageView)localView.findViewById(R.id.image)).setImageUrl(str);
            this.imageContainer.addView(localView);
        }
    }

    @Override
    public final String getLeftText()
    {
        // 返回 pairs with RiskControlBackClickListener, so the left button pops this page.
        return "返回";
    }

    @Override
    public final View.OnClickListener getLeftListener()
    {
        return new RiskControlBackClickListener(this);
    }

    @Override
    public final View.OnClickListener getRightListener()
    {
        return new RiskControlRetryClickListener(this);
    }

    @Override
    public final String getRightText()
    {
        return "刷新";
    }

    @Override
    public final String getTitle()
    {
        return "风控措施";
    }

    @Override
    public final void refresh()
    {
        // Unlike the project description page, super.refresh runs here before the product id
        // lookup and request.
        super.refresh();
        getController();
        // A missing id only shows a toast, and productId keeps its earlier value for the request
        // below.
        if (PageManager.getSharedData(PrefKeys.PRODUCT_ID) == null)
        {
            ToastUtil.show(this.activity, "产品Id为空！");
        }
        else
        {
            getController();
            this.productId = ((String)PageManager.getSharedData(PrefKeys.PRODUCT_ID));
        }
        ApiClient.requestProductRisk(this.activity, "正在加载数据", this, this.productId);
    }
}
