/*
 * Gathers app-wide static helpers: toasts and a yes/no dialog, info-level logging, version and
 * manifest meta-data lookups, dp-to-pixel and screen-size math, and copying HTTP client cookies
 * into the WebView cookie store. show and showCenterToast share one static Toast. Both are
 * synchronized on the class, so calls from several threads don't race to create it.
 */
package com.briladex.briladex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.briladex.briladex.net.HttpManager;

import java.util.List;
import java.util.Random;

import org.apache.http.cookie.Cookie;

public final class ToastUtil {

    static Random random2 = new Random();
    public static String logTag = "qmm";
    public static String logFilter = "";
    public static int toastFlags = 0x1002;

    /**
     * Index n gives the numeral for n from 0 to 10, so chineseNumerals[3] is "三".
     */
    public static final String[] chineseNumerals = {
            "〇", "一", "二", "三", "四", "五", "六", "七", "八",  "九", "十"
    };
    static Random random = new Random();


    /**
     * Writes the text between two dashed lines at info level; a null msg throws
     * NullPointerException.
     */
    public static void logObject(Object msg) {
        Log.i(logTag, "--------------------------------");
        Log.i(logTag, msg.toString());
        Log.i(logTag, "--------------------------------");
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }


    public static void prepareWebView(Context context) {
        // Reads the cookie store of HttpManager.client; with no cookies the method returns before
        // touching CookieSyncManager.
        List<Cookie> cookies = HttpManager.client.getCookieStore().getCookies();
        if (cookies.isEmpty()) {
            return;
        }
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            // A cookie named a with value b and domain d becomes "a=b; domain=d".
            String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
            String currentUrl="http://trade.example/mobile/";
            // Every cookie is set against the same fixed URL, and the store is synced after each
            // one.
            cookieManager.setCookie(currentUrl, cookieString);
            CookieSyncManager.getInstance().sync();
        }
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    // Toast
    private static Toast toast = null;
    private static Toast centerToast = null;
    private static String cachedValue = null;


    /** 获取版本号  */
    public static String getVersionCode(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The integer versionCode becomes decimal text, so 12 gives "12"; if the lookup fails,
            // the initial "" is returned.
            version = packInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取应用程序版本名称信息
     * @param context
     * @return 当前应用的版本名称 
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Null or empty messages are ignored. One static Toast is reused, so a new message replaces
     * the one showing instead of queuing. showCenterToast shares the same field, and only when it
     * creates it is the toast centered. The application context is kept, not an activity.
     */
    public static synchronized void show(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Each shown message is first logged under the tag "toast".
            log("toast", "MSG::" + msg);
            if (centerToast == null) {
                centerToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            }
            // makeText asked for a short toast, but every call here sets the long duration.
            centerToast.setDuration(Toast.LENGTH_LONG);
            centerToast.setText(msg);

            centerToast.show();
        }
    }

    public static synchronized void showCenterToast(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            log("toast", "MSG::" + msg);
            if (centerToast == null) {
                centerToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
                // 获取LayoutInflater对象
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Centered, then offset by 50 px on the y axis.
                centerToast.setGravity(Gravity.CENTER, 0, 50);
            }

            centerToast.setDuration(Toast.LENGTH_LONG);
            centerToast.setText(msg);
            centerToast.show();
        }
    }

    public static synchronized void showLong(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Unlike show, each call makes a new Toast with the given context, so messages queue
            // instead of replacing one another.
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void logLine(String msg) {
        log(logTag, msg);
    }

    public static void logError(Exception e) {
        // The log message is e.getMessage(), which can be null; the stack trace is attached as the
        // throwable.
        Log.e(logTag, e.getMessage(), e);
    }

    public static void log(String tag, String msg) {
        // Both branches log at info level, so logFilter does not change the output.
        if (!TextUtils.isEmpty(logFilter)) {
            Log.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static String getMetaData(Context context, String name, String defaultValue) {
        String value = readMetaData(context, name);
        // Falls back to defaultValue only when the name is absent or there is no meta-data bundle;
        // a failed package lookup still throws.
        if (value != null) {
            return value;
        } else {
            return defaultValue;
        }

    }

    /**
     * Throws RuntimeException if the package is not found; an absent name gives null. Non-string values
     * come back via toString(), e.g. integer meta-data 5 returns "5".
     */
    private static String readMetaData(Context context, String name) {
        PackageManager pm = context.getPackageManager();
        Object result = null;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null) {
                Bundle bundle = ai.metaData;
                if (bundle != null) {
                    result = bundle.get(name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not read the name in the manifest file.", e);
        }
        if (result == null) {
            return null;
        }
        return result.toString();
    }

    /** dialog*/
    public static void showDialog(Context context, String msg, String yes, String no, DialogInterface.OnClickListener yesListener,
                    DialogInterface.OnClickListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Both listeners are wrapped and must be non-null, because the wrappers call them without
        // a check.
        builder.setMessage(msg).setPositiveButton(yes, new PositiveClickWrapper(yesListener)).setNegativeButton(no, new NegativeClickWrapper(noListener));
        builder.create().show();
    }

    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Pixel width of the default display, read through WindowManager; getScreenHeight reads
        // the height the same way.
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

}
