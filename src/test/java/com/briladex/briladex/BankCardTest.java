/*
 * Tests bank card binding through two entry points: the card choice page reached while buying the
 * amount-sold product, and the add-card page reached from the account balance's recharge. Each
 * test runs on a fresh AppDriver with its own started server. The helpers chain from a first
 * launch through sign-up to the page under test, using a different mobile for each of the two
 * entry points. The assertions check visible texts and the last toast after each tap.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class BankCardTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets its own driver, server and
	 * reset app statics.
	 */
	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		// Puts standard output back, clears the proxy properties and stops the server, so the next
		// test's driver wraps the real console again.
		app.close();
	}

	/** Signs up, opens the product sold by amount from the product list and goes through its buy entry to the card choice. */
	private AppDriver toCardChoice() {
		app.toMain().signUp("13800000001", "abc12345").tap("tab_item_layout2");
		// Selecting rows 0 to 11 one at a time, with a settle after each, brings the product row
		// into view. If it never shows, the next tap fails with an AssertionError that prints the
		// screen.
		for (int row = 0; row < 12 && !app.shows("安享360天"); row++) {
			((ListView) app.find("pro_list")).setSelection(row);
			app.settle();
		}
		app.tap("安享360天").tap("立即购买").type("name", "张三").type("idcard", "11010519491231002X").tap("confirm");
		app.type("input_message_code", "123456").type("input_message_code_again", "123456").tap("submit");
		// Ends on the card choice with 1000 yuan entered as the amount.
		return app.tap("open_channel_account").type("money_count", "1000").tap("next");
	}

	/**
	 * Picks the bank, province, city, card, phone and branch but does not submit, so callers tap
	 * btn_submit_bind_bank themselves.
	 */
	private void fillAddCardPage(String card) {
		app.tap("rl_add_bind_bank_select").tap("工商银行").tap("rl_bank_province").tap("江苏").tap("rl_bank_city").tap("苏州市");
		app.type("et_bank_card_number", card).type("et_bank_phone", "13800000001").type("et_bank_branch_name", "苏州分行");
	}

	private AppDriver toRechargeAddCard() {
		// Uses a different mobile from toCardChoice.
		app.toMain().signUp("13800000002", "abc12345");
		return app.tap("tab_item_layout3").tap("all_available_layout").tap("btn_account_balance_recharge").tap("bank_add_tv");
	}

	@Test
	public void bindsACardOnTheAddCardPageAndTheCardChoiceListsIt() {
		toCardChoice().tap("bankcardbutton");
		// With no card bound yet, the card button opens this prompt, and its 确定 leads to the
		// add-card page.
		assertTrue(app.shows("您目前没有可用的银行卡，是否要绑定银行卡？"));
		app.tap("确定").tap("rl_add_bind_bank_select");
		assertFalse(app.shows("招商银行"));
		// The bank list filters by the search text, so 工商银行 drops out once 建设 is typed.
		app.type("searchField", "建设");
		assertFalse(app.shows("工商银行"));
		app.tap("建设银行").tap("rl_bank_province").tap("江苏").tap("rl_bank_city");
		assertTrue(app.shows("南京市") && !app.shows("杭州市"));
		app.tap("苏州市").type("et_bank_card_number", "6217001234567890122").type("et_bank_phone", "13800000001");
		app.type("et_bank_branch_name", "苏州分行").tap("btn_submit_bind_bank");
		assertEquals("绑卡成功！", app.lastToast);
		app.tap("bankcardbutton");
		// The choice lists a card as the bank name plus the last four digits of its number, here
		// 0122 from 6217001234567890122.
		assertTrue(app.shows("建设银行(尾号为0122)"));
	}

	@Test
	public void choosesABoundCardAndGoesOnToTheOrderPage() {
		toCardChoice().tap("choose_bank_card_next_step");
		// Going on before any card is chosen gives only a toast, and the page stays.
		assertEquals("请选择银行！", app.lastToast);
		app.tap("bankcardbutton").tap("确定");
		fillAddCardPage("6222020200112233446");
		app.tap("btn_submit_bind_bank").tap("bankcardbutton").tap("工商银行(尾号为3446)");
		assertEquals("工商银行(尾号为3446)", app.text("bankcardbutton"));
		app.tap("choose_bank_card_next_step");
		assertEquals("安享360天", app.text("buy_order_product"));
		assertEquals("3446", app.text("bank_card_num"));
	}

	@Test
	public void addCardPageChecksEachFieldInOrderAndShowsTheServersRefusal() {
		toCardChoice().tap("bankcardbutton").tap("确定").tap("btn_submit_bind_bank");
		assertEquals("您未选择银行卡！", app.lastToast);
		app.tap("rl_add_bind_bank_select").tap("工商银行").tap("btn_submit_bind_bank");
		assertEquals("请输入银行卡号！", app.lastToast);
		// This number and the accepted one below have the same length and differ only in their
		// last digit, 5 against 6.
		app.type("et_bank_card_number", "6222020200112233445").tap("btn_submit_bind_bank");
		assertEquals("请输入正确的银行卡号！", app.lastToast);
		app.type("et_bank_card_number", "6222020200112233446").tap("btn_submit_bind_bank");
		assertEquals("请输入开户手机号！", app.lastToast);
		app.type("et_bank_phone", "1380000").tap("btn_submit_bind_bank");
		assertEquals("请输入正确的开户手机号！", app.lastToast);
		// Tapping the city before a province is chosen gives the province toast.
		app.type("et_bank_phone", "13800000001").tap("rl_bank_city");
		assertEquals("请选择省份！", app.lastToast);
		app.tap("rl_bank_province").tap("江苏").tap("btn_submit_bind_bank");
		assertEquals("请选择城市！", app.lastToast);
		app.tap("rl_bank_city").tap("苏州市").tap("btn_submit_bind_bank");
		assertEquals("请输入支行信息！", app.lastToast);
		// After a successful bind, the card choice's 绑定银行卡 opens the add-card page again for a
		// second try with the same card.
		app.type("et_bank_branch_name", "苏州分行").tap("btn_submit_bind_bank").tap("bankcardbutton").tap("绑定银行卡");
		fillAddCardPage("6222020200112233446");
		app.tap("btn_submit_bind_bank");
		assertEquals("该银行卡已绑定", app.lastToast);
		// After the server's refusal, the add-card page stays open.
		assertEquals("绑定银行卡", app.text("title"));
	}

	@Test
	public void bindsACardFromTheRechargePageAndTheRechargePageShowsIt() {
		toRechargeAddCard().tap("tv_bank_name").tap("招商银行").tap("tv_city").tap("江苏");
		assertTrue(app.shows("南京市") && !app.shows("杭州市"));
		app.tap("苏州市").type("et_bankNumber", "6222020200112233446").type("tv_branchName", "苏州分行").tap("btn_next");
		assertEquals("添加成功！", app.lastToast);
		// The recharge page shows the bank name, a space, then 尾号为 and the last four digits.
		assertEquals("招商银行 尾号为3446", app.text("bank_name_tv"));
	}

	@Test
	public void addCardActivityChecksBankNumberProvinceAndCityInOrder() {
		toRechargeAddCard().tap("btn_next");
		assertEquals("请选择银行", app.lastToast);
		app.tap("tv_bank_name").tap("农业银行").tap("btn_next");
		assertEquals("请输入银行卡号", app.lastToast);
		app.type("et_bankNumber", "6222020200112233445").tap("btn_next");
		assertEquals("请输入正确的银行卡号！", app.lastToast);
		app.type("et_bankNumber", "6222020200112233446").tap("btn_next");
		assertEquals("请选择省份", app.lastToast);
		// Picks a province and then backs out of the city choice, so the city stays unchosen.
		app.tap("tv_city").tap("浙江").back().tap("btn_next");
		assertEquals("请选择城市", app.lastToast);
	}
}
