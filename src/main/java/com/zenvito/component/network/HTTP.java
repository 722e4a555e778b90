/*
 * Holds one process-wide OkHttpClient, so every caller shares the same connection pool and
 * in-memory cookie jar. The singleton is created lazily through a holder class.
 */
package com.zenvito.component.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 全局共用的 OkHttpClient（okhttp 默认超时 10 秒），cookie 保存在内存中
 */
public class HTTP {

    private final OkHttpClient httpClient;

    private HTTP() {
        httpClient = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
    }

    public static HTTP getInstance() {
        return SingletonHolder.instance;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * The holder class is initialised, and the client built, on the first getInstance call. The
     * JVM's class-initialisation guarantee makes this single creation thread-safe.
     */
    private static class SingletonHolder {
        private static HTTP instance = new HTTP();
    }

    /**
     * 名称、域和路径都相同的 cookie 后存的替换先存的；只发送与请求地址匹配且未过期的
     */
    private static class MemoryCookieJar implements CookieJar {
        /**
         * Cookies live only in this list and are lost when the process ends. Both methods are
         * synchronized because okhttp may call them from several threads.
         */
        private final List<Cookie> cookieStore = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                // Removes every stored cookie with the same name, domain and path before adding
                // the new one. This also applies within one response, where the later cookie
                // replaces the earlier.
                for (Iterator<Cookie> it = cookieStore.iterator(); it.hasNext(); ) {
                    Cookie stored = it.next();
                    if (stored.name().equals(cookie.name()) && stored.domain().equals(cookie.domain()) && stored.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                cookieStore.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            for (Cookie cookie : cookieStore) {
                // Expired cookies are only filtered out here; they stay in cookieStore.
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
