/*
 * Covers the gesture lock: setting a pattern from the account center, resetting it, unlocking on
 * later launches or after the session ends elsewhere, and turning the lock off or losing the
 * pattern on logout. draw() turns cell numbers into drag points over the grid. setPattern() signs
 * up and draws PATTERN twice, and relaunch() starts a new run, so each later-launch test depends
 * on what setPattern() stored. accountAnswer() queries the server through the app's own client to
 * check that the app holds a live session.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import com.briladex.briladex.net.HttpClient;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class PatternLockTest {

	private static final String MOBILE = "13800000001";
	private static final String PASSWORD = "abc12345";
	/**
	 * Five cells: the top row from left to right, then down the right column.
	 */
	private static final int[] PATTERN = { 0, 1, 2, 5, 8 };

	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	private String screenName() {
		return app.top() == null ? null : app.top().getClass().getSimpleName();
	}

	/** Draws through the centres of the given cells (0-8, row by row) of the 3x3 grid and lifts on the last. */
	private void draw(int... cells) {
		View grid = app.find("gesturelockview");
		// The grid is taken as square, so its width serves for both axes.
		float size = grid.getWidth();
		// Centres sit at one ninth, one half and eight ninths of the side; for a side of 900 they
		// are 100, 450 and 800.
		float[] at = { size / 9, size / 2, size - size / 9 };
		// One pair per cell plus one more pair.
		float[] xy = new float[cells.length * 2 + 2];
		for (int i = 0; i <= cells.length; i++) {
			// The loop runs one step past the end and clamps the index, so the last cell is
			// repeated. With side 900, cell 5 gives x at[2] = 800 and y at[1] = 450. An empty
			// cells array throws, since the clamp yields -1.
			int cell = cells[Math.min(i, cells.length - 1)];
			xy[2 * i] = at[cell % 3];
			xy[2 * i + 1] = at[cell / 3];
		}
		app.drag("gesturelockview", xy);
	}

	private boolean lockSwitchOn() {
		return ((CompoundButton) app.find("tog_password")).isChecked();
	}

	/** A signed-up user sets PATTERN from the account center and is back there. */
	private void setPattern() {
		app.toMain().signUp(MOBILE, PASSWORD).tap("tab_item_layout3").tap("rl1").tap("set_pattern_pwd");
		draw(PATTERN);
		draw(PATTERN);
	}

	/** A later run: a new process knows only what the first run stored. */
	private void relaunch() {
		app.relaunch().waitFor(1100);
	}

	/** What the server answers the app's own client (its session cookie) for the account index. */
	private static String accountAnswer() throws IOException {
		return EntityUtils.toString(HttpClient.execute(new HttpGet("http://trade.example/mobile/account/index")).getEntity());
	}

	@Test
	public void setPatternFromTheAccountCenterTwiceTurnsTheLockOn() {
		app.toMain().signUp(MOBILE, PASSWORD).tap("tab_item_layout3").tap("rl1");
		assertFalse(lockSwitchOn());
		app.tap("set_pattern_pwd");
		assertEquals("PatternLoginActivity", screenName());
		draw(0, 1, 2);
		// Three cells are below the four-cell minimum. Four cells are accepted as the first entry,
		// and a different second entry makes the setting start over, so PATTERN drawn twice then
		// succeeds.
		assertEquals("密码长度不能小于4位", app.lastToast);
		draw(0, 1, 2, 5);
		assertEquals("请再次输入手势密码！", app.lastToast);
		draw(0, 1, 2, 4);
		assertEquals("两次设置的密码不一致，请重新设置！", app.lastToast);
		draw(PATTERN);
		draw(PATTERN);
		assertEquals("手势密码设置成功！", app.lastToast);
		assertEquals("账户中心", app.text("title"));
		assertTrue(lockSwitchOn());
	}

	@Test
	public void theDrawnPatternIsNotWrittenToTheLog() {
		app.toMain().signUp(MOBILE, PASSWORD).tap("tab_item_layout3").tap("rl1").tap("set_pattern_pwd");
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.out is captured only while drawing and restored in finally, so later output still
		// reaches the console even if the drag throws.
		System.setOut(new PrintStream(log, true));
		try {
			draw(PATTERN);
		} finally {
			System.setOut(out);
		}
		assertEquals("请再次输入手势密码！", app.lastToast);
		// The captured output must not contain "index".
		assertFalse(log.toString().contains("index"));
	}

	@Test
	public void resetPatternAsksBeforeCancellingAndReplacesThePattern() {
		setPattern();
		// Back on the reset screen asks for confirmation; cancelling stays there, and confirming
		// returns to the account center.
		app.tap("set_pattern_pwd").back();
		assertTrue(app.shows("是否取消设置手势密码？"));
		app.tap("取消");
		assertEquals("PatternLoginActivity", screenName());
		app.back().tap("确定");
		assertEquals("账户中心", app.text("title"));

		app.tap("set_pattern_pwd");
		draw(6, 7, 8, 5);
		draw(6, 7, 8, 5);
		assertEquals("手势密码设置成功！", app.lastToast);
		relaunch();
		// After relaunch the old pattern is refused and only the new one opens the main screen.
		draw(PATTERN);
		assertEquals("手势密码不正确！", app.lastToast);
		draw(6, 7, 8, 5);
		assertEquals("CMMMainActivity", screenName());
	}

	@Test
	public void laterLaunchOpensThePatternScreenAndTheRightPatternLogsIn() {
		setPattern();
		relaunch();
		assertEquals("PatternLoginActivity", screenName());
		// Here the user name keeps its first four and last four digits, unlike My Assets, which
		// keeps three at the front.
		assertEquals("1380****0001", app.text("gesture_lock_user_name"));
		draw(0, 3, 6, 7);
		assertEquals("手势密码不正确！", app.lastToast);
		assertEquals("PatternLoginActivity", screenName());
		draw(PATTERN);
		assertEquals("CMMMainActivity", screenName());
		assertFalse(app.shows("登录"));
		app.tap("tab_item_layout3");
		assertEquals("138****0001", app.text("phone_num"));
	}

	@Test
	public void sessionEndedElsewhereOpensThePatternScreenAndTheRightPatternLogsBackIn() throws IOException {
		setPattern();
		// This test ends the app's session by logging in again over a separate connection, outside
		// the app's client.
		try (InputStream in = new URL("http://trade.example/mobile/login?mobile=" + MOBILE + "&password=" + PASSWORD).openStream()) {
			in.readAllBytes();
		}
		// The next navigation finds the session gone and shows the pattern screen.
		app.back();
		assertEquals("PatternLoginActivity", screenName());
		draw(PATTERN);
		assertEquals("CMMMainActivity", screenName());
		// A code of 1 in the server's answer shows that the pattern login gave the app's client a
		// working session again.
		assertTrue(accountAnswer().contains("\"code\":1"));
	}

	@Test
	public void forgotPatternOpensThePhoneEntry() {
		setPattern();
		relaunch();
		app.tap("pl_forget_password");
		assertEquals("CMMMainActivity", screenName());
		assertTrue(app.shows("phoneEdit"));
	}

	@Test
	public void turningTheLockOffSkipsThePatternScreenAtTheNextLaunch() {
		setPattern();
		// The switch is toggled in the account center, where setPattern() leaves the app.
		app.tap("tog_password");
		assertFalse(lockSwitchOn());
		relaunch();
		assertEquals("CMMMainActivity", screenName());
	}

	@Test
	public void loggingOutClearsThePatternSoTheNextLaunchSkipsIt() {
		setPattern();
		// Back leaves the account center for the tab bar before logging out from More.
		app.back().tap("tab_item_layout4").tap("login_out");
		assertEquals("退出成功！", app.lastToast);
		relaunch();
		assertEquals("CMMMainActivity", screenName());
	}
}
