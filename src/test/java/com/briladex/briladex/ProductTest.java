/*
 * Covers the home page, optional and forced updates, the product list, the product detail pages
 * and the return calculator. installed() exposes the package manager's mutable record of the app
 * itself, so a test can change the version or signatures before launch and control which update
 * dialog appears. pullRefreshes() checks that a pull starts a refresh that has ended 1000 ms
 * later. Web pages are checked through the shadow web view's last loaded URL or data.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.webkit.WebView;
import com.briladex.briladex.widge.PullToRefreshBase;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(AppTestRunner.class)
public class ProductTest {

	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	private static PackageInfo installed() {
		// Changes made to this object are seen by the app's later package queries.
		return shadowOf(AppDriver.app().getPackageManager()).getInternalMutablePackageInfo(AppDriver.app().getPackageName());
	}

	private WebView webView() {
		return (WebView) app.find("webview");
	}

	private void pullRefreshes(String key) {
		PullToRefreshBase<?> view = (PullToRefreshBase<?>) app.pull(key);
		// The refresh must already be running right after the pull and be done after the wait,
		// whether the request succeeds or fails.
		assertTrue(view.isRefreshing());
		app.waitFor(1000);
		assertFalse(view.isRefreshing());
	}

	@Test
	public void homePageShowsBannersAndTheRecommendedProduct() {
		app.toMain();
		assertEquals("新手体验30天", app.text("producttext"));
		assertEquals("8%+2%", app.text("summary"));
		assertEquals("期限30天,每份100元,1份起购", app.text("infotext"));
		assertEquals("0人", app.text("countbuytext"));
		assertEquals("登录", app.text("left_button"));
		ViewPager banners = (ViewPager) app.find("bannerviewpager");
		// The server sends two banners.
		assertEquals(2, banners.getAdapter().getCount());
		pullRefreshes("scrollView");
		app.tap("刷新");
		assertEquals("新手体验30天", app.text("producttext"));

		((ViewGroup) app.find("bannerviewpager")).getChildAt(0).performClick();
		app.settle();
		assertEquals("新手专享", app.text("title"));
		assertEquals("http://api.example/mobile/page/newcomer", shadowOf(webView()).getLastLoadedUrl());
		app.tap("返回").tap("buy");
		assertEquals("新手体验30天", app.text("name_text"));
	}

	@Test
	public void optionalUpdateDownloadsFromTheServerAndAsksToInstall() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The installed package and the archive info registered for the download path share one
		// signature, so the downloaded file matches the app it updates.
		Signature signature = new Signature("0102");
		installed().signatures = new Signature[] {signature};
		PackageInfo archive = new PackageInfo();
		archive.packageName = AppDriver.app().getPackageName();
		archive.signatures = new Signature[] {signature};
		// The download path is on external storage, which is marked mounted above.
		String apk = Environment.getExternalStorageDirectory() + File.separator + "qianmamaupdate.apk";
		shadowOf(AppDriver.app().getPackageManager()).setPackageArchiveInfo(apk, archive);

		// 1500 ms gets past the splash before the three swipes reach the last welcome page.
		app.launch().waitFor(1500);
		for (int page = 0; page < 3; page++) {
			app.drag("welcome_viewpager", 400, 300, 300, 300, 100, 300, 10, 300);
		}
		app.tap("btn_wlcm_start").tap("closeGuide");
		assertTrue(app.shows("发现新版本"));
		app.tap("立即升级").waitFor(2000);
		Intent install = app.outside.get(app.outside.size() - 1);
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent must point to a downloaded file that is not empty.
		assertTrue(new File(install.getData().getPath()).length() > 0);

		app.tap("tab_item_layout4").tap("item_version");
		assertTrue(app.shows("发现新版本"));
		app.tap("立即升级").waitFor(2000);
		// Upgrading again from the version row adds a second install intent for the same file.
		assertEquals(2, app.outside.size());
		assertEquals(install.getData(), app.outside.get(1).getData());
	}

	@Test
	public void tooOldVersionGetsTheForcedUpdateDialog() {
		// With version code 0 the forced dialog appears with no skip button, and back only asks
		// again.
		installed().versionCode = 0;
		installed().versionName = "0.9";
		app.toMain();
		assertTrue(app.shows("当前版本需要升级才能使用"));
		assertFalse(app.shows("暂不更新"));
		app.back();
		assertTrue(app.shows("确认升级"));
	}

	@Test
	public void latestVersionGetsNoDialogAtStartAndTheMoreRowSaysSo() {
		// With version code 2 no update dialog appears at start; the version row shows the
		// installed name and closes on its confirm button.
		installed().versionCode = 2;
		installed().versionName = "1.1";
		app.toMain();
		assertFalse(app.shows("发现新版本"));
		app.tap("tab_item_layout4").tap("item_version");
		assertEquals("当前版本号：1.1", app.text("vresion"));
		app.tap("comrirm");
		assertFalse(app.shows("vresion"));
	}

	@Test
	public void productListPagesAndOpensTheDetail() {
		app.toMain().tap("tab_item_layout2");
		ListView list = (ListView) app.find("pro_list");
		// Two adapter entries are not products, so the first page holds ten products, and the
		// end-of-list toast appears only after loading more.
		assertEquals(10, list.getAdapter().getCount() - 2);
		assertFalse("已全部加载".equals(app.lastToast));
		list.setSelection(list.getCount() - 1);
		app.waitFor(100).tap("查看更多");
		assertTrue(list.getAdapter().getCount() - 2 > 10);
		assertEquals("已全部加载", app.lastToast);
		list.setSelection(0);
		app.waitFor(100);
		// A pull reloads from the first page, back to ten products.
		app.pull("pro_list");
		app.waitFor(1000);
		assertEquals(10, list.getAdapter().getCount() - 2);
		app.tap("head_hintTextView");
		assertEquals("产品列表", app.text("title"));
		app.tap("新手体验30天");
		assertEquals("新手体验30天", app.text("name_text"));
	}

	@Test
	public void productListStopsAFailedLoadMoreAndLoadsThatPageAgain() {
		app.toMain().tap("tab_item_layout2");
		ListView list = (ListView) app.find("pro_list");
		list.setSelection(list.getCount() - 1);
		// The failed load leaves the more button in place; the retry loads that page, for twelve
		// products in all.
		app.waitFor(100).network(false).tap("查看更多");
		assertTrue(app.shows("查看更多"));
		app.network(true).tap("查看更多");
		assertEquals(12, list.getAdapter().getCount() - 2);
	}

	@Test
	public void productDetailOpensItsPagesAndTexts() {
		app.toMain().tap("buy");
		assertEquals("8%+2%", app.text("project_title"));
		assertEquals("期限30天", app.text("duration_text"));
		assertEquals("剩余份额:1000份", app.text("remaining_text"));
		pullRefreshes("scrollview");
		app.tap("desc_layout");
		assertEquals("短期周转借款项目，借款人经营稳定，还款来源为经营收入。", app.text("project_des"));
		assertEquals("以借款人名下车辆作抵押。", app.text("img_des"));
		assertEquals(2, ((ViewGroup) app.find("image_list")).getChildCount());
		pullRefreshes("pullT_refresh_rcroll_view");
		// Still two images after the refresh, so refreshing replaces the images rather than adding
		// to them.
		assertEquals(2, ((ViewGroup) app.find("image_list")).getChildCount());
		app.tap("返回").tap("control_layout");
		assertEquals("借款人经实地调查与征信审核，抵押物已办理登记，设风险备付金。", app.text("priject_des"));
		// The risk-control page shows a single image.
		assertEquals(1, ((ViewGroup) app.find("image_list")).getChildCount());
		app.tap("返回").tap("buy_layout");
		assertEquals("合同模板", app.text("title"));
		assertTrue(shadowOf(webView()).getLastLoadData().data.contains("新手体验30天"));
		app.tap("返回").tap("project_detaila_html_view");
		assertEquals("产品详情", app.text("title"));
		assertTrue(shadowOf(webView()).getLastLoadData().data.contains("每份100元"));
		app.tap("返回").tap("safe_text").tap("了解详情");
		assertEquals("安全保障", app.text("title"));
		assertTrue(shadowOf(webView()).getLastLoadData().data.contains("银行存管"));
	}

	@Test
	public void calculatorWaitsForADetailThatFailedToLoad() {
		app.toMain().network(false).tap("buy").tap("project_caculator");
		// Tapping the calculator leaves the detail page in place when the detail failed to load.
		assertEquals("详情", app.text("title"));
	}

	@Test
	public void projectDescriptionEndsAFailedPullToRefresh() {
		app.toMain().tap("buy").tap("desc_layout").network(false);
		pullRefreshes("pullT_refresh_rcroll_view");
		// A failed refresh keeps the description already shown.
		assertEquals("以借款人名下车辆作抵押。", app.text("img_des"));
	}

	@Test
	public void calculatorAsksTheServerForChannelTwoAndComputesOthersWithTheTypedPeriod() {
		app.toMain().tap("buy").tap("project_caculator");
		app.tap("btn_calculate");
		assertEquals("输入的金额不能为空！", app.lastToast);
		app.type("et_calculateAmount", "10000").type("et_calculatePeriod", "1").tap("btn_calculate");
		assertEquals("82.52", app.text("et_productInterest"));
		assertEquals("2.88", app.text("et_bankInterest"));
		// 82.52 divided by 2.88 rounds to 28.65, the ratio shown.
		assertEquals("产品预期是银行收益的28.65倍", app.text("tv_messageRatio"));

		app.back().back().tap("tab_item_layout2");
		((ListView) app.find("pro_list")).setSelection(4);
		app.settle().tap("安享360天").tap("project_caculator");
		// A lone dot is refused as an amount before any calculation runs.
		app.type("et_calculateAmount", ".").tap("btn_calculate");
		assertEquals("请输入正确的金额！", app.lastToast);
		// For this product the typed period of 30 goes into the computation.
		app.type("et_calculateAmount", "10000").type("et_calculatePeriod", "30").tap("btn_calculate");
		assertEquals("107.41", app.text("et_productInterest"));
		assertEquals("2.86", app.text("et_bankInterest"));
		assertEquals("产品预期是银行收益的37.53倍", app.text("tv_messageRatio"));
	}
}
