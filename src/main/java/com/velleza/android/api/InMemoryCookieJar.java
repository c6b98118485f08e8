/*
 * Stores the cookies that OkHttp hands over from responses in a single list, and gives back the
 * ones that apply to each new request. Both methods and clearCookies are synchronized on the jar,
 * since calls from different threads share the list. Nothing is written to disk, so clearCookies
 * or the end of the process empties it.
 */
package com.velleza.android.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies for the life of the process only, so the OAuth login steps share one session.
 * A newer cookie of the same name, domain and path replaces the older one.
 */
public class InMemoryCookieJar implements CookieJar {

    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        // Each received cookie first evicts every stored cookie with the same name, domain and
        // path, then is appended. A later duplicate in the same batch therefore replaces an
        // earlier one.
        for (Cookie cookie : received) {
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Cookie stored = iterator.next();
                if (stored.name().equals(cookie.name()) && stored.domain().equals(cookie.domain())
                        && stored.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // Expired cookies are dropped only here, when a request is being built; saving never
            // prunes them.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    public synchronized void clearCookies() {
        cookies.clear();
    }
}
