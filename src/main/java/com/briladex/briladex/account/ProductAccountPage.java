/*
 * Shows one product account: its totals and a row for each sub-account. refresh reads the
 * InvestRecord that an earlier page put in PageManager shared data under PRODUCT_ACCOUNT, then
 * posts its id with ProductAccountTask, passing this page as the listener. onSuccess then fills
 * the three totals, rebuilds the sub-account rows and sizes the content area to the screen.
 * Tapping a row goes to SubAccountClickListener. The detail button goes to
 * ProductDetailClickListener, which reads productAccount back from this page, so refresh must have
 * set that field first.
 */
package com.briladex.briladex.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.ProductAccountTask;
import com.briladex.briladex.model.InvestRecord;
import com.briladex.briladex.model.OrderInfo;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public final class ProductAccountPage extends BasePage implements ApiListener
{
	/**
	 * Holds the sub-accounts of the last successful reply. onSuccess clears and refills it, and
	 * each row's click listener holds its own OrderInfo from it.
	 */
	private List<OrderInfo> subAccounts;
	/**
	 * Package-private so ProductDetailClickListener can read productId. It stays null until
	 * refresh loads it from shared data, and getTitle dereferences it.
	 */
	InvestRecord productAccount;
	private LinearLayout subAccountContainer;
	private RelativeLayout contentLayout;
	private Button detailButton;
	private TextView todayEarningsText;
	private TextView totalBuyAmountText;
	private TextView totalEarningsText;
	
	public ProductAccountPage(CMMMainActivity activity) 
	{
		super(activity);
	}
	
	// Reads the hidden status_bar_height dimension via reflection; 0 on failure
	private static int statusBarHeight(Context context) {
		Class<?> c = null;
		Object obj = null;
		java.lang.reflect.Field field = null;
		int x = 0, statusBarHeight = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}
	
	@Override
	void initView() 
	{
		subAccounts = new ArrayList<OrderInfo>();
		rootView = inflater.inflate(R.layout.product_account_activity, null);
		detailButton = (Button)rootView.findViewById(R.id.btn_detail);
		todayEarningsText = (TextView)rootView.findViewById(R.id.tv_today_earnings);
		totalBuyAmountText = (TextView)rootView.findViewById(R.id.tv_total_amount);
		totalEarningsText = (TextView)rootView.findViewById(R.id.tv_total_earnings);
		subAccountContainer = (LinearLayout)rootView.findViewById(R.id.ll_content);
		contentLayout = (RelativeLayout)rootView.findViewById(R.id.rl_content);
		// The listener keeps a reference to this page, not a copy of productAccount, so it sees
		// whatever refresh last stored.
		detailButton.setOnClickListener(new ProductDetailClickListener(this));
	}

	@Override
	public String getTitle() 
	{
		return productAccount.productName;
	}
	
	@Override
	public void onError(ApiException exception) 
	{
		ToastUtil.show(activity, exception.message);
	}
	
	@Override
	public void onStart(ApiException exception) 
	{
	}

	@Override
	public void onSuccess(Object arg0, int requestId) 
	{
		ApiResponse response = (ApiResponse)arg0;
		JSONObject data = response.data.getJSONObject("data");
		// This local JSON object shadows the productAccount field; the field is not changed by a
		// reply.
		JSONObject productAccount = data.getJSONObject("productAccount");
		String todayTotalEarning = productAccount.getString("todayTotalEarnings");
		String totalBuyAmount = productAccount.getString("totalBuyAmount");
		String totalEarning = productAccount.getString("totalEarnings");
		// Today's earnings show four decimals while the two totals show two, for example
		// "0.123456" becomes "0.1235" here, as StringUtil.formatDecimal is called with 4.
		todayEarningsText.setText(StringUtil.formatDecimal(todayTotalEarning, 4));
		totalBuyAmountText.setText(StringUtil.formatDecimal(totalBuyAmount, 2));
		totalEarningsText.setText(StringUtil.formatDecimal(totalEarning, 2));
		JSONArray productSubAccountList = data.getJSONArray("productSubAccountList");
		// Both the list and the container are emptied before the rebuild, so a second refresh
		// replaces the rows instead of appending duplicates.
		subAccounts.clear();
		subAccountContainer.removeAllViews();
		for (int n = 0; n < productSubAccountList.size(); n++)    		
    	{
			JSONObject subAccount = productSubAccountList.getJSONObject(n);
			OrderInfo orderInfo = new OrderInfo
    		(
    			subAccount.getInteger("id"),
    			subAccount.getString("status"),
    			subAccount.getString("bankCardNumer"),
    			subAccount.getString("totalBuyAmount"),
    			subAccount.getString("totalEarnings"),
    			subAccount.getString("bankIco"),
    			subAccount.getString("buyTime"),
    			subAccount.getString("errorMsg")
    		);
			// The reply's "success" flag becomes OrderInfo.selected. It decides the row's hint
			// text and whether a tap loads the contract or shows the remark.
			orderInfo.selected = subAccount.getBoolean("success");
			subAccounts.add(orderInfo);			
    	}
		for (int n = 0; n < subAccounts.size(); n++)
        {
            View view = View.inflate(activity, R.layout.account_item, null);
            View divider = view.findViewById(R.id.iv_hengxian);
            OrderInfo subAccount = subAccounts.get(n);
            TextView subAccountTitleText = (TextView)view.findViewById(R.id.tv_product_title);
            TextView subAccountBuyAmountText = (TextView)view.findViewById(R.id.tv_buy_amount);
            TextView subAccountEarningText = (TextView)view.findViewById(R.id.tv_earning_amount);
            TextView buyDateText = (TextView)view.findViewById(R.id.tv_buy_date);
            TextView nameText = (TextView)view.findViewById(R.id.tv_name);
            nameText.setText(subAccount.name);
            SmartImageView smartImagView = (SmartImageView)view.findViewById(R.id.siv_bank_card_icon);
            // The icon URL comes from OrderInfo.code; with no code the image view is left as
            // inflated.
            if (subAccount.code != null)
            {
            	smartImagView.setImageUrl(subAccount.code);
            }
            TextView itemClickText = (TextView)view.findViewById(R.id.tv_item_click);
            // Successful orders read "点击查看合同" (view the contract) and failed ones "点击查看失败原因" (view
            // the failure reason), matching what SubAccountClickListener does for each.
            if (subAccount.selected)
            {
            	itemClickText.setText("点击查看合同");
            }
            else
            {
            	itemClickText.setText("点击查看失败原因");            	
            }
            subAccountTitleText.setText(subAccount.title);
            subAccountBuyAmountText.setText(StringUtil.formatDecimal(subAccount.amount, 2));
            // The earnings column shows OrderInfo.status to two decimals, and "0.00" when that
            // field is null or empty.
            if (TextUtils.isEmpty(subAccount.status))
            {
            	subAccountEarningText.setText("0.00");       	
            }
            else
            {
            	subAccountEarningText.setText(StringUtil.formatDecimal(subAccount.status, 2));            	
            }
            buyDateText.setText(subAccount.date);
            // Only the last row hides its divider. INVISIBLE keeps the divider's space, so every
            // row keeps the same height.
            if (n == this.subAccounts.size() - 1)
            {
            	divider.setVisibility(View.INVISIBLE);
            }
            this.subAccountContainer.addView(view);
            // Each row gets its own listener bound to its OrderInfo, so a tap acts on that
            // sub-account alone.
            view.setOnClickListener(new SubAccountClickListener(this, subAccount));
        }
		// The content area fills the screen minus the title bar and status bar. For example, 1920
		// px of screen, a 144 px title bar and a 72 px status bar leave 1704 px. statusBarHeight
		// returns 0 when reflection fails, so the area then runs 72 px taller.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ToastUtil.getScreenWidth(activity), ToastUtil.getScreenHeight(activity) - activity.getTitleBar().getHeight() - statusBarHeight(this.activity));
		this.contentLayout.setLayoutParams(layoutParams);		
	}
	
	@Override
	public View.OnClickListener getLeftListener()
	{
		return new ProductAccountBackListener(this);
	}

	@Override
	public String getLeftText() 
	{
		return "返回";
	}

	@Override
	public void refresh()
	{
		getController();
		// The cast expects whatever sits under PRODUCT_ACCOUNT to be an InvestRecord. If nothing
		// was stored, productAccount.id fails on the next line.
		this.productAccount = (InvestRecord)PageManager.getSharedData(PrefKeys.PRODUCT_ACCOUNT);
		String accountId = productAccount.id;
		ProductAccountTask request = new ProductAccountTask(this.activity, "正在加载数据...", this);
        // Request id 0 is set, but onSuccess does not check it, because this page issues only this
        // one request.
        request.setRequestId(0);
        request.execute(new PostParameter[] { new PostParameter("productAccountId", accountId) });
		super.refresh();
	}
}
