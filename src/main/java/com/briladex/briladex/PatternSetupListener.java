/*
 * Runs each time the user finishes drawing a gesture pattern, in one of two modes kept on
 * PatternLoginActivity. When setting or resetting, the first drawing is held in drawnPattern, and
 * the second must match it before the pattern is saved and enabled. Otherwise a drawing that
 * matches the saved pattern either logs in again with the stored mobile and password, when auto
 * login is on, or marks the pattern verified and closes.
 */
package com.briladex.briladex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.briladex.api.ApiClient;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PatternPrefs;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.util.XorCipher;
import com.briladex.briladex.widge.CompleteListener;

final class PatternSetupListener implements CompleteListener {
    final PatternLoginActivity activity;

    PatternSetupListener(PatternLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // A null drawnPattern means this is the first of the two drawings needed to set a pattern.
        if (activity.isSettingPassword || activity.isResettingPassword) {
            if (activity.drawnPattern == null) {
                activity.drawnPattern = activity.patternView.getSettedPassword();
                ToastUtil.show(activity, "请再次输入手势密码！");
            } else if (activity.drawnPattern.equals(activity.patternView.getSettedPassword())) {
                ToastUtil.show(activity, "手势密码设置成功！");
                PatternPrefs.savePatternPwd(activity, activity.drawnPattern);
                PatternPrefs.savePatternEnabled(activity, true);
                AppConfig.isPatternVerified = true;
                activity.finish();
            } else {
                // Clearing the first drawing makes the next drawing count as a new first attempt.
                activity.drawnPattern = null;
                ToastUtil.show(activity, "两次设置的密码不一致，请重新设置！");
            }
        } else if (PatternPrefs.hasPattern(activity)) {
            activity.drawnPattern = activity.patternView.getSettedPassword();
            if (activity.drawnPattern.equals(PatternPrefs.getPatternPwd(activity))) {
                activity.loginUsername = PatternPrefs.getUserMobile(activity);
                if (activity.isAutoLogin && !TextUtils.isEmpty(activity.loginUsername)) {
                    SharedPreferences sp = activity.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
                    // The password is kept encoded in the user_info preferences and is decoded
                    // here before the request is sent.
                    String spPassword = XorCipher.decrypt(sp.getString("user_password", ""));
                    // The reply goes to activity.loginListener with request code 100, and the
                    // login completes there rather than here.
                    ApiClient.requestLogin(activity, "正在登录", activity.loginListener, 100, activity.loginUsername, spPassword);
                } else {
                    AppConfig.isPatternVerified = true;
                    activity.finish();
                }
            } else {
                ToastUtil.show(activity, "手势密码不正确！");
            }
        }
    }
}
