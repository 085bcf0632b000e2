package com.briladex.briladex.net;

/**
 * Holds the one HTTP client that every request and the WebView cookie sync share.
 */
public final class HttpManager {

    /**
     * Created once when the class loads. Every request and the cookie sync must use this instance
     * to share the session.
     */
    public static final HttpClient client = new HttpClient();
}
