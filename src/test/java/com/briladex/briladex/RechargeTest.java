/*
 * Drives the recharge flow through the app's screens with one AppDriver per test. Every test signs
 * up the same mobile and opens the balance's recharge page through toRecharge, then covers one
 * case: the web (WAP) pay route, the card dialog route with ID, name and SMS code (unpaid or
 * paid), cancelling that dialog, the page's input checks, or the paged recharge records. The
 * helpers chain taps in a fixed order, because each tap targets a view on the screen the previous
 * tap opened.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import com.zenbevio.secure.task.PaymentTask;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class RechargeTest {

	/**
	 * Used for the sign-up and for reading the SMS code; the card dialog shows it masked as
	 * 138****0011.
	 */
	private static final String MOBILE = "13800000011";
	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		// Runs after every test, including a failing one, so the driver is always closed.
		app.close();
	}

	/** Signs up, opens my assets, the balance and the recharge page, and binds a card there if a bank is given. */
	private void toRecharge(String bank, String number) {
		app.toMain().signUp(MOBILE, "abc12345");
		// Goes from the my-assets tab to the balance and then to its recharge page; each id is
		// looked up on the screen the tap before it opened.
		app.tap("tab_item_layout3").tap("all_available_layout").tap("btn_account_balance_recharge");
		if (bank != null) {
			bindCard(bank, number);
		}
	}

	private void bindCard(String bank, String number) {
		app.tap("bank_add_tv").tap("tv_bank_name").tap(bank).type("et_bankNumber", number);
		// The city is picked in two steps, province 北京 and then 北京市, before btn_next submits the
		// card.
		app.tap("tv_city").tap("北京").tap("tv_townShip").tap("北京市").tap("btn_next");
	}

	/** As the web view on a tap of a link on its page: loads the page with its cookies and follows the link. */
	private void tapWebLink(String text) throws Exception {
		WebView web = (WebView) app.find("activity_webview_view");
		// Robolectric's shadow WebView only records the URL it was asked to load, so the page is
		// fetched here by hand.
		String url = shadowOf(web).getLastLoadedUrl();
		// Goes through the HTTP proxy named by the http.proxyHost and http.proxyPort system
		// properties; if the port property is unset, parseInt throws.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(new Proxy(Proxy.Type.HTTP,
				new InetSocketAddress(System.getProperty("http.proxyHost"), Integer.parseInt(System.getProperty("http.proxyPort")))));
		// Sends the cookies the app's CookieManager holds for this URL, so the request carries the
		// same session as the web view.
		c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
		String html = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// text goes into the regex unescaped, so it must not hold regex metacharacters; it has to
		// be the link's whole text, right after the opening tag's closing bracket.
		Matcher link = Pattern.compile("href=\"([^\"]+)\">" + text + "<").matcher(html);
		// The page is the failure message, so a missing link shows what was served.
		assertTrue(html, link.find());
		// Passes the link to the app's WebViewClient as a tap would, so the app's own URL handling
		// decides what happens next.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
		app.settle();
	}

	/** From the SDK's card dialog: pay, give the card details it asks for, then the SMS code. */
	private void payWithSmsCode() {
		app.tap("确认支付").type("请输入身份证号码", "110101199003071234").type("请输入持卡人姓名", "张三").tap("确认");
		app.type("请输入短信验证码", app.smsCode(MOBILE)).tap("确认");
	}

	@Test
	public void wapRouteOpensTheServersPayPageAndReportsDoneOnItsFinishAddress() throws Exception {
		// A 中国银行 card is expected to take the web pay route (WebViewActivity); the other tests use
		// 工商银行 cards and get the card dialog instead.
		toRecharge("中国银行", "6216610000123456780");
		app.type("money_et", "100").tap("recharge_btn");
		assertEquals("WebViewActivity", app.top().getClass().getSimpleName());
		assertTrue(shadowOf((WebView) app.find("activity_webview_view")).getLastLoadedUrl()
				.startsWith("http://trade.example/mobile/pay/wap?orderNo="));
		// Following 返回商户 should bring a toast and a return to the 账户余额 screen.
		tapWebLink("返回商户");
		assertEquals("操作完成！", app.lastToast);
		assertEquals("账户余额", app.text("title"));
	}

	@Test
	public void sdkRouteAsksCardDetailsAndSmsCodeAndShowsTheUnpaidResult() {
		toRecharge("工商银行", "6222020200112345679");
		app.type("money_et", "100").tap("recharge_btn");
		assertTrue(app.screen(), app.screen().contains("支付金额：100.00元 商品名称：账户充值"));
		assertTrue(app.shows("工商银行 借记卡 尾号5679"));
		// Confirming before entering the ID number gives a toast naming the missing field.
		app.tap("确认支付").tap("确认");
		assertEquals("请输入身份证号码", app.lastToast);
		app.type("请输入身份证号码", "110101199003071234").type("请输入持卡人姓名", "张三").tap("确认");
		assertTrue(app.shows("验证码已发送至手机138****0011"));
		// The SMS countdown starts at 59秒; after waitFor(2000) it must read 57秒.
		assertTrue(app.shows("59秒"));
		app.waitFor(2000);
		assertTrue(app.screen(), app.shows("57秒"));
		// A wrong code (000000) is rejected first; the real one is then read with smsCode.
		app.type("请输入短信验证码", "000000").tap("确认");
		assertEquals("短信验证码错误，请重新输入", app.lastToast);
		app.type("请输入短信验证码", app.smsCode(MOBILE)).tap("确认");
		assertEquals("CMMMainActivity", app.top().getClass().getSimpleName());
		// PaymentTask.setPaid(true) is not called here, so the expected result is unpaid, with
		// status 0000 and a balance still at 0.00.
		assertTrue(app.screen(), app.shows("支付未成功，交易状态码:0000"));
		app.tap("确定").tap("left_button");
		assertEquals("0.00", app.text("tv_account_balance_amount"));
	}

	@Test
	public void sdkRoutePaidCreditsTheBalanceOnTheServer() {
		toRecharge("工商银行", "6222020200112345679");
		app.type("money_et", "100").tap("recharge_btn");
		// Set before the dialog is confirmed, so this run expects the paid result: a 充值成功 toast, a
		// 100.00 balance and a matching recharge record.
		PaymentTask.setPaid(true);
		payWithSmsCode();
		assertEquals("充值成功", app.lastToast);
		assertEquals("100.00", app.text("tv_account_balance_amount"));
		app.tap("tv_amount_log");
		assertTrue(app.screen(), app.shows("充值成功"));
	}

	@Test
	public void cancellingThePayDialogReports1006() {
		toRecharge("工商银行", "6222020200112345679");
		// 更换 > opens the card list. 使用其他银行卡 only shows a hint, and the two backs close the list
		// and then the dialog, which reports status 1006.
		app.type("money_et", "100").tap("recharge_btn").tap("更换 >");
		assertTrue(app.shows("选择银行卡"));
		app.tap("使用其他银行卡");
		assertTrue(app.screen(), app.shows("使用其他银行卡：请先在账户中绑定该银行卡，再回到支付页选择。"));
		app.back().back();
		assertTrue(app.screen(), app.shows("用户中途取消支付操作，交易状态码:1006"));
	}

	@Test
	public void thePageAsksForACardAndAtLeast50() {
		toRecharge(null, null);
		app.type("money_et", "100").tap("recharge_btn");
		// With no card bound, the card is checked before the amount.
		assertEquals("请先选择银行卡", app.lastToast);
		bindCard("中国银行", "6216610000123456780");
		// The label shows the last four digits of 6216610000123456780, which are 6780.
		assertEquals("中国银行 尾号为6780", app.text("bank_name_tv"));
		app.type("money_et", "").tap("recharge_btn");
		assertEquals("请输入充值金额", app.lastToast);
		// 49.99 is below the 50 minimum.
		app.type("money_et", "49.99").tap("recharge_btn");
		assertEquals("充值金额必须大于等于50", app.lastToast);
		// After these refusals the app is still on CMMMainActivity; no pay screen opened.
		assertEquals("CMMMainActivity", app.top().getClass().getSimpleName());
	}

	@Test
	public void rechargeRecordsComeNewestFirstByPagesAndLoadAFailedPageAgain() {
		toRecharge("中国银行", "6216610000123456780");
		// Eleven recharges of 51 to 61 yuan on the web route; left_button leaves each pay page
		// without following its link, so each record stays 处理中.
		for (int i = 1; i <= 11; i++) {
			app.type("money_et", String.valueOf(50 + i)).tap("recharge_btn").tap("left_button");
		}
		app.tap("right_button");
		// Newest first, so the top row is the last recharge, 61.00.
		assertEquals("61.00", app.text("money_tv"));
		assertEquals("处理中", app.text("status_tv"));
		assertTrue(app.text("date_time_tv").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		ListView list = (ListView) app.find("list_view");
		list.setSelection(list.getCount() - 1);
		// Scrolls to the footer and taps it with the network off, so loading the next page fails
		// and the footer must return to 查看更多.
		app.settle().network(false).tap("footer_hint_textview");
		assertTrue(app.shows("查看更多"));
		app.network(true).tap("footer_hint_textview");
		list.setSelection(list.getCount() - 1);
		app.settle();
		// With the network back, the retried page must bring in the oldest recharge, 51.00.
		assertTrue(app.screen(), app.shows("51.00"));
	}
}
