/*
 * Builds one list row per ProductDetail for the product list, showing the rate, period, purchase
 * minimum, funded percentage, buyer count, name and a corner badge chosen from cornerType.
 * ProductListFragment hands in the item list through setItems, and the adapter keeps a reference
 * to it rather than a copy, so rows added by the fragment appear after notifyDataSetChanged. Item
 * ids are just the row positions.
 */
package com.briladex.briladex.account;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briladex.briladex.model.ProductDetail;
import com.briladex.briladex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

final class ProductListAdapter extends BaseAdapter
{
    final ProductListFragment fragment;
    /**
     * Starts as an empty list so getCount returns 0 before the first setItems call.
     */
    private List<ProductDetail> items = new ArrayList();

    ProductListAdapter(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    private ProductDetail getItemAt(int paramInt)
    {
        // Casts from the raw list, and any index outside the list throws from List.get.
        return (ProductDetail)this.items.get(paramInt);
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return getItemAt(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        // The position doubles as the id, so ids change when rows shift, and no per-product id is
        // exposed here.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        View localView = View.inflate(this.fragment.activity, 2130903099, null);
        // The position indexes items directly, so it must lie in 0..getCount()-1.
        ProductDetail localProductDetail = getItemAt(paramInt);
        TextView localTextView3 = (TextView)localView.findViewById(2131034358);
        TextView localTextView1 = (TextView)localView.findViewById(2131034352);
        TextView localTextView2 = (TextView)localView.findViewById(2131034354);
        TextView localTextView4 = (TextView)localView.findViewById(2131034360);
        TextView localTextView5 = (TextView)localView.findViewById(2131034198);
        TextView localTextView6 = (TextView)localView.findViewById(2131034362);
        localTextView3.setText(localProductDetail.rateText);
        // The period is shown as-is after the 期限 label, with no unit added here.
        localTextView1.setText("期限" + localProductDetail.period);
        // When channelId is 2, the price shows the unit count and the unit total. For example,
        // minCopies 5 and baseAmount 2.0 give "5份起购，每份10.00元".
        if (localProductDetail.channelId == 2)
            localTextView2.setText(String.format("%s份起购，每份%.02f元", new Object[] { Integer.valueOf(localProductDetail.minCopies), Float.valueOf(localProductDetail.minCopies * localProductDetail.baseAmount) }));
        else
            localTextView2.setText(StringUtil.formatNumber(new StringBuilder(String.valueOf(localProductDetail.minAmount)).toString(), 2) + "元起购");
        // A finishRatio that is null or not a number falls back to 0.0% instead of breaking the
        // row.
        try
        {
            localTextView4.setText("已融资" + StringUtil.formatDecimal(new StringBuilder(String.valueOf(Float.parseFloat(localProductDetail.finishRatio))).toString(), 2) + "%");
        }
        catch (Exception localException)
        {
            localTextView4.setText("已融资0.0%");
        }
        localTextView3.setText(localProductDetail.rateText);
        // Without this check, string concatenation would show the text "null" instead of zero
        // buyers.
        if (localProductDetail.buyerCount != null)
            localTextView6.setText(localProductDetail.buyerCount + "人购买");
        else
            localTextView6.setText("0人购买");
        localTextView5.setText(localProductDetail.name);
        ImageView localImageView = (ImageView)localView.findViewById(2131034363);
        String str = localProductDetail.cornerType;
        int i1;
        // Maps the corner type to a badge icon. ACTIVITY and unknown values share the
        // same default icon, and TextUtils.equals also covers a null status.
        if (!TextUtils.equals("ACTIVITY", str))
        {
            if (TextUtils.equals("TASTE", str))
                i1 = 2130837630;
            else if (TextUtils.equals("SALE_OVER", str))
                i1 = 2130837631;
            else if (TextUtils.equals("LENDING", str))
                i1 = 2130837676;
            else if (TextUtils.equals("CLOSED", str))
                i1 = 2130837675;
            else
                i1 = 2130837629;
        }
        else
        {
            i1 = 2130837629;
        }
        localImageView.setImageResource(i1);
        return localView;
    }

    /**
     * A null list is ignored, so items is never null. The given list itself is kept, so later
     * changes the caller makes to it are what getView reads.
     */
    public final void setItems(List<ProductDetail> paramList)
    {
        if (paramList != null)
            this.items = paramList;
    }
}
