/*
 * Paged product list page: reload and the refresh button reset pageNow and fetch page 1, pull-up
 * loading fetches the next page, and onSuccess appends each page to products, which the adapter
 * shares. pageNow is raised before each request and lowered again on failure, so it names the last
 * page asked for. Request id 1 tags the product-list reply, and onSuccess ignores any other id.
 * The title bar's left button offers login only when AppConfig.isLoggedIn is false.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.ProductListTask;
import com.briladex.briladex.model.ProductDetail;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.NewXListView;

import java.util.ArrayList;
import java.util.List;

public final class ProductListFragment extends BasePage implements ApiListener
{
    private ProductListAdapter adapter;
    private NewXListView listView;
    List<ProductDetail> products = new ArrayList();
    int pageNow = 0;
    private final int pageType = 1;

    public ProductListFragment(CMMMainActivity paramCMMMainActivity)
    {
        super(paramCMMMainActivity);
    }

    void loadProducts(Boolean paramBoolean)
    {
        // Trace: reload sets 0 and this step makes it 1. A pull-up then sends 2; if that request
        // fails, onStart returns pageNow to 1 and the next pull-up sends 2 again.
        this.pageNow = (1 + this.pageNow);
        ProductListTask localProductListTask = new ProductListTask(this.activity, paramBoolean, "正在加载数据", this);
        localProductListTask.setRequestId(1);
        PostParameter[] arrayOfPostParameter = new PostParameter[3];
        arrayOfPostParameter[0] = new PostParameter("productChannelId");
        arrayOfPostParameter[1] = new PostParameter("pageSize", "" + AppConfig.PAGE_SIZE);
        arrayOfPostParameter[2] = new PostParameter("pageNow", "" + this.pageNow);
        localProductListTask.execute(arrayOfPostParameter);
    }

    @Override
    final void initView()
    {
        // A fresh list replaces products whenever the view is rebuilt, and the adapter receives it
        // on the next successful load.
        this.products = new ArrayList();
        this.rootView = this.inflater.inflate(R.layout.product_list_subview, null);
        this.listView = ((NewXListView)this.rootView.findViewById(R.id.pro_list));
        // Pull-up loading stays off until a full page comes back in onSuccess.
        this.listView.setPullLoadEnable(false);
        this.listView.setXListViewListener(new ProductListRefreshListener(this));
        this.adapter = new ProductListAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ProductItemClickListener(this));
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
        if (paramInt == 1)
        {
            List localList = (List)paramObject;
            // Page 1 means a refresh, so the old rows are dropped before the new ones are added.
            if (this.pageNow == 1)
            {
                this.products.clear();
                this.listView.stopRefresh();
            }
            // A short page marks the end. With a PAGE_SIZE of 10, a reply of 7 items turns pull-up
            // loading off and shows the all-loaded toast, while a reply of 10 items keeps it on.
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
            this.products.addAll(localList);
            this.adapter.setItems(this.products);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final String getLeftText()
    {
        // Logged-in users get an empty left label and no listener. Others get 登录, which opens
        // phone registration.
        if (AppConfig.isLoggedIn)
            return "";
        return "登录";
    }

    @Override
    public final View.OnClickListener getLeftListener()
    {
        if (AppConfig.isLoggedIn)
            return null;
        return new RegisterClickListener(this);
    }

    @Override
    public final View.OnClickListener getRightListener()
    {
        return new RetryClickListener(this);
    }

    @Override
    public final String getRightText()
    {
        return "刷新";
    }

    @Override
    public final String getTitle()
    {
        return "产品列表";
    }

    @Override
    public final boolean isArrowVisible()
    {
        return false;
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
        // Resetting to 0 makes loadProducts request page 1, which onSuccess treats as a full
        // refresh.
        this.pageNow = 0;
        loadProducts(Boolean.valueOf(true));
    }
}
