/*
 * Drives the app from a cold start through splash, the welcome pager and the guide, then checks
 * the main screen's tabs, back-key exit and push-click handling. Each test owns one AppDriver,
 * which close() releases after the test. screenName() reads the top activity and stored() takes a
 * snapshot of the "user_info" preferences, so a test can compare what the launch flow saved before
 * and after an action. Relaunches start a new run that sees only what earlier runs stored.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class LaunchTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own driver and no screen
	 * state carries over.
	 */
	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	private String screenName() {
		// Null when no activity is on top, which the exit tests expect after the last back press.
		return app.top() == null ? null : app.top().getClass().getSimpleName();
	}

	private void swipeToLastPage() {
		// Each drag moves from x 400 to x 10 at height 300, so three of them take the pager from
		// page 0 to page 3, the last of the four dots.
		for (int page = 0; page < 3; page++) {
			app.drag("welcome_viewpager", 400, 300, 300, 300, 100, 300, 10, 300);
		}
	}

	/** The index of the welcome dot drawn as selected. */
	private int selectedDot() {
		ViewGroup dots = (ViewGroup) app.find("welcome_select_point");
		// Dots are compared by constant state rather than by Drawable object, since each dot holds
		// its own Drawable instance.
		Object selected = app.top().getDrawable(R.drawable.select_point_pres).getConstantState();
		for (int i = 0; i < dots.getChildCount(); i++) {
			if (dots.getChildAt(i).getBackground().getConstantState() == selected) {
				return i;
			}
		}
		// -1 when no dot carries the selected drawable.
		return -1;
	}

	private Map<String, ?> stored() {
		// Copied into a new map so a snapshot taken earlier keeps its values when the preferences
		// change later.
		return new HashMap<>(AppDriver.app().getSharedPreferences("user_info", Context.MODE_PRIVATE).getAll());
	}

	@Test
	public void firstRunShowsThePagerAndALaterRunGoesStraightToTheMainScreen() {
		// At 900 ms the splash is still showing; 200 ms later the welcome pager has replaced it.
		app.launch().waitFor(900);
		assertEquals("SplashActivity", screenName());
		app.waitFor(200);
		assertEquals("WelComeActivity", screenName());
		assertEquals(4, ((ViewGroup) app.find("welcome_select_point")).getChildCount());
		assertEquals(0, selectedDot());
		assertFalse(app.shows("btn_wlcm_start"));
		swipeToLastPage();
		assertEquals(3, selectedDot());
		app.tap("btn_wlcm_start");
		assertEquals(Boolean.FALSE, stored().get("is_first_oprn_app"));
		app.tap("closeGuide");
		assertEquals("CMMMainActivity", screenName());

		// The second run waits 1100 ms, past the splash, and lands directly on the main screen
		// because the first run stored is_first_oprn_app as false.
		app.relaunch().waitFor(1100);
		assertEquals("CMMMainActivity", screenName());
		assertEquals("新手体验30天", app.text("producttext"));
	}

	@Test
	public void aboutReplaysThePagesAndItsCloseButtonLeavesTheStoredFlags() {
		app.toMain().tap("tab_item_layout4").tap("关于我们").tap("ll_about_phone");
		// The snapshot is taken after opening the pager from About, so the final equality shows
		// that closing it wrote no preference.
		Map<String, ?> before = stored();
		assertEquals("WelComeActivity", screenName());
		swipeToLastPage();
		assertEquals("关闭", app.text("btn_wlcm_start"));
		app.tap("btn_wlcm_start");
		assertEquals("CMMMainActivity", screenName());
		assertTrue(app.shows("ll_about_phone"));
		assertEquals(before, stored());
	}

	@Test
	public void homeGuideShowsOnceStoresItsFlagAndCloses() {
		app.launch().waitFor(1100);
		swipeToLastPage();
		app.tap("btn_wlcm_start");
		assertEquals("GuideActivity", screenName());
		assertEquals(Boolean.TRUE, stored().get("user_guide"));
		app.tap("closeGuide");
		assertEquals("CMMMainActivity", screenName());
		// Tabs are switched away and back before relaunching; the relaunch must still skip the
		// guide.
		app.tap("tab_item_layout2").tap("tab_item_layout1");
		app.relaunch().waitFor(1100);
		assertEquals("CMMMainActivity", screenName());
	}

	private int selectedTab() {
		for (int i = 1; i <= 4; i++) {
			TextView name = (TextView) ((ViewGroup) app.find("tab_item_layout" + i)).getChildAt(1);
			// A tab counts as selected when its label has this exact text colour; tabs are
			// numbered 1 to 4 and the label is the second child of each tab layout.
			if (name.getCurrentTextColor() == 0xffbe8401) {
				return i;
			}
		}
		// 0 when no label has the colour.
		return 0;
	}

	@Test
	public void tabsOpenTheirRootPagesAPushedPageHidesTheBarAndBackTwiceExits() {
		app.toMain();
		assertEquals(1, selectedTab());
		assertEquals("新手体验30天", app.text("producttext"));
		app.tap("tab_item_layout2");
		assertEquals(2, selectedTab());
		assertEquals("产品列表", app.text("title"));
		app.tap("tab_item_layout3");
		// For a logged-out user the account tab opens the phone entry page with the bottom bar
		// hidden.
		assertTrue(app.shows("phoneEdit"));
		assertFalse(app.shows("bottom_tab"));
		app.back();
		assertTrue(app.shows("bottom_tab"));
		app.tap("tab_item_layout4");
		assertEquals(4, selectedTab());
		assertEquals("更多", app.text("title"));
		app.tap("帮助中心");
		assertFalse(app.shows("bottom_tab"));
		app.back();
		assertEquals("更多", app.text("title"));
		assertTrue(app.shows("bottom_tab"));

		// The first back shows the press-again toast. Waiting 1100 ms lets that window lapse, so
		// the second back only shows the toast again and the app stays. The third back falls
		// inside the window and leaves nothing on top.
		app.back();
		assertEquals("连点两次将退出应用程序", app.lastToast);
		app.waitFor(1100).back();
		assertEquals("CMMMainActivity", screenName());
		app.back();
		assertNull(app.top());
	}

	@Test
	public void pushNotificationClickOpensTheMainScreen() {
		app.toMain().tap("tab_item_layout4");
		Activity before = app.top();
		// Simulates a click on a custom-action notification through the push agent, with no real
		// notification posted.
		PushAgent.getInstance(before).notificationClicked(before, new UMessage(UMessage.NOTIFICATION_GO_CUSTOM));
		app.settle();
		assertEquals("CMMMainActivity", screenName());
		// The click must produce a new main activity instance, not reuse the one that was on top.
		assertNotSame(before, app.top());
		assertEquals("新手体验30天", app.text("producttext"));
		assertTrue(app.shows("tab_item_layout4"));

		// Dismisses the 暂不更新 prompt on the new main screen; two backs then exit, which also
		// finishes the original activity.
		app.tap("暂不更新").back().back();
		assertTrue(before.isFinishing());
		assertNull(app.top());
	}
}
