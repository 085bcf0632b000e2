/*
 * Tests the buy gate and the purchase flow against the server. A logged-out user is sent to the
 * phone entry. A signed-up user passes through real-name confirmation, pay password setup and
 * channel account opening before reaching the purchase page. Two products are bought: one sold by
 * copies (稳盈90天) and one sold by amount (安享360天). The helpers chain sign-up, product lookup, card
 * binding and the on-screen pay keypad, and each test uses its own mobile.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class BuyTest {

	/**
	 * A new instance is made for each test, so each test gets its own driver and server, closed
	 * after the test.
	 */
	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	/** Signs up, opens the product by its name in the product list and passes the buy gate's steps. */
	private AppDriver toPurchase(String mobile, String product) {
		app.toMain().signUp(mobile, "abc12345").tap("tab_item_layout2");
		open(product);
		// The ID number ends with the mobile's last four digits. For 13800138003, substring(7)
		// gives 8003, which makes 110101199003078003, so each mobile registers its own ID.
		app.type("name", "张三").type("idcard", "11010119900307" + mobile.substring(7)).tap("confirm");
		app.type("input_message_code", "123456").type("input_message_code_again", "123456").tap("submit");
		// Ends on the purchase page once the account is opened.
		return app.tap("open_channel_account");
	}

	/** Scrolls the product list to the product, opens it and taps its buy entry. */
	private AppDriver open(String product) {
		// Tries at most 12 rows, settling after each selection, before the product is tapped.
		for (int row = 0; row < 12 && !app.shows(product); row++) {
			((ListView) app.find("pro_list")).setSelection(row);
			app.settle();
		}
		// scroll_navigate is the product page's buy entry.
		return app.tap(product).tap("scroll_navigate");
	}

	/** From the purchase page of the amount-sold product: binds a card on the card choice and picks it. */
	private AppDriver buyByNewCard(String amount) {
		// 确定 accepts the offer to bind a card, since none is bound yet.
		app.type("money_count", amount).tap("next").tap("bankcardbutton").tap("确定");
		app.tap("rl_add_bind_bank_select").tap("工商银行").tap("rl_bank_province").tap("北京").tap("rl_bank_city").tap("北京市");
		app.type("et_bank_card_number", "6222020200112233446").type("et_bank_branch_name", "海淀支行");
		app.type("et_bank_phone", "13800138000").tap("btn_submit_bind_bank");
		// The new card is listed by the last four digits of 6222020200112233446, so 3446.
		return app.tap("bankcardbutton").tap("工商银行(尾号为3446)").tap("choose_bank_card_next_step");
	}

	/**
	 * Callers tick buy_order_agreement first. Tapping ed1 brings up the keypad, whose digit keys
	 * have the ids key0 to key9.
	 */
	private AppDriver payWith(String password) {
		app.tap("buy_order_confirm").tap("ed1");
		for (char digit : password.toCharArray()) {
			app.tap("key" + digit);
		}
		return app.tap("submit_pay_password");
	}

	@Test
	public void buyGateSendsALoggedOutUserToThePhoneEntry() {
		app.toMain().tap("buy").tap("scroll_navigate");
		assertTrue(app.shows("phoneEdit"));
	}

	@Test
	public void buyGateOpensRealNamePayPasswordAndChannelAccountInTurnThenThePurchasePage() {
		app.toMain().signUp("13800138001", "abc12345").tap("立即购买").tap("scroll_navigate");
		assertEquals("身份信息确认", app.text("title"));
		app.type("name", "张三").type("idcard", "1234").tap("confirm");
		assertEquals("请填写正确的身份证号！", app.lastToast);
		app.type("idcard", "110101199003071234").tap("confirm");
		assertEquals("设置支付密码", app.text("title"));
		app.type("input_message_code", "123456").type("input_message_code_again", "654321").tap("submit");
		assertEquals("两次输入的支付密码不一致！", app.lastToast);
		app.type("input_message_code_again", "123456").tap("submit");
		assertEquals("开通账户", app.text("title"));
		app.tap("open_channel_account");
		assertEquals("开户成功！", app.lastToast);
		assertEquals("购买", app.text("title"));
		assertEquals("新手体验30天", app.text("pro_name"));
		// Once the gate's steps are done, the buy entry goes straight to the purchase page.
		app.tap("返回").tap("scroll_navigate");
		assertEquals("购买", app.text("title"));
	}

	@Test
	public void copiesPurchaseChecksTheCopiesAndTheBalanceAndOffersRecharge() {
		toPurchase("13800138002", "稳盈90天");
		assertEquals("可用余额：0.0元", app.text("available_amount"));
		// The copy checks run in a fixed order: the 5000-copy limit, then whole numbers, then an
		// empty number. Only a valid count such as 5 reaches the balance check.
		app.type("money_count", "5001").tap("next");
		assertEquals("最多只能申购5000份", app.lastToast);
		app.type("money_count", "5.5").tap("next");
		assertEquals("请输入正确的购买份数！", app.lastToast);
		app.type("money_count", ".").tap("next");
		assertEquals("请输入购买金额！", app.lastToast);
		app.type("money_count", "5").tap("next");
		assertTrue(app.shows("余额不足，是否充值？"));
		app.tap("确定");
		assertEquals("充值", app.text("title"));
		app.tap("返回").tap("available_amount_view");
		assertEquals("账户余额", app.text("title"));
		assertEquals("0.00", app.text("tv_account_balance_amount"));
	}

	@Test
	public void amountPurchasePaysByCardWithThePayPasswordAndShowsTheSuccessPage() {
		toPurchase("13800138003", "安享360天");
		// The amount must be a multiple of 100 and at least 1000. 1050 passes the minimum but
		// fails the multiple check, and 500 fails the minimum.
		app.type("money_count", "1000.5").tap("next");
		assertEquals("输入的金额必须为100.0的整数倍！", app.lastToast);
		app.type("money_count", "500").tap("next");
		assertEquals("购买金额不能小于1000元", app.lastToast);
		app.type("money_count", "1050").tap("next");
		assertEquals("输入的金额必须为100.0的整数倍！", app.lastToast);
		buyByNewCard("1000");
		assertEquals("安享360天", app.text("buy_order_product"));
		assertEquals("3446", app.text("bank_card_num"));
		app.tap("buy_order_reload");
		assertEquals("支付扣款协议", app.text("title"));
		assertTrue(shadowOf((WebView) app.find("webview")).getLastLoadData().data.contains("授权平台"));
		// Confirming before the agreement is ticked gives only a toast.
		app.tap("返回").tap("buy_order_confirm");
		assertEquals("支付扣款协议！", app.lastToast);
		app.tap("buy_order_agreement");
		payWith("123456");
		assertEquals("成功购买安享360天", app.text("tv_payment_success_balance"));
		assertEquals("1000元", app.text("tv_payment_success_amount"));
	}

	@Test
	public void wrongPayPasswordShowsTheServersReasonAndAResetPayPasswordBuys() {
		toPurchase("13800138004", "安享360天");
		buyByNewCard("1000").tap("buy_order_agreement");
		// 111111 differs from the 123456 set during the buy gate, so the server refuses it.
		payWith("111111");
		assertEquals("安享360天购买失败", app.text("tv_payment_failed_balance"));
		assertEquals("支付密码不正确", app.text("tv_payment_failed_error"));
		app.tap("返回");
		// A second purchase reuses the bound card, and the buy gate is not shown again.
		open("安享360天").type("money_count", "2000").tap("next");
		app.tap("bankcardbutton").tap("工商银行(尾号为3446)").tap("choose_bank_card_next_step");
		app.tap("buy_order_agreement").tap("buy_order_confirm").tap("reset_pay_password");
		assertEquals("重置支付密码", app.text("title"));
		// This must equal the ID that toPurchase registered for 13800138004, which ends in 8004.
		app.type("identity_number", "110101199003078004").tap("get_code_bt");
		// Reads the code that the server printed for this mobile.
		app.type("input_code", app.smsCode("13800138004"));
		app.tap("pay_pwd");
		for (char digit : "654321".toCharArray()) {
			app.tap("key" + digit);
		}
		app.tap("key_confirm").tap("pay_pwd_again");
		// 654320 differs from the first entry's 654321 only in the last digit.
		for (char digit : "654320".toCharArray()) {
			app.tap("key" + digit);
		}
		app.tap("key_confirm").tap("compleam");
		assertEquals("两次输入的密码不一致", app.lastToast);
		// The test expects key_clear followed by key1 to turn the second entry into 654321, which
		// matches the first entry.
		app.tap("pay_pwd_again").tap("key_clear").tap("key1").tap("key_confirm").tap("compleam");
		assertEquals("支付密码已重置成功！", app.lastToast);
		// A successful reset returns to the order page, where the new password then pays.
		assertEquals("购买下单", app.text("title"));
		payWith("654321");
		assertEquals("成功购买安享360天", app.text("tv_payment_success_balance"));
		assertEquals("2000元", app.text("tv_payment_success_amount"));
	}
}
