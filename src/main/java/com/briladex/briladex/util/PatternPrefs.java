/*
 * Reads and writes pattern-lock settings in the private SharedPreferences file "user_info": the
 * pattern string, an on/off flag and the user's mobile number. Each getter opens the file afresh,
 * and each setter uses commit, which writes synchronously before returning.
 */
package com.briladex.briladex.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PatternPrefs {

    public static void savePatternPwd(Context context, String pwd) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The pattern is passed through StringUtil.xorChars before storing, and getPatternPwd
        // passes the stored text through it again.
        editor.putString("patter_login_pwd", StringUtil.xorChars(pwd));
        editor.commit();
    }
    public static void savePatternEnabled(Context context, boolean isEnabled) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isTogPatternPwd", isEnabled);
        editor.commit();
    }

    public static boolean isPatternEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return preferences.getBoolean("isTogPatternPwd", false);
    }

    public static String getPatternPwd(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // With nothing saved, "" goes through xorChars.
        String result = preferences.getString("patter_login_pwd", "");
        return StringUtil.xorChars(result);
    }

    public static String getUserMobile(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);

        return preferences.getString("user_mobile", "");
    }

    public static boolean hasPattern(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // Checks the stored text itself, so no xorChars call is needed.
        return !android.text.TextUtils.isEmpty(preferences.getString("patter_login_pwd", ""));
    }

    public static boolean checkPatternLock(Context context) {
        // The lock applies only when the flag is on and a pattern is stored; either one alone
        // returns false.
        return isPatternEnabled(context) && hasPattern(context);
    }
}
