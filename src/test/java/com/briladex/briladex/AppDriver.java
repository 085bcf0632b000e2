package com.briladex.briladex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.briladex.briladex.net.HttpManager;
import com.briladex.briladex.util.AppConfig;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Drives the app as a person would, under Robolectric, against the replacement server: starts the
 * server and points the proxy setting at it, launches the launcher activity, follows the activities
 * it starts and finishes, taps, types, drags, goes back, and prints what is on the screen.
 */
public class AppDriver {

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	public final List<Intent> outside = new ArrayList<>();
	private final AtomicInteger running = new AtomicInteger();
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final java.io.ByteArrayOutputStream serverOutput = new java.io.ByteArrayOutputStream();
	private final java.io.PrintStream console = System.out;
	private int toasts;
	private int port;
	private int dialogs;
	public String lastToast;

	public AppDriver() {
		newProcess();
		System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				synchronized (serverOutput) {
					serverOutput.write(b);
				}
			}
		}, true));
		try {
			port = backend.BackendServer.start(0);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		System.setProperty("http.proxyHost", java.net.InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(port));
		ShadowPausedAsyncTask.overrideExecutor(command -> {
			running.incrementAndGet();
			pool.execute(() -> {
				try {
					command.run();
				} finally {
					running.decrementAndGet();
				}
			});
		});
	}

	/** Robolectric keeps the app's statics between tests and launches: sets them as a new process has them. */
	public void newProcess() {
		AppConfig.isDebug = AppConfig.isLoggedIn = AppConfig.isLogOut = AppConfig.isPatternVerified = false;
		AppConfig.patternCheckEnabled = AppConfig.activityPaused = false;
		AppConfig.currentUsername = AppConfig.currentUrl = null;
		CMMMainActivity.isInBackground = true;
		ShareActivity.shareText = ShareActivity.shareUrl = null;
		ShareActivity.shareImage = null;
		HttpManager.client.getCookieStore().clear();
		com.zenbevio.secure.task.PaymentTask.setPaid(false);
		forget(com.briladex.briladex.BaseActivity.class, "activities");
		forget(com.briladex.briladex.store.PageManager.class, "pageStack", "pageMap", "sharedData");
		forget(com.briladex.briladex.widge.UrlImageSource.class, "cache");
		forget(com.briladex.briladex.util.ToastUtil.class, "toast", "centerToast", "cachedValue");
		forget(com.umeng.message.PushAgent.class, "instance");
		forget(com.zenbevio.secure.activity.BaseActivity.class, "OPEN", "DIALOGS");
		forget(com.zenbevio.secure.model.PayOrder.class, "current");
		forget(com.zenbevio.secure.paydialog.BankDialogs.class, "bankAdapter");
		forget(com.zenbevio.secure.widget.SendSmsTimeCount.class, "COUNTS");
	}

	/** Empties a static collection or map, or sets the static field to null. */
	private static void forget(Class<?> owner, String... names) {
		try {
			for (String name : names) {
				Field field = owner.getDeclaredField(name);
				field.setAccessible(true);
				Object value = field.get(null);
				if (value instanceof java.util.Collection) {
					((java.util.Collection<?>) value).clear();
				} else if (value instanceof java.util.Map) {
					((java.util.Map<?, ?>) value).clear();
				} else if (value instanceof android.util.SparseArray) {
					((android.util.SparseArray<?>) value).clear();
				} else {
					field.set(null, null);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Takes the device off the network (requests then fail to connect), or puts it back on. */
	public AppDriver network(boolean on) {
		int to = port;
		if (!on) {
			try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
				to = closed.getLocalPort();
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		}
		System.setProperty("http.proxyPort", String.valueOf(to));
		return this;
	}

	/** The last SMS code that the server printed for this mobile. */
	public String smsCode(String mobile) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("SMS to " + mobile + ": (\\S+)").matcher(serverLog());
		String code = null;
		while (m.find()) {
			code = m.group(1);
		}
		return code;
	}

	private String serverLog() {
		synchronized (serverOutput) {
			return serverOutput.toString();
		}
	}

	public void close() {
		System.setOut(console);
		backend.BackendServer.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		pool.shutdownNow();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public AppDriver launch() {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return open(intent);
	}

	/** The app opened again from its launcher after it was closed: its activities gone, a new process, the stored files kept. */
	public AppDriver relaunch() {
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).pause().stop();
		}
		while (!stack.isEmpty()) {
			stack.remove(stack.size() - 1).destroy();
		}
		lastToast = null;
		newProcess();
		return launch();
	}

	/** From a first launch through the welcome pages and the guide to the main screen. */
	public AppDriver toMain() {
		launch().waitFor(1500);
		for (int page = 0; page < 3; page++) {
			drag("welcome_viewpager", 400, 300, 300, 300, 100, 300, 10, 300);
		}
		tap("btn_wlcm_start").tap("closeGuide");
		if (shows("暂不更新")) {
			tap("暂不更新");
		}
		return this;
	}

	/** Registers the mobile with the server's SMS code and logs in, from the main screen's login entry. */
	public AppDriver signUp(String mobile, String password) {
		tap("left_button").type("phoneEdit", mobile).tap("agreeCheckBox").tap("next");
		tap("get_code_bt").type("input_code", smsCode(mobile));
		type("login_pwd", password).type("login_pwd_again", password).tap("complate");
		return type("passwordEdit", password).tap("loginButton");
	}

	/**
	 * From the main screen of a signed-up user: passes the buy gate of the amount-sold product from the
	 * product list, binds a card on the card choice and buys 1000 yuan with pay password 123456, ending
	 * on the success page.
	 */
	public AppDriver buyByCard(String mobile) {
		tap("tab_item_layout2");
		for (int row = 0; !shows("安享360天"); row++) {
			((android.widget.ListView) find("pro_list")).setSelection(row);
			settle();
		}
		tap("安享360天").tap("scroll_navigate");
		type("name", "张三").type("idcard", "110101199003071234").tap("confirm");
		type("input_message_code", "123456").type("input_message_code_again", "123456").tap("submit");
		tap("open_channel_account").type("money_count", "1000").tap("next").tap("bankcardbutton").tap("确定");
		tap("rl_add_bind_bank_select").tap("工商银行").tap("rl_bank_province").tap("北京").tap("rl_bank_city").tap("北京市");
		type("et_bank_card_number", "6222020200112233446").type("et_bank_branch_name", "海淀支行");
		type("et_bank_phone", mobile).tap("btn_submit_bind_bank");
		tap("bankcardbutton").tap("工商银行(尾号为3446)").tap("choose_bank_card_next_step");
		tap("buy_order_agreement").tap("buy_order_confirm").tap("ed1");
		for (char digit : "123456".toCharArray()) {
			tap("key" + digit);
		}
		return tap("submit_pay_password");
	}

	public AppDriver open(Intent intent) {
		push(intent);
		return settle();
	}

	@SuppressWarnings("unchecked")
	private void push(Intent intent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause().stop();
			}
			stack.add(Robolectric.buildActivity(cls, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Lets the main looper, the running tasks and the activity changes settle. */
	public AppDriver settle() {
		int quiet = 0;
		for (int i = 0; i < 400 && quiet < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean changed = follow();
			if (running.get() > 0 || changed) {
				quiet = 0;
				pause(20);
			} else {
				quiet++;
				pause(5);
			}
		}
		return this;
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Lets the clock run on by the given milliseconds, then settles; real time too, for timer threads. */
	public AppDriver waitFor(long millis) {
		long end = System.nanoTime() + millis * 1000000;
		for (long t = 0; t < millis; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			settle();
		}
		pause(Math.max(0, (end - System.nanoTime()) / 1000000));
		return settle();
	}

	private boolean follow() {
		boolean changed = false;
		Intent next;
		while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
			changed = true;
			if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
				push(next);
			} else {
				outside.add(next);
			}
		}
		while (!stack.isEmpty() && top().isFinishing()) {
			changed = true;
			ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
			Activity finished = done.get();
			done.pause().stop().destroy();
			if (!stack.isEmpty()) {
				Activity back = top();
				if (shadowOf(finished).getResultIntent() != null || shadowOf(finished).getResultCode() != Activity.RESULT_CANCELED) {
					shadowOf(back).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
				}
				stack.get(stack.size() - 1).restart().start().resume();
			}
		}
		if (ShadowToast.shownToastCount() != toasts) {
			toasts = ShadowToast.shownToastCount();
			lastToast = ShadowToast.getTextOfLatestToast();
		}
		return changed;
	}

	/** The window roots of the top activity, the topmost first (dialogs and popups before the activity, also after it resumes). */
	public List<View> roots() {
		List<View> roots = new ArrayList<>();
		try {
			Class<?> global = Class.forName("android.view.WindowManagerGlobal");
			Object instance = global.getMethod("getInstance").invoke(null);
			Field views = global.getDeclaredField("mViews");
			views.setAccessible(true);
			for (Object o : new ArrayList<>((List<?>) views.get(instance))) {
				View v = (View) o;
				if (v.getVisibility() == View.VISIBLE && activityOf(contextOf(v)) == top()) {
					roots.add(0, v);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		if (top() != null && roots.remove(top().getWindow().getDecorView())) {
			roots.add(top().getWindow().getDecorView());
		}
		return roots;
	}

	private static Context contextOf(View root) {
		for (Class<?> c = root.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field window = c.getDeclaredField("mWindow");
				window.setAccessible(true);
				return ((android.view.Window) window.get(root)).getContext();
			} catch (ReflectiveOperationException | ClassCastException e) {
				continue;
			}
		}
		return root.getContext();
	}

	private static Activity activityOf(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	public static String idName(View v) {
		if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) {
			return null;
		}
		try {
			return v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The visible view whose id name, text or hint is key, in the topmost window that has one. */
	public View find(String key) {
		for (View root : roots()) {
			View v = find(root, key);
			if (v != null) {
				return v;
			}
		}
		throw new AssertionError("no visible view '" + key + "' on " + top() + "\n" + screen());
	}

	private static View find(View v, String key) {
		if (!v.isShown()) {
			return null;
		}
		if (key.equals(idName(v)) || (v instanceof TextView && (key.contentEquals(((TextView) v).getText())
				|| key.equals(String.valueOf(((TextView) v).getHint()))))) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), key);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps a view, or the list row that holds it. */
	public AppDriver tap(String key) {
		View v = find(key);
		View child = v;
		while (child.getParent() instanceof View && !(child.getParent() instanceof AdapterView)) {
			if (child.isClickable() || child.isLongClickable()) {
				break;
			}
			child = (View) child.getParent();
		}
		if (child.getParent() instanceof AdapterView && !child.isClickable()) {
			AdapterView<?> list = (AdapterView<?>) child.getParent();
			int position = list.getPositionForView(child);
			list.performItemClick(child, position, list.getItemIdAtPosition(position));
		} else {
			(child.isClickable() ? child : v).performClick();
		}
		return settle();
	}

	public AppDriver longTap(String key) {
		find(key).performLongClick();
		return settle();
	}

	public AppDriver type(String key, String text) {
		((EditText) find(key)).setText(text);
		return settle();
	}

	/** Touches down on the first point, moves through the others and lifts at the last (view coordinates). */
	public AppDriver drag(String key, float... xy) {
		View v = find(key);
		v.draw(new android.graphics.Canvas(Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888)));
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < xy.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, xy[i], xy[i + 1], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
		return settle();
	}

	/** Pulls the view down from its top, a frame between moves, and lets go; returns the view. */
	public View pull(String key) {
		View v = find(key);
		long t = SystemClock.uptimeMillis();
		float[] ys = {10, 60, 200, 400, 600};
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(t, t + i * 50, action, 100, ys[i], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
			if (action == MotionEvent.ACTION_MOVE) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			}
		}
		return v;
	}

	public AppDriver back() {
		List<View> roots = roots();
		View target = roots.isEmpty() ? null : roots.get(0);
		if (target == null || target == top().getWindow().getDecorView()) {
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else {
			target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		return settle();
	}

	public String text(String key) {
		return ((TextView) find(key)).getText().toString();
	}

	public boolean shows(String key) {
		for (View root : roots()) {
			if (find(root, key) != null) {
				return true;
			}
		}
		return false;
	}

	/** Each visible view with an id or a text: id name, class and text, window by window. */
	public String screen() {
		StringBuilder out = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getSimpleName()) + "\n");
		for (View root : roots()) {
			if (top() != null && root != top().getWindow().getDecorView()) {
				out.append("-- window ").append(root.getClass().getSimpleName()).append('\n');
			}
			print(root, out, 0);
		}
		List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
		for (android.app.Dialog dialog : shown.subList(Math.min(dialogs, shown.size()), shown.size())) {
			if (!dialog.isShowing() && dialog instanceof android.app.AlertDialog) {
				ShadowAlertDialog alert = (ShadowAlertDialog) Shadow.extract(dialog);
				out.append("dialog shown and closed: ").append(alert.getTitle()).append(" \"").append(alert.getMessage()).append("\"\n");
			}
		}
		dialogs = shown.size();
		if (lastToast != null) {
			out.append("toast: ").append(lastToast).append('\n');
		}
		for (Intent intent : outside) {
			out.append("intent: ").append(intent.getAction()).append(' ').append(intent.getData() == null ? "" : intent.getData()).append('\n');
		}
		return out.toString();
	}

	private static void print(View v, StringBuilder out, int depth) {
		if (!v.isShown()) {
			return;
		}
		String name = idName(v);
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : v instanceof WebView ? given((WebView) v) : "";
		if (name != null || !text.isEmpty()) {
			out.append("  ".repeat(Math.min(depth, 12))).append(name == null ? "-" : name).append(' ')
					.append(v.getClass().getSimpleName());
			if (!text.isEmpty()) {
				out.append(" \"").append(text.replace('\n', ' ')).append('"');
			}
			out.append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), out, depth + 1);
			}
		}
	}

	/** What a web view was last given (Robolectric draws no web content): its address, or its HTML's first words. */
	private static String given(WebView web) {
		ShadowWebView shadow = shadowOf(web);
		String html = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
				: shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : null;
		if (shadow.getLastLoadedUrl() != null) {
			return shadow.getLastLoadedUrl();
		}
		if (html == null) {
			return "";
		}
		String words = html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
		return words.length() > 80 ? words.substring(0, 80) + "…" : words;
	}

	/** Draws the screen once, as a frame does, so running scroll animations take their next step. */
	public AppDriver frame() {
		for (View root : roots()) {
			root.draw(new android.graphics.Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
		}
		return settle();
	}

	/** How far the list's pull-down header is open, after a frame has let its closing run. */
	public int headerHeight(String list) {
		View v = frame().find(list).findViewById(R.id.head_content);
		while (!(v instanceof com.briladex.briladex.widge.NewXListViewHeader)) {
			v = (View) v.getParent();
		}
		return ((com.briladex.briladex.widge.NewXListViewHeader) v).getVisiableHeight();
	}

	/** Draws the top window into a PNG file. */
	public void shot(String file) throws java.io.IOException {
		View root = roots().get(roots().size() - 1);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		for (int i = roots().size() - 1; i >= 0; i--) {
			roots().get(i).draw(new android.graphics.Canvas(bitmap));
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
