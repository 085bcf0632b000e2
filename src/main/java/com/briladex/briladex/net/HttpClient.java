/*
 * Each HttpClient instance builds its own Apache client with a 20 s connect timeout, a 30 s socket
 * timeout and one cookie store; the static execute always uses the instance that HttpManager
 * holds. Before a cookie is saved, the store widens a cookie set without a Domain attribute to its
 * parent domain.
 */
package com.briladex.briladex.net;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Apache HttpClient with one cookie store, reached through http.proxyHost/http.proxyPort when
 * they are set. A cookie set by one host (trade.example) is stored for its parent domain, so the
 * session also travels to the sibling host (api.example).
 */
public final class HttpClient {

    private final CookieStore cookieStore = new SharedCookieStore();
    /**
     * useSystemProperties makes the builder read the JVM proxy and other http system properties.
     */
    private final CloseableHttpClient httpClient = HttpClientBuilder.create().useSystemProperties()
            .setDefaultCookieStore(cookieStore)
            .setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(20000)
                    .setSocketTimeout(30000).build())
            .build();

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    public static HttpResponse execute(HttpUriRequest request) throws IOException {
        return HttpManager.client.httpClient.execute(request);
    }

    static final class SharedCookieStore extends BasicCookieStore {

        @Override
        public synchronized void addCookie(Cookie cookie) {
            // Only cookies the server sent without a Domain attribute are changed; one with an
            // explicit domain is stored as sent.
            if (cookie instanceof BasicClientCookie && cookie.getDomain() != null
                    && !((BasicClientCookie) cookie).containsAttribute(ClientCookie.DOMAIN_ATTR)) {
                BasicClientCookie shared = (BasicClientCookie) cookie;
                String domain = cookie.getDomain();
                int dot = domain.indexOf('.');
                // Drops the first label, e.g. domain a.b.c → b.c. A domain with no dot, a leading
                // dot, or nothing after its first dot is stored unchanged.
                if (dot > 0 && dot < domain.length() - 1) {
                    shared.setDomain(domain.substring(dot + 1));
                    // Recording the attribute makes the cookie count as domain-scoped, and the
                    // containsAttribute check keeps it from being widened a second time.
                    shared.setAttribute(ClientCookie.DOMAIN_ATTR, shared.getDomain());
                }
            }
            super.addCookie(cookie);
        }
    }
}
