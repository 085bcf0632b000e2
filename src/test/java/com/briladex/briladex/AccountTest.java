package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.briladex.briladex.net.HttpManager;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PatternPrefs;
import com.briladex.briladex.util.XorCipher;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.apache.http.cookie.Cookie;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AccountTest {

	private static final String MOBILE = "13800138000";

	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	/** A call to the server from outside the app (another phone), with an optional session cookie. */
	private static String post(String path, String form, String sid) throws IOException {
		Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(System.getProperty("http.proxyHost"),
				Integer.parseInt(System.getProperty("http.proxyPort"))));
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example" + path).openConnection(proxy);
		if (sid != null) {
			c.setRequestProperty("Cookie", "SID=" + sid);
		}
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static String sid() {
		for (Cookie cookie : HttpManager.client.getCookieStore().getCookies()) {
			if (cookie.getName().equals("SID")) {
				return cookie.getValue();
			}
		}
		return null;
	}

	private AppDriver logout() {
		return app.tap("tab_item_layout4").tap("login_out");
	}

	/** From the main screen's login entry to the password page of a registered mobile. */
	private AppDriver toPasswordPage() {
		return app.tap("tab_item_layout1").tap("left_button").type("phoneEdit", MOBILE).tap("agreeCheckBox").tap("next");
	}

	@Test
	public void phoneEntryChecksNumberAndAgreementAndShowsTheServersAgreements() {
		app.toMain().tap("left_button").tap("next");
		assertEquals("请输入电话号码！", app.lastToast);
		app.type("phoneEdit", "1380013800").tap("next");
		assertEquals("请输入正确的电话号码！", app.lastToast);
		app.type("phoneEdit", MOBILE).tap("next");
		assertEquals("请勾选青松使用协议！", app.lastToast);
		app.tap("《用户使用协议》");
		assertEquals("用户使用协议", app.text("title"));
		assertTrue(shadowOf((WebView) app.find("webview")).getLastLoadData().data.contains("本人手机号注册"));
		app.back().tap("《隐私协议》");
		assertEquals("隐私协议", app.text("title"));
		assertTrue(shadowOf((WebView) app.find("webview")).getLastLoadData().data.contains("不向第三方出售"));
		app.back().tap("agreeCheckBox").tap("next");
		assertEquals("已向138****8000发送短信，", app.text("notice_phone"));
	}

	@Test
	public void registerTakesOnlyTheServersSmsCodeThenOpensLogin() {
		app.toMain().tap("left_button").type("phoneEdit", MOBILE).tap("agreeCheckBox").tap("next").tap("get_code_bt");
		assertEquals("验证码已发送，请注意查收", app.lastToast);
		String code = app.smsCode(MOBILE);
		String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
		app.type("input_code", wrong).type("login_pwd", "secret1").type("login_pwd_again", "secret1").tap("complate");
		assertEquals("短信验证码不正确", app.lastToast);
		app.type("input_code", code).tap("complate");
		assertEquals("138****8000", app.text("maskPhone"));
	}

	@Test
	public void passwordLoginRefusesAWrongPasswordAndReturnsWhereTheFlowBegan() {
		app.toMain().signUp(MOBILE, "secret1");
		logout();
		toPasswordPage().type("passwordEdit", "secret9").tap("loginButton");
		assertEquals("登录密码不正确", app.lastToast);
		assertFalse(AppConfig.isLoggedIn);
		app.type("passwordEdit", "secret1").tap("loginButton");
		assertTrue(AppConfig.isLoggedIn);
		assertEquals(MOBILE, AppConfig.currentUsername);
		assertEquals(MOBILE, PatternPrefs.getUserMobile(app.top()));
		assertEquals(XorCipher.encrypt("secret1"), app.top().getSharedPreferences("user_info", 0).getString("user_password", null));
		assertEquals("新手体验30天", app.text("producttext"));
		assertFalse(app.shows("left_button"));
	}

	@Test
	public void logoutEndsTheServerSessionAndClearsLoginAndPattern() throws IOException {
		app.toMain().signUp(MOBILE, "secret1");
		String sid = sid();
		assertTrue(post("/mobile/account/index", "", sid).contains("\"code\":1"));
		PatternPrefs.savePatternPwd(app.top(), "1235");
		PatternPrefs.savePatternEnabled(app.top(), true);
		logout();
		assertEquals("退出成功！", app.lastToast);
		assertTrue(post("/mobile/account/index", "", sid).contains("\"code\":3"));
		assertFalse(AppConfig.isLoggedIn);
		assertEquals("", PatternPrefs.getPatternPwd(app.top()));
		assertFalse(PatternPrefs.isPatternEnabled(app.top()));
		app.tap("tab_item_layout1");
		assertEquals("登录", app.text("left_button"));
	}

	@Test
	public void forgotPasswordSetsANewOneWithTheServersSmsCode() {
		app.toMain().signUp(MOBILE, "secret1");
		logout();
		toPasswordPage().tap("forgotPassword").type("editphone", MOBILE).tap("getcodebutton");
		assertEquals("验证码已发送！", app.lastToast);
		app.type("editpasscode", app.smsCode(MOBILE)).tap("nextbutton");
		app.type("get_relogin_password", "secret2").type("review_relogin_password", "secret2").tap("tiltile_ok");
		assertEquals("设置成功！", app.lastToast);
		app.type("passwordEdit", "secret1").tap("loginButton");
		assertEquals("登录密码不正确", app.lastToast);
		app.type("passwordEdit", "secret2").tap("loginButton");
		assertTrue(AppConfig.isLoggedIn);
	}

	@Test
	public void changeLoginPasswordFromTheAccountCenter() {
		app.toMain().signUp(MOBILE, "secret1");
		app.tap("tab_item_layout3").tap("rl1").tap("change_login_pwd");
		app.type("oldPasswordField", "secret9").type("newPasswordField", "secret2").type("confirmPasswordField", "secret2").tap("submitButton");
		assertEquals("原登录密码不正确", app.lastToast);
		app.type("oldPasswordField", "secret1").tap("submitButton");
		assertEquals("修改密码成功！", app.lastToast);
		app.back();
		logout();
		toPasswordPage().type("passwordEdit", "secret1").tap("loginButton");
		assertEquals("登录密码不正确", app.lastToast);
		app.type("passwordEdit", "secret2").tap("loginButton");
		assertTrue(AppConfig.isLoggedIn);
	}

	@Test
	public void anExpiredSessionOpensThePhoneEntryAndBackGoesToTheProductList() throws IOException {
		app.toMain().signUp(MOBILE, "secret1");
		post("/mobile/login", "mobile=" + MOBILE + "&password=secret1", null);
		app.tap("tab_item_layout3");
		assertFalse(AppConfig.isLoggedIn);
		assertTrue(app.shows("phoneEdit"));
		app.back();
		assertEquals("产品列表", app.text("title"));
	}
}
