/*
 * Holds process-wide settings as mutable static fields, so values set at runtime last only while
 * the process lives; PAGE_SIZE is fixed at 10.
 */
package com.briladex.briladex.util;

public final class AppConfig {
    public static boolean isDebug = false;
    public static boolean isLoggedIn = false;
    public static boolean isLogOut = false;
    public static boolean isPatternVerified = false;
    public static boolean patternCheckEnabled = false;
    public static boolean activityPaused = false;
    public static String currentUsername;


    public static String currentUrl;

    public static final Integer PAGE_SIZE = 10;
}
