package com.briladex.briladex;

import android.os.Environment;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start: the app from its launcher against the replacement server, driven by steps read from
 * standard input, one a line, printing the visible screen after each:
 * tap KEY | longtap KEY | type KEY TEXT | drag KEY X,Y X,Y ... | back | wait [MILLIS] | launch | push | shot FILE | quit
 * (KEY is a view's id name or its text; a tap on a row's text taps that list row). The device has its
 * external storage mounted, as a phone has.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void run() throws Exception {
		// Set before the launch so the app finds storage mounted from its first start.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppDriver app = new AppDriver().launch();
		System.out.print(app.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		// Input ends at end of stream or at a "quit" line; the driver is closed after either.
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			String[] step = line.trim().split(" ", 3);
			System.out.println("> " + line.trim());
			try {
				switch (step[0]) {
				// The rest of the line after "tap " is the key, so a view text with spaces still
				// works. Likewise "longtap " is 8 characters.
				case "tap": app.tap(line.trim().substring(4)); break;
				case "longtap": app.longTap(line.trim().substring(8)); break;
				case "type": app.type(step[1], step.length > 2 ? step[2] : ""); break;
				case "drag":
					String[] points = line.trim().split(" ");
					// Words 0 and 1 are "drag" and the key; each later word is one X,Y pair. For
					// example, "drag list 10,20 10,200" gives {10, 20, 10, 200}.
					float[] xy = new float[(points.length - 2) * 2];
					for (int i = 2; i < points.length; i++) {
						String[] p = points[i].split(",");
						xy[(i - 2) * 2] = Float.parseFloat(p[0]);
						xy[(i - 2) * 2 + 1] = Float.parseFloat(p[1]);
					}
					app.drag(points[1], xy);
					break;
				case "back": app.back(); break;
				// With no MILLIS the wait is 1000 ms.
				case "wait": app.waitFor(step.length > 1 ? Long.parseLong(step[1]) : 1000); break;
				case "launch": app.relaunch(); break;
				case "push":
					PushAgent.getInstance(AppDriver.app()).notificationClicked(AppDriver.app(), new UMessage(UMessage.NOTIFICATION_GO_CUSTOM));
					app.settle();
					break;
				case "shot": app.shot(step[1]); break;
				// Blank and unknown lines print no screen.
				case "": continue;
				default: System.out.println("unknown step"); continue;
				}
			} catch (AssertionError | RuntimeException e) {
				// Only the first line of the message is printed, and the loop goes on to print the
				// screen.
				System.out.println("failed: " + e.getMessage().split("\n")[0]);
			}
			System.out.print(app.screen());
		}
		app.close();
	}
}
