/*
 * Shows one product's details and routes the user into reading documents or buying it. initView
 * takes the product id from the controller's shared data and wires every clickable view, and
 * refresh, pull-to-refresh and the reload button each re-request product info. Every request
 * reports back through onSuccess, which branches on the request id. Product data fills the views
 * and stores a ProductInfo for later pages, HTML content is put in shared data for the web-view
 * page, and the account check decides which setup page opens before buying. Fields such as canBuy,
 * productInfo and defaultRate are set by those responses and read by later clicks.
 */
package com.briladex.briladex.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.CaulatorActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.api.IsCanBuyTask;
import com.briladex.briladex.api.DetailProductTask;
import com.briladex.briladex.api.ProductAgreementTemplateRequest;
import com.briladex.briladex.constant.LinkType;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.model.ProductInfo;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.PrefKeys;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.MyProgressBar;
import com.briladex.briladex.widge.ProductTitleFormatter;
import com.briladex.briladex.widge.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.briladex.api.ApiClient;

/**
 * Product detail page. All requests share one onSuccess and are told apart by requestId.
 */
public final class ProductDetailPage extends BasePage implements
		OnClickListener, ApiListener {
	private PullToRefreshScrollView scrollView;
	/**
	 * Request ids checked in onSuccess; they must all differ, because each branch there is chosen
	 * by equality with requestId.
	 */
	private final int codeUserInfo = 10;
	private final int codeProductDetail = 11;
	private final int codeProduct = 1;
	private final int codeAgreement = 12;
	/**
	 * Package-private so SafeDialogClickListener can tag its request with it.
	 */
	final int codeSafety = 15;
	private final int codeAccount = 13;
	private TextView nameText;
	private TextView titleText;
	private TextView totalAmountText;
	private TextView buyCountText;
	private TextView remainingText;
	private TextView minAmountText;
	private TextView durationText;
	private TextView minInvestText;
	private TextView safetyText;
	/**
	 * Null when shared data held no product id; refresh and the reload button then send no
	 * request.
	 */
	String productId;
	private MyProgressBar progressBar;
	private ImageView calculatorButton;
	private TextView htmlButton;

	private RelativeLayout controlLayout;
	private RelativeLayout descLayout;
	private RelativeLayout buyLayout;
	/**
	 * False until a product response arrives; canBuyMessage is only filled when that response says
	 * buying is blocked.
	 */
	private boolean canBuy;
	private String canBuyMessage;
	/**
	 * Channel from the last product response, 0 when it had none; it is passed to the calculator
	 * and stored in ProductInfo.sold.
	 */
	private Integer channelId;
	/**
	 * Calculator rate used when the product has no positive progress; an account-check response
	 * may replace it with expectedRateCalValue.
	 */
	private float defaultRate = 0.12f;
	/**
	 * Built from the product response and also stored under PrefKeys.PRODUCT_INFO in shared data.
	 */
	private ProductInfo productInfo;

	public ProductDetailPage(CMMMainActivity activity) {
		super(activity);
	}

	@Override
	final void initView() {
		// Without a product id the page still builds its views, but productId stays null after the
		// toast.
		if (getController().getSharedData(PrefKeys.PRODUCT_ID) == null)
			ToastUtil.show(activity, "产品Id为空！");
		else
			productId = (String) getController().getSharedData(
					PrefKeys.PRODUCT_ID);
		rootView = inflater.inflate(R.layout.page_project_detail, null);
		scrollView = (PullToRefreshScrollView) rootView
				.findViewById(R.id.scrollview);
		// Pull-to-refresh reloads through ProductDetailRefreshListener, whose response arrives in
		// onSuccess.
		scrollView.setOnRefreshListener(new ProductDetailRefreshListener(this));

		descLayout = (RelativeLayout) rootView.findViewById(R.id.desc_layout);
		controlLayout = (RelativeLayout) rootView
				.findViewById(R.id.control_layout);
		buyLayout = (RelativeLayout) rootView.findViewById(R.id.buy_layout);
		safetyText = (TextView) rootView.findViewById(R.id.safe_text);
		safetyText.setOnClickListener(this);
		minInvestText = (TextView) rootView.findViewById(R.id.min_invest_text);
		durationText = (TextView) rootView.findViewById(R.id.duration_text);
		buyCountText = (TextView) rootView.findViewById(R.id.buy_count_text);
		totalAmountText = (TextView) rootView
				.findViewById(R.id.total_amount_text);
		remainingText = (TextView) rootView.findViewById(R.id.remaining_text);
		nameText = (TextView) rootView.findViewById(R.id.name_text);
		titleText = (TextView) rootView.findViewById(R.id.project_title);
		minAmountText = (TextView) rootView
				.findViewById(R.id.min_invest_amount_text);
		calculatorButton = (ImageView) rootView
				.findViewById(R.id.project_caculator);
		progressBar = (MyProgressBar) rootView.findViewById(R.id.progressBar);
		// All clickable views share this page as listener, and onClick tells them apart by view
		// id.
		rootView.findViewById(R.id.scroll_navigate).setOnClickListener(this);
		htmlButton = (TextView) rootView
				.findViewById(R.id.project_detaila_html_view);
		calculatorButton.setOnClickListener(this);
		htmlButton.setOnClickListener(this);
		controlLayout.setOnClickListener(this);
		descLayout.setOnClickListener(this);
		buyLayout.setOnClickListener(this);
	}

	@Override
	public void onError(ApiException e) {
		ToastUtil.show(activity, e.message);
	}

	@Override
	public void onSuccess(Object response, int requestId) {
		// Runs for every response, so whichever request finishes stops the pull-to-refresh
		// indicator.
		scrollView.onRefreshComplete();

		// Account check started by the buy button. Its flags go into shared data first, because
		// pages opened next, such as SetPayPasswordPage, read them.
		if (requestId == codeAccount) {
			ApiResponse apiResponse = (ApiResponse) response;
			JSONObject responseContent = apiResponse.data;
			JSONObject data = responseContent.getJSONObject("data");
			boolean hasPayPassword = data.getBoolean("hasPayPassword");
			boolean idCardAuth = data.getBoolean("idCardAuth");
			boolean subAccount = data.getBoolean("subAccount");
			getController()
					.putSharedData(PrefKeys.HAS_SUB_ACCOUNT, subAccount);
			getController().putSharedData(PrefKeys.HAS_PAY_PASSWORD,
					hasPayPassword);
			getController().putSharedData(PrefKeys.ID_CARD_AUTH, idCardAuth);
			// Only overrides defaultRate when the key is present; otherwise the earlier value
			// stays.
			if (responseContent.getJSONObject("data").containsKey("expectedRateCalValue"))
				this.defaultRate = responseContent.getJSONObject("data").getFloatValue(
						"expectedRateCalValue");
			// Open the first missing setup step before the buying page
			if (!idCardAuth) {
				getController().pushPage(PageId.IDENTITYCONFIRM);
				return;
			}
			if (!hasPayPassword) {
				// False tells SetPayPasswordPage it was opened from the buying flow, so after
				// saving it goes on to the channel-account or amount page.
				getController().putSharedData("is_form_acount", false);
				getController().pushPage(PageId.PAYPASSWORD);
				return;
			}
			if (!subAccount) {
				getController().pushPage(PageId.OPENCHANNELACCOUNT);
				return;
			}

			getController().pushPage(PageId.TENDERINPUTMONEY);
		}

		// Full product description as HTML. Title, link type and content are placed in shared data
		// before the web-view page is pushed.
		if (requestId == codeProductDetail) {
			ApiResponse apiResponse = (ApiResponse) response;
			JSONObject responseContent = apiResponse.data;
			String productDetail = responseContent.getJSONObject("data").getString(
					"productDetail");
			getController().putSharedData(PrefKeys.PAGE_TITLE, "产品详情");
			getController().putSharedData(PrefKeys.PAGE_LINK_TYPE,
					LinkType.HTML);
			getController().putSharedData(PrefKeys.PAGE_CONTENT, productDetail);
			getController().pushPage(PageId.WEBVIEW);
		}
		// Main product response: it fills the detail views, stores the channel and ProductInfo,
		// and records whether buying is allowed.
		if (requestId == codeProduct) {
			ApiResponse apiResponse = (ApiResponse) response;
			JSONObject responseContent = apiResponse.data;
			JSONObject data = responseContent.getJSONObject("data");
			JSONObject productObject = data.getJSONObject("product");
			channelId = productObject.getInteger("productChannelId");
			if (channelId != null) {
				getController().putSharedData(PrefKeys.PRODUCT_CHANNEL_ID,
						channelId + "");
			}
			// Without a channel, 0 takes neither the amount (1) nor the copies (2) branches below.
			else
				channelId = 0;
			// The formatted title is also reused for ProductInfo below.
			String productTitle = ProductTitleFormatter.format(productObject);
			titleText.setText(productTitle);
			totalAmountText
					.setText(StringUtil.formatNumber(
							productObject.getString("totalAmount"), 0));
			// Channel 1 is sold by amount, channel 2 by copies
			if (channelId == 1)
				minAmountText.setText(StringUtil.formatNumber(
						productObject.getString("minAmount"), 0));
			else if (channelId == 2) {
				// Channel 2 shows the minimum as money: minimum copies times the per-copy base
				// amount, so 5 copies of 100 gives 500, passed to formatNumber with 0.
				minAmountText
						.setText(StringUtil
								.formatNumber(
										(productObject.getInteger("minAmount") * productObject
												.getFloat("baseAmount")) + "", 0));
				// Only channel-2 products make this label visible; nothing here hides it again.
				TextView remaing = (TextView) rootView
						.findViewById(R.id.remain_text);
				remaing.setVisibility(View.VISIBLE);
				remaing.setText(String.format("剩余份数%s份",
						productObject.getString("remainingAmount")));
			}
			nameText.setText(productObject.getString("productName"));
			// A null remainingAmount is shown as 0, and channel 0 leaves remainingText unchanged.
			if (channelId == 1) {
				if (productObject.getString("remainingAmount") != null) {
					remainingText.setText("剩余金额:"
							+ StringUtil.formatNumber(
									productObject.getString("remainingAmount"), 2)
							+ "元");
				} else {
					remainingText.setText("剩余金额:" + "0" + "元");
				}
			} else if (channelId == 2) {
				if (productObject.getString("remainingAmount") != null) {
					remainingText.setText("剩余份额:"
							+ productObject.getString("remainingAmount") + "份");
				} else {
					remainingText.setText("剩余份额:" + "0" + "份");
				}
			}
			if (productObject.getString("totalBuyNumber") == null)
				buyCountText.setText("0");
			else
				buyCountText.setText(productObject.getString("totalBuyNumber"));
			durationText.setText("期限" + productObject.getString("maturityDuration"));
			minInvestText.setText(StringUtil.formatNumber(
					productObject.getString("minAmount"), 2));
			// maxInterest defaults to 0 when absent; a present value must parse as a float, or
			// parseFloat throws.
			String maxInterestString = productObject.getString("maxInterest");
			Float maxIntestFloat = 0f;
			if (maxInterestString != null)
				maxIntestFloat = Float.parseFloat(maxInterestString);
			((TextView) rootView.findViewById(R.id.profit_text)).setText(
					productObject.getString("maturityDuration"));
			((TextView) rootView.findViewById(R.id.period_text)).setText(
					productObject.getString("descriptionTitle"));
			((TextView) rootView.findViewById(R.id.exp_income))
					.setText(productObject.getString("activityDescription"));
			// remainingAmount is read with getLongValue, so an absent value becomes 0 rather than
			// null.
			productInfo = new ProductInfo(productTitle,
					productObject.getLong("totalAmount"),
					productObject.getString("minAmount"),
					productObject.getString("productName"),
					productObject.getLongValue("remainingAmount"),
					productObject.getString("totalBuyNumber"),
					productObject.getString("maturityDuration"), "",
					productObject.getFloat("baseAmount"), maxIntestFloat);
			productInfo.sold = channelId;
			// Copy-sold products also carry copy counts, and step takes the remaining copies.
			if (channelId == 2) {
				productInfo.total = productObject.getInteger("totalCopies");
				productInfo.amount = productObject.getFloat("baseAmount");
				productInfo.minAmount = productObject.getInteger("minAmount");
				productInfo.maxAmount = productObject.getInteger("maxAmount");
				productInfo.step = productObject.getInteger("remainingAmount");
			}
			getController().putSharedData(PrefKeys.PRODUCT_INFO, productInfo);

			// getFloatValue yields 0 when finishRatio is missing, so the bar is then set to 0.
			progressBar.setProgress(productObject.getFloatValue("finishRatio"));

			// canBuy is reread on every product response, so a refresh can allow or block the buy
			// button's check again.
			canBuy = data.getBoolean("canBuy");
			if (!canBuy)
				canBuyMessage = data.getString("canBuMessage");
		}
		// Agreement template requested by buy_layout; its HTML reaches the web-view page the same
		// way as the description.
		if (requestId == codeAgreement) {
			ApiResponse apiResponse = (ApiResponse) response;
			JSONObject responseContent = apiResponse.data;
			JSONObject data = responseContent.getJSONObject("data");
			JSONObject agreementTemplateObject = data.getJSONObject("agreementTemplate");
			String agreementContent = agreementTemplateObject
					.getString("agreementContent");
			getController().putSharedData(PrefKeys.PAGE_TITLE, "合同模板");
			getController().putSharedData(PrefKeys.PAGE_LINK_TYPE,
					LinkType.HTML);
			getController().putSharedData(PrefKeys.PAGE_CONTENT,
					agreementContent);
			getController().pushPage(PageId.WEBVIEW);
		}
		// Safety content from SafeDialogClickListener arrives as a plain String, not an
		// ApiResponse, so it is cast directly.
		if (requestId == codeSafety) {
			String safetyContent = (String) response;
			getController().putSharedData(PrefKeys.PAGE_TITLE, "安全保障");
			getController().putSharedData(PrefKeys.PAGE_CONTENT, safetyContent);
			getController().putSharedData(PrefKeys.PAGE_LINK_TYPE,
					LinkType.HTML);
			getController().pushPage(PageId.WEBVIEW);
		}
	}

	@Override
	public String getTitle() {

		return "详情";
	}

	@Override
	public void onStart(ApiException e) {
		ToastUtil.show(activity, e.message);
	}

	@Override
	public final OnClickListener getLeftListener() {
		// A new listener on each call; it only pops this page.
		return new ProductDetailBackListener(this);
	}

	@Override
	public final String getLeftText() {
		return "返回";
	}

	@Override
	public void refresh() {
		// Each refresh shows the title bar and reloads the product before the base refresh runs.
		activity.showTitleBar();
		if (productId != null)
			ApiClient.requestProductInfo(activity, "正在加载数据", this,
					productId);
		super.refresh();
	}
	
	 @Override
	public final OnClickListener getRightListener() {
		// The right title button reloads the product through ProductDetailReloadListener.
		return new ProductDetailReloadListener(this);
	}
	 
	 @Override
	public final String getRightText() {
		return "刷新";
	}

	@Override
	public void onClick(View v) {
		// These are independent ifs rather than else-if, but view ids are distinct, so one branch
		// runs per click.
		int id = v.getId();
		if (id == R.id.control_layout) {
			getController().pushPage(PageId.PROJECTCONTROL);
        }
		if (id == R.id.desc_layout) {
            getController().pushPage(PageId.PROJECTDES);
        }
		if (id == R.id.buy_layout) {
			// buy_layout opens the agreement template, and the reply is handled under
			// codeAgreement in onSuccess.
			ProductAgreementTemplateRequest agreementRequest = new ProductAgreementTemplateRequest(
					activity, "数据加载中...", this);
			agreementRequest.setRequestId(codeAgreement);
			String productIdString = productId;
			agreementRequest
					.execute(new PostParameter[] { new PostParameter(
							"productId", productIdString) });
		}
		if (id == R.id.project_caculator) {
			Intent i = new Intent(activity, CaulatorActivity.class);
			// A positive progress is taken as a percentage, so 8 becomes a rate of 0.08; otherwise
			// defaultRate is used. productInfo is null until the product loads, and the tap does nothing.
			if (productInfo == null)
				return;
			if (productInfo.progress > 0)
				i.putExtra("rate", productInfo.progress / 100f);
			else
				i.putExtra("rate", defaultRate);
			// Passes the term in days, the product id and channelId, which is 0 for a product with
			// no channel.
			i.putExtra("product_period", productInfo.getTermDays());
			i.putExtra("product_id", productId);
			i.putExtra("product_channel_id", channelId);
			activity.startActivity(i);
		}
		if (id == R.id.scroll_navigate) {
			MobclickAgent.onEvent(activity, "userClickBuyInDetailVIew");
			// When buying is blocked with a message, only the toast is shown. If canBuy is false
			// but no message came, or no product has loaded yet, the account check still runs.
			if (!canBuy && !TextUtils.isEmpty(canBuyMessage)) {
				ToastUtil.show(activity, canBuyMessage);
				return;
			}
			// The account-check reply under codeAccount decides the next setup or buying page.
			IsCanBuyTask accountCheckRequest = new IsCanBuyTask(
					activity, "数据加载中...", this);
			accountCheckRequest.setRequestId(codeAccount);
			accountCheckRequest
					.execute(new PostParameter[] { new PostParameter(
							"productId", productId) });
		}
		if (id == R.id.project_detaila_html_view) {
			MobclickAgent.onEvent(activity, "userClickProductDetailHTML");
			DetailProductTask task = new DetailProductTask(activity, "", this);
			// The HTML reply is handled under codeProductDetail.
			task.setRequestId(codeProductDetail);
			task.execute(new PostParameter[] { new PostParameter("productId",
					productId) });
		}
		if (id == R.id.safe_text) {
			// The positive button fetches the safety page through SafeDialogClickListener; the
			// negative one uses DismissDialogListener.
			new AlertDialog.Builder(activity).setTitle("提示")
					.setPositiveButton("了解详情", new SafeDialogClickListener(this))
					.setNegativeButton("知道了", new DismissDialogListener(this))
					.setMessage("账户资金安全由平安保险全额担保，发生风险100%赔付，赔付金额无上限")
					.create().show();
		}
	}
}
