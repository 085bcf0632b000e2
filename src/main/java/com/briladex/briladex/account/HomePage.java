/*
 * Runs the home screen: a banner carousel and one featured product filled from a recommend
 * request, plus an app-version check that can lead to an APK download and install. Both requests
 * answer through onSuccess, which picks a branch by request id alone: 0 for recommend data and 5
 * for the version reply. The package's listener classes keep this page and read its
 * package-private fields: the banner lists, productId, pointIndicator, downloadDialog and
 * updateHandler. Download results come back through updateHandler, which calls installApk.
 */
package com.briladex.briladex.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.GuideActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.model.FiveFieldRecord;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.MyProgressBar;
import com.briladex.briladex.widge.ProductTitleFormatter;
import com.briladex.briladex.widge.PullToRefreshScrollView;
import com.briladex.briladex.widge.SelectPoint;
import com.briladex.briladex.widge.SmartImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//主页面

public final class HomePage extends BasePage implements ApiListener {
	private PullToRefreshScrollView refreshView;
	private ViewPager bannerPager;
	private TextView productNameText;
	private TextView summaryText;
	private TextView infoText;	
	private TextView buyerCountText;
    
	private MyProgressBar progressBar;
	private Button buyButton;

	/**
	 * One SmartImageView per banner, at the same index as its record in bannerList. Both lists are
	 * cleared and refilled together in onSuccess, and BannerAdapter relies on their sizes
	 * matching.
	 */
	List<SmartImageView> bannerViews;
	/**
	 * Set from the product JSON. It stays null until a recommend response includes a product, and
	 * while null BuyClickListener does nothing.
	 */
	String productId;
	SelectPoint pointIndicator;
	/**
	 * Created by the update confirm listeners when a download starts, and dismissed by the
	 * download threads when it ends.
	 */
	ProgressDialog downloadDialog;
	
	private int currentBannerIndex = 0;
	/**
	 * Tag for recommend requests. refresh, RefreshListener and RefreshClickListener all pass it,
	 * and onSuccess matches on it.
	 */
	int refreshRequestId = 0;
    //推荐
	List<FiveFieldRecord> bannerList = new ArrayList<FiveFieldRecord>();
	
	private boolean hasProduct;
	
	/**
	 * Must differ from refreshRequestId, because onSuccess decides how to parse a response from
	 * this id alone.
	 */
	private final int updateRequestId = 5;    //更新 id
	
	//新版本
	Handler updateHandler = new UpdateHandler(this);

	public HomePage(CMMMainActivity activity) {
		super(activity);
	}
	
	@Override
	void initView() {
		rootView = inflater.inflate(R.layout.homepage, null);
		productNameText = (TextView) rootView.findViewById(R.id.producttext);
		buyButton = (Button) rootView.findViewById(R.id.buy);
		summaryText = (TextView) rootView.findViewById(R.id.summary);
		infoText = (TextView) rootView.findViewById(R.id.infotext);	
		buyerCountText = (TextView) rootView.findViewById(R.id.countbuytext);
		pointIndicator = (SelectPoint) rootView.findViewById(R.id.selectpoint);
		refreshView = (PullToRefreshScrollView) rootView
				.findViewById(R.id.scrollView);
		progressBar = (MyProgressBar) rootView.findViewById(R.id.progress);
		// The guide activity is launched whenever user_guide is false or missing; this page never
		// sets the flag itself.
		SharedPreferences prefs = activity.getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		boolean isUserGuide = prefs.getBoolean("user_guide", false);
		if (!isUserGuide) {
			activity.startActivity(new Intent(activity, GuideActivity.class)
					.putExtra("key_type", "guide_home"));
		}   //首页刷新
		refreshView.setOnRefreshListener(new RefreshListener(this));
		buyButton.setOnClickListener(new BuyClickListener(this)); //购买
		bannerPager = (ViewPager) rootView.findViewById(R.id.bannerviewpager);
		// 上面的ViewPager
		bannerViews = new ArrayList<SmartImageView>();

		bannerPager.setCurrentItem(currentBannerIndex);

		bannerPager.setOnPageChangeListener(new BannerPageListener(this));
		// The version check runs unless IgnoreVersionListener has stored not_update=false. A
		// missing key defaults to true, so a fresh install checks.
		if (activity.getSharedPreferences("user_info",
				Context.MODE_PRIVATE).getBoolean("not_update", true)) {
			// The current version code goes with the request; the reply's needUpdate and
			// forceUpdate flags pick the dialog in onSuccess.
			String versionCode = ToastUtil.getVersionCode(activity);
			ApiClient.requestAppVersion(activity, "正在加载数据", this, updateRequestId,
					versionCode);
		}
	}
	
	@Override
	public void onError(ApiException exception) {
		ToastUtil.show(activity, exception.message);
	}

	//--------新版本升级
	protected void installApk(File file) {
		// Called by UpdateHandler with the downloaded file. The installer is started only when the
		// signature check passes; otherwise a download-failed toast is shown.
		if (!isSignedAsThisApp(file)) {
			ToastUtil.show(activity, "文件下载失败");
			return;
		}
		// ACTION_VIEW with the APK MIME type and a file URI hands the archive to the system
		// package installer.
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

	/**
	 * Reads the archive's package info with signatures. It returns false if the info is
	 * unreadable, has no signatures or names another package. Otherwise it compares the signature
	 * arrays with Arrays.equals, which needs the same count and order.
	 */
	private boolean isSignedAsThisApp(File file) {
		PackageManager pm = activity.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !activity.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(activity.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	@Override
	public void onSuccess(Object info, int requestId) {
		if (requestId == this.refreshRequestId) {
			// Completed first, so the pull-to-refresh indicator stops even when a missing product
			// returns early below.
			refreshView.onRefreshComplete();
			// Both lists are emptied before refilling so their indexes stay aligned; any existing
			// adapter reads these same list objects.
			bannerViews.clear();
			bannerList.clear();
			ApiResponse response = (ApiResponse) info;
			// The expected reply shape is data.data.bannerList and data.data.product.
			JSONArray bannerArray = response.data.getJSONObject("data").getJSONArray("bannerList");
		
			for (int i = 0; i < bannerArray.size(); i++) {
				JSONObject banner = bannerArray.getJSONObject(i);
				FiveFieldRecord record = new FiveFieldRecord(
						banner.getString("id"),
						banner.getString("name"),
						banner.getString("imageURI"),
						banner.getString("htmlURL"),
						banner.getString("updateTime"));
				bannerList.add(record);// 图片路径

				SmartImageView view = new SmartImageView(activity, true);
			
				bannerViews.add(view);
			}

			// 第一次初始化图片
			if (bannerViews.size() != 0) {
				// A new adapter is set only when banners arrived. With none, the old adapter
				// stays, and its count drops to zero because it reads the cleared lists.
				bannerPager.setAdapter(new BannerAdapter(this));
			}
			
			pointIndicator.setCount(bannerViews.size());
			
			JSONObject product = response.data.getJSONObject("data").getJSONObject("product");
	
			// A reply without a product leaves the previous product text and productId in place.
			if (product == null) {
				return;
			}

			productNameText.setText(product.getString("productName"));
			productId = product.getString("id");
			String titleText = ProductTitleFormatter
					.format(product
							);
			summaryText.setText(titleText);
			// Text from the first '+' to the end gets a size span; for example "8%+2%" has '+' at
			// index 2, so the span covers 2 to 5.
			int plusIndex = titleText.indexOf("+");
			if (plusIndex >= 0) {
				StringUtil.setTextSizeSpan(summaryText, plusIndex,titleText.length());
			}
			
	
			// A missing ratio (null) or 0 becomes 0.0, so floatValue always has a value; for
			// example, 0.35 is passed as 0.35f.
			Double finishRatio = product.getDouble("finishRatio");
			
			if ( finishRatio == null||finishRatio == 0) {
				finishRatio = 0.0;
			}
			progressBar.setProgress(finishRatio.floatValue());
			hasProduct = true;
			// String concatenation prints "null" for any of the three fields that is missing.
			infoText.setText("期限"
					+ product
							.getString("maturityDuration")
					+ ",每份"
					+ product.getString("baseAmount")
					+ "元,"
					+ product.getString("minAmount") + "份起购");
			String buyCount = product.getString("totalBuyNumber");
			// With no totalBuyNumber, the count shows as 0.
			if(buyCount==null){
				buyerCountText.setText("0" + "人");
			}else{
				buyerCountText.setText(product.getString("totalBuyNumber") + "人");
			}
		}
		
		//-------新版本部分
		if (requestId == updateRequestId) {
			// Version reply: forceUpdate is checked first, so when both flags are true only the
			// forced dialog appears. A blank updateURL shows no dialog at all.
			ApiResponse response = (ApiResponse) info;
			JSONObject data = response.data.getJSONObject("data");
			boolean isNeedUpdate = data.getBoolean("needUpdate");
			boolean isForceUpdate = data.getBoolean("forceUpdate");
			String updateURL = data.getString("updateURL");
			if(isForceUpdate && !StringUtil.isBlank(updateURL)){
				// 完成apk文件名字
				String Apkname = "qianmamaupdate.apk";
				// The target is a fixed file name at the root of external storage. Any old file is
				// deleted and an empty one created before the dialog; a failure to create it is
				// only logged.
				String apkPath = Environment.getExternalStorageDirectory()
						.toString()
						+ File.separator +Apkname;
				File Apk = new File(apkPath);
				// 若是存在，删除该文件
				if (Apk.exists()) {
					Apk.delete();
				}
				try {
					Apk.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
				RelativeLayout contentLayout = (RelativeLayout) View.inflate(activity,
						R.layout.newest_version, null);
				WebView contentText = (WebView) contentLayout.findViewById(2131034250);

			
				// The prompt is rendered as HTML in the layout's WebView over a transparent
				// background.
				contentText.setBackgroundColor(activity.getResources().getColor(
						R.color.transparent));
				contentText.loadDataWithBaseURL(null, "是否更新到可用版本？", "text/html",
						"utf-8", null);

				// 创建更新对话框
				AlertDialog.Builder updateDialog = new AlertDialog.Builder(
						activity);
				updateDialog.setTitle("当前版本需要升级才能使用");
				updateDialog.setView(contentLayout);
				// The dialog is not cancellable and has only the confirm button, so closing it
				// always starts the download flow.
				updateDialog.setCancelable(false);
				updateDialog.setPositiveButton("确认升级",
						new ForceUpdateConfirmListener(this, updateURL, apkPath));
				
				updateDialog.show();
			} else if (isNeedUpdate && !StringUtil.isBlank(updateURL)) {
				// 完成apk文件名字
				String Apkname = "qianmamaupdate.apk";
				String apkPath = Environment.getExternalStorageDirectory()
						.toString()
						+ File.separator + Apkname;
				File Apk = new File(apkPath);
				// 若是存在，删除该文件
				if (Apk.exists()) {
					Apk.delete();
				}
				try {
					Apk.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
				RelativeLayout contentLayout = (RelativeLayout) View.inflate(activity,
						R.layout.newest_version, null);
				WebView contentText = (WebView) contentLayout.findViewById(2131034250);

		
				contentText.setBackgroundColor(activity.getResources().getColor(
						R.color.transparent));
				contentText.loadDataWithBaseURL(null, "是否下载新版本？", "text/html",
						"utf-8", null);

				// 创建更新对话框
				AlertDialog.Builder updateDialog = new AlertDialog.Builder(
						activity);
				updateDialog.setTitle("发现新版本");
				updateDialog.setView(contentLayout);
				// Three choices: "立即升级" downloads, "暂不更新" does nothing so the check runs again
				// next start, and "忽略此版本" stores not_update=false so initView skips the check from
				// then on.
				updateDialog.setCancelable(false);
				updateDialog.setPositiveButton("立即升级",
						new UpdateConfirmListener(this, updateURL, apkPath));
				updateDialog.setNegativeButton("暂不更新",
						new CancelUpdateListener(this));
				updateDialog.setNeutralButton("忽略此版本",
						new IgnoreVersionListener(this));
				updateDialog.show();
			}
		}
		
	}

	@Override
	public void onStart(ApiException exception) {
	}
	
	@Override
	public String getTitle() {
		return "黄金猫";
	}

	//登录flag
	@Override
	public OnClickListener getLeftListener() {
		// Logged-in users get no left title action and the left text is empty.
		return AppConfig.isLoggedIn ? null : new LoginClickListener(this);
	}

	@Override
	public String getLeftText() {
		return AppConfig.isLoggedIn ? "" : "登录";
	}
	//首页刷新动作
	@Override
	public void refresh() {
		// Each refresh asks for recommend data again; the version check runs only from initView.
		activity.showTitleBar();
		ApiClient.requestRecommend(activity, "正在加载数据", this,
				refreshRequestId);
		super.refresh();
	}

	@Override
	public OnClickListener getRightListener() {
		return new RefreshClickListener(this);
	}

	@Override
	public String getRightText() {
		return "刷新";
	}

	@Override
	public boolean isArrowVisible() {
		return false;
	}
}
