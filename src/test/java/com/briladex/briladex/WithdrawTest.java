/*
 * Checks the balance screen and withdrawals through the app's screens. Every test signs up a fixed
 * mobile. The two withdrawal tests then use toBalanceOf, which sets pay password 123456, binds a
 * card and makes a paid recharge. withdraw fills amount and password and submits. The assertions
 * cover the toasts for bad amounts and passwords, the balance left over, and the withdrawal
 * records, which come newest first in pages.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import com.zenbevio.secure.task.PaymentTask;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class WithdrawTest {

	private static final String MOBILE = "13800000012";
	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	/** Signs up, sets the pay password in the account center, opens the balance from my assets and recharges it, paid. */
	private void toBalanceOf(String amount) {
		// The pay password 123456 is set, typed twice, before anything else; every later
		// withdrawal is made with it.
		app.toMain().signUp(MOBILE, "abc12345").tap("tab_item_layout3").tap("rl1").tap("set_charge_pwd");
		app.type("input_message_code", "123456").type("input_message_code_again", "123456").tap("submit");
		app.tap("left_button").tap("all_available_layout").tap("btn_account_balance_recharge").tap("bank_add_tv");
		app.tap("tv_bank_name").tap("工商银行").type("et_bankNumber", "6222020200112345679");
		app.tap("tv_city").tap("北京").tap("tv_townShip").tap("北京市").tap("btn_next");
		app.type("money_et", amount).tap("recharge_btn");
		// Set before the card dialog is confirmed so the recharge is paid and credits the balance;
		// the last tap, 确定, closes the result.
		PaymentTask.setPaid(true);
		app.tap("确认支付").type("请输入身份证号码", "110101199003071234").type("请输入持卡人姓名", "张三").tap("确认");
		app.type("请输入短信验证码", app.smsCode(MOBILE)).tap("确认").tap("确定");
	}

	private void withdraw(String amount, String password) {
		app.type("et_amount", amount).type("et_password", password).tap("btn_submit");
	}

	@Test
	public void balanceShowsTheServersBalanceAndLinksToRechargeWithdrawAndTheirRecords() {
		app.toMain().signUp(MOBILE, "abc12345").tap("tab_item_layout3").tap("all_available_layout");
		// Opening the balance first shows a notice toast about what the balance can be used for.
		assertEquals("账户余额只能用于购买钱宝宝产品", app.lastToast);
		assertEquals("0.00", app.text("tv_account_balance_amount"));
		app.tap("btn_account_balance_withdraw");
		// With a 0.00 balance the withdraw button only gives a toast, and the record buttons on
		// the same screen are tapped next.
		assertEquals("没有余额可提现", app.lastToast);
		app.tap("tv_amount_log");
		assertEquals("充值记录", app.text("title"));
		app.tap("left_button").tap("tv_withdraw_log");
		assertEquals("提现记录", app.text("title"));
		app.tap("left_button").tap("btn_account_balance_recharge");
		assertEquals("充值", app.text("title"));
		app.tap("left_button");
		assertEquals("账户余额", app.text("title"));
	}

	@Test
	public void withdrawChecksTheAmountAndPasswordThenTheServerTakesItForTheChosenCard() {
		toBalanceOf("100");
		assertEquals("100.00", app.text("tv_account_balance_amount"));
		app.tap("btn_account_balance_withdraw");
		// The card bound in toBalanceOf, 6222020200112345679, shows as 尾号为5679.
		assertEquals("工商银行 尾号为5679", app.text("tv_bank_name"));
		assertEquals("100.00", app.text("tv_available_balance"));
		app.tap("btn_withdraw_all");
		assertEquals("100.00", app.text("et_amount"));
		// Both 0 and 100.01 (above the 100.00 balance) get the same toast; next come an empty
		// password and then a wrong one, 111111.
		withdraw("0", "123456");
		assertEquals("请输入正确的金额", app.lastToast);
		withdraw("100.01", "123456");
		assertEquals("请输入正确的金额", app.lastToast);
		withdraw("60", "");
		assertEquals("请输入交易密码", app.lastToast);
		withdraw("60", "111111");
		assertEquals("支付密码不正确", app.lastToast);
		withdraw("60", "123456");
		assertEquals("提现申请提交成功", app.lastToast);
		// 100.00 minus the 60 withdrawn leaves 40.00.
		assertEquals("40.00", app.text("tv_account_balance_amount"));
		app.tap("btn_account_balance_withdraw");
		assertEquals("40.00", app.text("tv_available_balance"));
		app.tap("left_button");
		assertEquals("账户余额", app.text("title"));
	}

	@Test
	public void withdrawRecordsShowTheServersWithdrawalsNewestFirstByPagesAndLoadAFailedPageAgain() {
		toBalanceOf("100");
		// Eleven withdrawals of 1 to 11 yuan (66 in all, out of 100); each starts from the balance
		// screen, where the withdraw page returns after a success.
		for (int i = 1; i <= 11; i++) {
			app.tap("btn_account_balance_withdraw");
			withdraw(String.valueOf(i), "123456");
		}
		app.tap("btn_account_balance_withdraw").tap("right_button");
		assertEquals("提现记录", app.text("title"));
		// Newest first, so the top row is 11.00, still 审核中.
		assertEquals("11.00", app.text("tv_amount"));
		assertEquals("审核中", app.text("tv_state"));
		assertTrue(app.text("tv_time").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		ListView list = (ListView) app.find("id_new_list");
		list.setSelection(list.getCount() - 1);
		// Even scrolled to the end, the first page must not show the oldest withdrawal, 1.00.
		assertFalse(app.settle().shows("1.00"));
		// A load with the network off must fail and leave the footer reading 查看更多; the retry with
		// the network on must bring in 1.00.
		app.network(false).tap("footer_hint_textview");
		assertTrue(app.shows("查看更多"));
		app.network(true).tap("footer_hint_textview");
		list.setSelection(list.getCount() - 1);
		app.settle();
		assertTrue(app.screen(), app.shows("1.00"));
	}
}
