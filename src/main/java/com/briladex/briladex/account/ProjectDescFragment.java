/*
 * Shows a product's project description. refresh, pull-to-refresh and the refresh button all
 * request it through ApiClient.requestProductDesc with productId; refresh and pull-to-refresh
 * first copy that id from the shared PRODUCT_ID entry that the product list sets. onSuccess reads
 * the nested data object, fills the three text views from productInfo and rebuilds the image
 * container with one SmartImageView row per picUrls entry. Both success and failure end a running
 * pull-to-refresh.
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
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.PullToRefreshScrollView;
import com.briladex.briladex.widge.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public final class ProjectDescFragment extends BasePage
    implements ApiListener
{
    private TextView descTitleView;
    private TextView descView;
    private LinearLayout imageContainer;
    private List<String> imageUrls = new ArrayList();
    private TextView mortgageView;
    private PullToRefreshScrollView scrollView;
    /**
     * Stays null until a refresh finds a product id in shared data. The refresh button sends
     * whatever value it holds.
     */
    String productId = null;

    public ProjectDescFragment(CMMMainActivity paramCMMMainActivity)
    {
        super(paramCMMMainActivity);
    }

    @Override
    final void initView()
    {
        this.rootView = this.inflater.inflate(R.layout.project_des_, null);
        this.descView = ((TextView)this.rootView.findViewById(R.id.project_des));
        this.descTitleView = ((TextView)this.rootView.findViewById(R.id.control_type));
        this.mortgageView = ((TextView)this.rootView.findViewById(R.id.img_des));
        this.imageContainer = ((LinearLayout)this.rootView.findViewById(R.id.image_list));
        this.scrollView = ((PullToRefreshScrollView)this.rootView.findViewById(R.id.pullT_refresh_rcroll_view));
        this.scrollView.setOnRefreshListener(new ProjectDescRefreshListener(this));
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
        // The indicator is stopped and old images are removed before parsing, so they are gone
        // even if the reply holds no pictures.
        this.scrollView.onRefreshComplete();
        this.imageContainer.removeAllViews();
        // The reply wraps its payload in a second data object. When productInfo is absent, the
        // text views keep their previous text.
        JSONObject data = localApiResponse.data.getJSONObject("data");
        JSONObject productInfo = data.getJSONObject("productInfo");
        if (productInfo != null)
        {
            this.descView.setText(productInfo.getString("desciption"));
            this.descTitleView.setText(productInfo.getString("desciptionTitle"));
            this.mortgageView.setText(productInfo.getString("mortgageDesc"));
        }
        JSONArray picUrls = data.getJSONArray("picUrls");
        // A missing or empty picUrls array returns here, leaving the container empty.
        if ((picUrls == null) || (picUrls.size() == 0))
            return;
        // imageUrls is rebuilt in the same order as the rows added to the container.
        this.imageUrls.clear();
        for (int i = 0; i < picUrls.size(); i++)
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
        // 返回 pairs with ProjectDescBackClickListener, so the left button pops this page.
        return "返回";
    }

    @Override
    public final View.OnClickListener getLeftListener()
    {
        return new ProjectDescBackClickListener(this);
    }

    @Override
    public final View.OnClickListener getRightListener()
    {
        return new ProjectDescRetryClickListener(this);
    }

    @Override
    public final String getRightText()
    {
        return "刷新";
    }

    @Override
    public final String getTitle()
    {
        return "项目说明";
    }

    @Override
    public final void refresh()
    {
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
        ApiClient.requestProductDesc(this.activity, "正在加载数据", this, this.productId);
        super.refresh();
    }
}
