/*
 * Covers the More tab's rows: new-item marks, intents sent to WeChat, the market, SMS, the phone
 * and the website, the message, help and activity lists, the points exchange, and pull-to-refresh
 * failing with the network off. Tests chain AppDriver calls and read results from screen text, the
 * last toast, or app.outside, the list of intents the app sent to other apps. lastOutside()
 * returns the newest entry of that list. Signed-up tests each use a different phone number.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class MoreTabTest {

	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	private boolean marked(String row) {
		// A row counts as marked while its divider child is shown.
		return app.find(row).findViewById(R.id.divider).isShown();
	}

	private String pageText(int id) {
		return ((TextView) app.find("viewFlipperMainBox").findViewById(id)).getText().toString();
	}

	private Intent lastOutside() {
		// Throws IndexOutOfBoundsException when no intent has left the app yet.
		return app.outside.get(app.outside.size() - 1);
	}

	@Test
	public void moreRowsMarkNewActivitiesAndMessagesUntilSeen() {
		app.toMain().signUp("13800138001", "abc12345").tap("tab_item_layout4");
		assertTrue(marked("item_activity"));
		assertTrue(marked("item_message"));
		// Opening the messages and returning clears only the message mark; the activity mark stays
		// until its own page is opened.
		app.tap("item_message").back();
		assertEquals("更多", app.text("title"));
		assertTrue(marked("item_activity"));
		assertFalse(marked("item_message"));
		app.tap("item_activity").back();
		assertFalse(marked("item_activity"));
	}

	@Test
	public void followAndRateRowsStartWeChatAndTheMarket() {
		app.toMain().tap("tab_item_layout4").tap("item_attention");
		// The follow row first shows a confirm dialog; choosing to follow starts WeChat by package
		// name and closes the dialog.
		assertTrue(app.shows("取消"));
		app.tap("去关注");
		assertEquals("com.tencent.mm", lastOutside().getComponent().getPackageName());
		assertFalse(app.shows("去关注"));
		app.tap("item_encourage");
		assertEquals("market://details?id=com.briladex.briladex", lastOutside().getDataString());
	}

	@Test
	public void messageRowOpensItsDetailAndBackReturnsToTheList() {
		app.toMain().signUp("13800138002", "abc12345").tap("tab_item_layout4").tap("item_message");
		assertEquals("消息中心", app.text("title"));
		assertTrue(app.shows("平台已接入银行存管，投资资金由银行独立存管。"));
		String time = app.text("message_time");
		// Tapping the list header must not leave the list.
		app.tap("head_hintTextView");
		assertEquals("消息中心", app.text("title"));
		app.tap("欢迎注册，完成实名认证并设置支付密码后即可投资");
		assertEquals("消息详情", app.text("title"));
		// The detail's title is read from the flipper page's own title view by id, because the
		// "title" key returns the header bar text, which here reads 消息详情.
		assertEquals("SYSTEM", pageText(R.id.title));
		// The detail's time must equal the time the list showed for the same message.
		assertEquals(time, app.text("time"));
		assertEquals("欢迎注册，完成实名认证并设置支付密码后即可投资", app.text("message"));
		app.back();
		assertEquals("消息中心", app.text("title"));
		assertEquals(time, app.text("message_time"));
	}

	@Test
	public void helpCenterListsTheServersQuestionsAndAnswers() {
		app.toMain().tap("tab_item_layout4").tap("item_help");
		assertEquals("帮助中心", app.text("title"));
		assertEquals("如何注册？", app.text("faq_id"));
		assertEquals("在首页输入手机号，收到短信验证码后设置登录密码即可。", app.text("tv_content"));
	}

	@Test
	public void moreAndPrizeListsEndAFailedPullToRefresh() {
		// With the network off, a pull on the help list must toast the error code and end with the
		// refresh header collapsed to height 0.
		app.toMain().signUp("13800138005", "abc12345").tap("tab_item_layout4").tap("item_help").network(false).pull("idhelplistview");
		// 500 ms lets the failed request return before checking.
		app.waitFor(500);
		assertEquals("发生错误:1002", app.lastToast);
		assertEquals(0, app.headerHeight("idhelplistview"));
		// The network comes back before navigating so the next list loads normally, then goes off
		// again only for its pull.
		app.network(true).tap("left_button").tap("item_activity").network(false).pull("activity_list");
		app.waitFor(500);
		assertEquals(0, app.headerHeight("activity_list"));
		app.network(true).tap("left_button").tap("tab_item_layout3").tap("qian_dou_tv").network(false).pull("idlistview");
		app.waitFor(500);
		assertEquals(0, app.headerHeight("idlistview"));
		// The prize list loaded before the failed pull keeps its rows.
		assertEquals("10元话费", app.text("reward_name"));
		app.network(true).tap("left_button").tap("tab_item_layout4").tap("item_message").network(false).pull("message_list");
		app.waitFor(500);
		assertEquals(0, app.headerHeight("message_list"));
	}

	@Test
	public void activityRowOpensItsPageInTheWebView() {
		app.toMain().tap("tab_item_layout4").tap("item_activity");
		assertEquals("活动中心", app.text("title"));
		app.tap("head_hintTextView");
		assertEquals("活动中心", app.text("title"));
		app.tap("新手专享");
		assertEquals("新手专享", app.text("title"));
		assertEquals("http://api.example/mobile/page/newcomer", shadowOf((WebView) app.find("webview")).getLastLoadedUrl());
	}

	@Test
	public void exchangeAsksToConfirmAndTheServerRefusesTooFewPoints() {
		app.toMain().signUp("13800138003", "abc12345").tap("tab_item_layout3");
		// A fresh account has 0 points, so after the confirmation the server refuses the exchange.
		assertEquals("钱豆：0", app.text("qian_dou_tv"));
		app.tap("qian_dou_tv");
		assertEquals("10元话费", app.text("reward_name"));
		assertEquals("1000金币起兑", app.text("reward_score"));
		app.tap("btn_exchange_reward");
		assertTrue(app.shows("是否确认兑换？"));
		app.tap("确定");
		assertEquals("积分不足", app.lastToast);
	}

	@Test
	public void pointsFromAPurchaseBuyAPrizeThatShowsInTheRecords() {
		app.toMain().signUp("13800138004", "abc12345");
		// The card purchase earns 1000 points, which covers the 1000-point prize and leaves 0
		// after the exchange.
		app.buyByCard("13800138004").tap("btn_payment_success_done").tap("tab_item_layout3");
		assertEquals("钱豆：1000", app.text("qian_dou_tv"));
		app.tap("qian_dou_tv").tap("btn_exchange_reward").tap("确定");
		assertEquals("兑换成功！", app.lastToast);
		app.tap("兑换记录");
		assertEquals("10元话费", pageText(R.id.title));
		assertEquals("-1000金币", app.text("count"));
		// After going back from the mall, the points display shows the spent balance.
		app.tap("金币商城").back();
		assertEquals("钱豆：0", app.text("qian_dou_tv"));
	}

	@Test
	public void shareBySmsCarriesTheTextAndWeChatReportsSuccess() {
		app.toMain().tap("tab_item_layout4").tap("item_forward_friend").tap("share_sms");
		Intent sms = lastOutside();
		assertEquals("smsto:", sms.getDataString());
		// The SMS body carries the share link path, and after handing off the app is still on the
		// main screen.
		assertTrue(sms.getStringExtra("sms_body").contains("/mobile/rest/share/target"));
		assertEquals("CMMMainActivity", app.top().getClass().getSimpleName());
		app.tap("item_forward_friend").tap("share_wechat");
		assertEquals("恭喜，分享成功!", app.lastToast);
		// Cleared so the second share must raise its own toast instead of passing on the first
		// one's.
		app.lastToast = null;
		app.tap("item_forward_friend").tap("share_wechat_circle");
		assertEquals("恭喜，分享成功!", app.lastToast);
		assertEquals("CMMMainActivity", app.top().getClass().getSimpleName());
	}

	@Test
	public void serviceLoadsItsPageAndAboutRowsStartTheirIntents() {
		app.toMain().tap("tab_item_layout4").tap("item_feedback");
		assertEquals("http://app.example/mobile/rest/customerservice/target", shadowOf((WebView) app.find("zaixiankefu")).getLastLoadedUrl());
		// Long-pressing the logo toasts the channel name.
		app.back().tap("item_about_qmm").longTap("logo_image_view");
		assertEquals("渠道号为：official", app.lastToast);
		app.tap("ll_phone");
		assertEquals(Intent.ACTION_CALL, lastOutside().getAction());
		app.tap("ll_website");
		assertEquals("http://www.company.example", lastOutside().getDataString());
		app.tap("ll_about_phone");
		// The same three drags as in the launch tests reach the last welcome page, whose button
		// returns to About.
		for (int page = 0; page < 3; page++) {
			app.drag("welcome_viewpager", 400, 300, 300, 300, 100, 300, 10, 300);
		}
		app.tap("btn_wlcm_start");
		assertEquals("CMMMainActivity", app.top().getClass().getSimpleName());
		assertTrue(app.shows("ll_about_phone"));
	}
}
