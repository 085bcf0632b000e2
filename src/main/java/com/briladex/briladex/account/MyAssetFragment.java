/*
 * Fills the asset tab. refresh shows the title bar, then either sends a logged-out user to phone
 * entry after storing the open-tab flag, or requests the account index. onSuccess writes the
 * masked number, the amounts and one clickable row per product account. onClick routes the header,
 * points, records, balance and more rows by view id; product rows fall to the default branch and
 * are recognised by their InvestRecord tag.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.InvestRecord;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;

/**
 * My assets (tab 3): the user's number, totals and holdings from the account index. A logged-out
 * user is sent to the phone entry page; leaving that page without logging in opens tab 2.
 */
public final class MyAssetFragment extends BasePage implements View.OnClickListener, ApiListener {
	private TextView phoneText;
	private TextView dateText;
	private TextView todayEarningsText;
	private TextView scoreText;
	private TextView totalAssetsText;
	private TextView holdingCountText;
	private TextView totalEarningsText;
	private TextView availableText;
	private LinearLayout assetsList;

	public MyAssetFragment(CMMMainActivity activity) {
		super(activity);
	}

	@Override
	final void initView() {
		rootView = inflater.inflate(R.layout.my_assets_subview, null);
		rootView.findViewById(R.id.rl1).setOnClickListener(this);
		phoneText = (TextView) rootView.findViewById(R.id.phone_num);
		((ImageView) rootView.findViewById(R.id.arrow)).setOnClickListener(this);
		dateText = (TextView) rootView.findViewById(R.id.data);
		todayEarningsText = (TextView) rootView.findViewById(R.id.data_earn);
		scoreText = (TextView) rootView.findViewById(R.id.qian_dou_tv);
		scoreText.setOnClickListener(this);
		rootView.findViewById(R.id.look_recoder).setOnClickListener(this);
		totalAssetsText = (TextView) rootView.findViewById(R.id.all_money_count);
		rootView.findViewById(R.id.transaction_records).setOnClickListener(this);
		holdingCountText = (TextView) rootView.findViewById(R.id.des_number);
		totalEarningsText = (TextView) rootView.findViewById(R.id.tital_earn);
		rootView.findViewById(R.id.all_available_layout).setOnClickListener(this);
		availableText = (TextView) rootView.findViewById(R.id.all_available_count);
		assetsList = (LinearLayout) rootView.findViewById(R.id.assets_list);
		rootView.findViewById(R.id.product_account_list_more).setOnClickListener(this);
	}

	@Override
	public final String getTitle() {
		return "我的资产";
	}

	@Override
	public final boolean isArrowVisible() {
		return false;
	}

	@Override
	public final void onError(ApiException exception) {
		ToastUtil.show(activity, exception.message);
	}

	@Override
	public final void onStart(ApiException exception) {
	}

	@Override
	public final void onSuccess(Object data, int requestId) {
		// ApiClient.requestAccountIndex always tags the account index with request id 1.
		if (requestId != 1) {
			return;
		}
		JSONObject account = ((ApiResponse) data).data.getJSONObject("data");
		String mobile = account.getString("mobile");
		// Numbers longer than 7 characters keep the first three and last four around four stars,
		// e.g. 12345678901 → 123****8901; a missing or shorter number leaves the earlier text in
		// place.
		if (mobile != null && mobile.length() > 7) {
			phoneText.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
		}
		dateText.setText(account.getString("date"));
		todayEarningsText.setText("今日收益：" + StringUtil.formatDecimal(account.getString("todayEarnings"), 4) + "元");
		// getLongValue gives 0 for a missing score, so the label shows 0 rather than null.
		scoreText.setText("钱豆：" + account.getLongValue("score"));
		totalAssetsText.setText("总资产：" + StringUtil.formatDecimal(account.getString("totalAssets"), 2) + "元");
		totalEarningsText.setText("累计收益：" + StringUtil.formatDecimal(account.getString("totalEarnings"), 2) + "元");
		availableText.setText("可用余额：" + StringUtil.formatDecimal(account.getString("available"), 2) + "元");
		JSONArray productAccountList = account.getJSONArray("productAccountList");
		// A missing productAccountList counts as zero holdings.
		int count = productAccountList == null ? 0 : productAccountList.size();
		holdingCountText.setText("持有产品" + count + "个");
		// Each reply rebuilds the list, so the old rows must go first or they would be shown
		// twice.
		assetsList.removeAllViews();
		// With no holdings, a single empty-state view is shown and no rows are built.
		if (count == 0) {
			assetsList.addView(View.inflate(activity, R.layout.assets_list_empty, null));
			return;
		}
		for (int n = 0; n < count; n++) {
			JSONObject item = productAccountList.getJSONObject(n);
			InvestRecord record = new InvestRecord();
			record.id = item.getString("id");
			record.productName = item.getString("productName");
			record.totalBuyAmount = item.getString("totalBuyAmount");
			record.totalEarnings = item.getString("totalEarnings");
			record.productId = item.getString("productId");
			// Each row gets its own InvestRecord, filled from the item's fields as strings.
			View row = View.inflate(activity, R.layout.assets_list_item, null);
			((TextView) row.findViewById(R.id.pro_name)).setText(record.productName);
			((TextView) row.findViewById(R.id.principal)).setText("本金：" + StringUtil.formatDecimal(record.totalBuyAmount, 2) + "元");
			((TextView) row.findViewById(R.id.earn)).setText("收益：" + StringUtil.formatDecimal(record.totalEarnings, 2) + "元");
			// The row's record is what ProductAccountPage reads back when the row is tapped.
			row.setTag(record);
			// Rows share this page's listener; onClick picks them out by tag, not by id.
			row.setOnClickListener(this);
			assetsList.addView(row);
		}
	}

	@Override
	public final void refresh() {
		super.refresh();
		activity.showTitleBar();
		// Logged out: the flag is stored and phone entry is pushed, and no index request is made.
		if (!AppConfig.isLoggedIn) {
			getController();
			PageManager.putSharedData(PrefKeys.OPEN_TAB_ON_RESUME, Boolean.valueOf(true));
			getController().pushPage(PageId.INPUTPHONEREGISTER);
			return;
		}
		ApiClient.requestAccountIndex(activity, "正在加载数据", this);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// The header row and its arrow both open the account center.
		case R.id.rl1:
		case R.id.arrow:
			getController().pushPage(PageId.ACOUNTCENTER);
			break;
		case R.id.qian_dou_tv:
			getController().pushPage(PageId.GOODSLIST);
			break;
		case R.id.look_recoder:
		case R.id.transaction_records:
			getController().pushPage(PageId.TENDERRECODERLIST);
			break;
		case R.id.all_available_layout:
			getController().pushPage(PageId.AVAILABLE_AMOUNT);
			break;
		case R.id.product_account_list_more:
			getController().pushPage(PageId.INVEST_LIST);
			break;
		default:
			// Any other view is acted on only when it has an InvestRecord tag. The record goes
			// into shared data under PRODUCT_ACCOUNT before the transaction records page is
			// pushed; other views are ignored.
			if (v.getTag() instanceof InvestRecord) {
				getController();
				PageManager.putSharedData(PrefKeys.PRODUCT_ACCOUNT, v.getTag());
				getController().pushPage(PageId.TRANSATIONRECORDS);
			}
			break;
		}
	}
}
