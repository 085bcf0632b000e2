/*
 * Checks a first launch: after a 1.5-second wait and three drags through the welcome pager, the
 * start and guide buttons must lead to CMMMainActivity, with the home product text filled in and
 * the fourth tab shown.
 */
package com.briladex.briladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StartTest {

	private final AppDriver app = new AppDriver();

	@After
	public void close() {
		app.close();
	}

	@Test
	public void firstRunGoesThroughThePagerToTheHomePageFilledFromTheServer() {
		app.launch().waitFor(1500);
		for (int page = 0; page < 3; page++) {
			app.drag("welcome_viewpager", 400, 300, 300, 300, 100, 300, 10, 300);
		}
		app.tap("btn_wlcm_start").tap("closeGuide");
		assertEquals("CMMMainActivity", app.top().getClass().getSimpleName());
		assertEquals("新手体验30天", app.text("producttext"));
		assertTrue(app.shows("tab_item_layout4"));
	}
}
