package com.briladex.briladex.util;

public final class AppConfig {
    /**
     * Mutable static flags shared by the whole process.
     */
    public static boolean isDebug = false;
    public static boolean isLoggedIn = false;


    public static String currentUrl;

    /**
     * Boxed Integer: == against another Integer compares references, not values.
     */
    public static final Integer maxRetryCount = 10;
}
