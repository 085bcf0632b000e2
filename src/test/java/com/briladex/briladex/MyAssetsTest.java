/*
 * Checks the My Assets tab. A logged-out user is sent to phone entry; a signed-up user sees a
 * masked phone number, totals and holdings, and each entry opens its own page. buy() purchases by
 * card, confirms the success page and returns to the tab, so most tests sign up and then buy to
 * get one 1000-yuan holding. Every test uses the same mobile number, and title() reads the header
 * text that names each page.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class MyAssetsTest {

	private static final String MOBILE = "13800000013";
	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	/** Buys 1000 yuan of the amount-sold product from the product list, binding a card on the way, then opens my assets. */
	private AppDriver buy() {
		// Returns the driver so callers can keep chaining from My Assets.
		return app.buyByCard(MOBILE).tap("btn_payment_success_done").tap("tab_item_layout3");
	}

	private String title() {
		return app.text("title");
	}

	@Test
	public void myAssetsSendsALoggedOutUserToThePhoneEntryAndShowsTheUsersTotalsAndHoldingsWithTheirPages() {
		app.toMain().tap("tab_item_layout3");
		assertTrue(app.shows("phoneEdit"));
		app.back().tap("tab_item_layout1");
		// The update prompt may cover the home page, so it is dismissed only when it is shown.
		if (app.shows("暂不更新")) {
			app.tap("暂不更新");
		}
		app.signUp(MOBILE, "abc12345").tap("tab_item_layout3");
		// The phone number keeps its first three and last four digits.
		assertEquals("138****0013", app.text("phone_num"));
		assertEquals("持有产品0个", app.text("des_number"));
		assertTrue(app.shows("暂无持有产品"));
		buy();
		assertEquals("总资产：1000.00元", app.text("all_money_count"));
		assertEquals("可用余额：0.00元", app.text("all_available_count"));
		assertEquals("钱豆：1000", app.text("qian_dou_tv"));
		assertEquals("持有产品1个", app.text("des_number"));
		assertEquals("本金：1000.00元", app.text("principal"));
		// Each entry is checked by its page title, and left_button goes back to My Assets before
		// the next tap.
		app.tap("rl1");
		assertEquals("账户中心", title());
		app.tap("left_button").tap("all_available_layout");
		assertEquals("账户余额", title());
		app.tap("left_button").tap("transaction_records");
		assertEquals("交易记录", title());
		app.tap("left_button").tap("product_account_list_more");
		assertEquals("投资记录", title());
		app.tap("left_button").tap("qian_dou_tv");
		assertEquals("我的金币", title());
		app.tap("left_button").tap("安享360天");
		assertEquals("安享360天", title());
	}

	@Test
	public void accountCenterShowsTheRealNameStatusAndOpensThePasswordAndPatternPages() {
		app.toMain().signUp(MOBILE, "abc12345").tap("tab_item_layout3").tap("rl1");
		assertEquals("138****0013", app.text("header"));
		assertEquals("未认证", app.text("status"));
		app.tap("aouth");
		assertEquals("身份信息确认", title());
		app.type("name", "张三").type("idcard", "110101199003071234").tap("confirm");
		assertEquals("账户中心", title());
		assertEquals("已认证", app.text("status"));
		assertEquals("张三", app.text("real_name_aouth"));
		// After confirmation the ID number keeps only its first four and last four digits.
		assertEquals("1101**********1234", app.text("persion_aouth"));
		app.tap("aouth");
		// A second tap only toasts that verification is already done.
		assertEquals("您已完成实名认证", app.lastToast);
		app.tap("set_charge_pwd");
		assertEquals("设置支付密码", title());
		app.type("input_message_code", "123456").type("input_message_code_again", "123456").tap("submit");
		assertEquals("账户中心", title());
		// Once a payment password exists, the same row opens the reset page instead.
		app.tap("set_charge_pwd");
		assertEquals("重置支付密码", title());
		app.tap("left_button").tap("change_login_pwd");
		assertEquals("修改登录密码", title());
		app.tap("left_button").tap("my_qd_item");
		assertEquals("我的金币", title());
		app.tap("left_button").tap("set_pattern_pwd");
		assertEquals("PatternLoginActivity", app.top().getClass().getSimpleName());
		// The pattern screen must be opened in set-password mode.
		assertTrue(app.top().getIntent().getBooleanExtra("is_set_password", false));
	}

	@Test
	public void aHoldingShowsItsFiguresAndPurchasesWhoseRowOpensTheContract() {
		app.toMain().signUp(MOBILE, "abc12345");
		buy().tap("安享360天");
		assertEquals("1000.00", app.text("tv_total_amount"));
		// A new holding has no earnings yet; today's figure shows four decimals and the total two.
		assertEquals("0.0000", app.text("tv_today_earnings"));
		assertEquals("0.00", app.text("tv_total_earnings"));
		assertEquals("3446", app.text("tv_name"));
		assertEquals("收益中", app.text("tv_product_title"));
		// Only the yyyy-MM-dd HH:mm:ss shape of the buy date is checked, since the exact time
		// varies between runs.
		assertTrue(app.text("tv_buy_date").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		app.tap("点击查看合同");
		assertEquals("购买合同", title());
		String contract = shadowOf((WebView) app.find("webview")).getLastLoadData().data;
		// The contract is loaded into the web view as data and must name the product and the
		// holder; the whole contract is the failure message.
		assertTrue(contract, contract.contains("安享360天") && contract.contains("张三"));
		app.tap("left_button").tap("btn_detail");
		assertEquals("安享360天", app.text("name_text"));
	}

	@Test
	public void investRecordsListTheHoldingsAndARowOpensItsProductAccount() {
		app.toMain().signUp(MOBILE, "abc12345");
		buy().tap("product_account_list_more");
		assertEquals("投资记录", title());
		assertTrue(app.shows("安享360天"));
		assertEquals("1000.00", app.text("amount"));
		// Tapping the list header must not leave the list.
		app.tap("head_hintTextView");
		assertEquals("投资记录", title());
		app.tap("amount");
		assertEquals("安享360天", title());
		assertEquals("1000.00", app.text("tv_total_amount"));
	}

	@Test
	public void investRecordsEndAFailedPullToRefresh() {
		app.toMain().signUp(MOBILE, "abc12345");
		buy().tap("product_account_list_more").network(false).pull("listView");
		app.waitFor(500);
		// A failed refresh collapses the header and keeps the holding row.
		assertEquals(0, app.headerHeight("listView"));
		assertTrue(app.shows("安享360天"));
	}

	@Test
	public void transactionsListTheServersMoneyMovements() {
		app.toMain().signUp(MOBILE, "abc12345").tap("tab_item_layout3").tap("transaction_records");
		// Before any purchase the list shows its empty view.
		assertTrue(app.shows("empty"));
		app.tap("left_button");
		buy().tap("transaction_records");
		// The screen dump is the failure message, so a missing row shows what was listed instead.
		assertTrue(app.screen(), app.shows("银行卡支付购买安享360天  -1000.00元"));
	}
}
