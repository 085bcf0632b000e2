/*
 * Handles taps on one sub-account row of ProductAccountPage. A successful order loads its purchase
 * contract through ProductAgreementTask, which answers to PurchaseCallback. A failed order only
 * shows its stored message.
 */
package com.briladex.briladex.account;

import android.view.View;

import com.briladex.briladex.api.ProductAgreementTask;
import com.briladex.briladex.model.OrderInfo;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.ToastUtil;

final class SubAccountClickListener implements View.OnClickListener 
{
    final ProductAccountPage page;
    private final OrderInfo record;

    SubAccountClickListener(ProductAccountPage arg1, OrderInfo record)
    {
        this.page = arg1;
        this.record = record;
    }

    public final void onClick(View view)
    {
    	// selected holds the reply's "success" flag set in ProductAccountPage.onSuccess.
    	if (record.selected)
    	{
    		Integer id = record.id;
        	ProductAgreementTask request = new ProductAgreementTask(this.page.activity, "加载中...", new PurchaseCallback(this));
        	request.setRequestId(1);
        	// The integer id is sent as text; a null id would be sent as "null".
        	request.execute(new PostParameter[] { new PostParameter("productSubAccountId", id + "") });    		
    	}
    	else
    	{
    		// For failed orders, record.remark is shown as a toast and no request is made.
    		ToastUtil.show(this.page.activity, record.remark);
    	}
    }
}
