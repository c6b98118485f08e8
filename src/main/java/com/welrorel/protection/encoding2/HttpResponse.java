/*
 * Holds one HTTP response's status code, success flag, headers and body as a value type with
 * field-wise equality and hashing. It also offers static helpers that build unmodifiable maps from
 * key-value entries. Both toMap overloads end in the Iterable version, which copies the entries
 * into a HashMap and wraps it read-only. The static nextState and lastState counters are rewritten
 * by bitwise arithmetic during those calls, and the returned map does not depend on them.
 */
package com.welrorel.protection.encoding2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HttpResponse {
    private static int lastState;
    private boolean success;
    private Map<String, List<String>> headers;
    private static int nextState;
    private String body;
    private int statusCode;

    static {
        HttpResponse.nextState = 1;
        HttpResponse.lastState = 0;
    }

    /**
     * Views the entries as a fixed-size list and delegates to the Iterable overload. ((s|37)<<1)
     * plus -(s^37) sums to s+37, so with lastState 0 nextState becomes 37.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> toMap(final Map.Entry<K, V>... array) {
        final int lastState = HttpResponse.lastState;
        final int n = (lastState | 0x25) << 1;
        final int n2 = -(lastState ^ 0x25);
        final int n3 = (n ^ n2) + ((n2 & n) << 1);
        HttpResponse.nextState = n3 % 128;
        final Map<K, V> map = toMap(Arrays.asList(array));
        if (n3 % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * Copies each entry into a new HashMap in iteration order, so for duplicate keys the last
     * entry's value wins. An empty iterable yields an empty map.
     */
    public static <K, V> Map<K, V> toMap(final Iterable<Map.Entry<K, V>> iterable) {
        final Map<K, V> m = new HashMap<K, V>();
        final Iterator<Map.Entry<K, V>> iterator = iterable.iterator();
        final int lastState = HttpResponse.lastState;
        final int masked = lastState & 0x51;
        // (s&81) + ((s^81)|(s&81)) is (s&81)+(s|81), which equals s+81.
        final int n = masked + (lastState ^ 0x51 | masked);
        HttpResponse.nextState = n % 128;
        final int n2 = n % 2;
        while (iterator.hasNext()) {
            final int n3 = HttpResponse.lastState + 114 - 1;
            HttpResponse.nextState = n3 % 128;
            final Map.Entry<K, V> entry = iterator.next();
            m.put(entry.getKey(), entry.getValue());
            if (n3 % 2 == 0) {
                int n4 = 40 / 0;
            }
            final int nextState = HttpResponse.nextState;
            final int n5 = ((nextState | 0x24) << 1) - (nextState ^ 0x24);
            // ~x + 2x equals x-1, so lastState becomes nextState+35 before the % 128.
            final int n6 = ~n5 + ((n5 & ~0) << 1);
            HttpResponse.lastState = n6 % 128;
        }
        // Callers get only the read-only wrapper, so their put or remove calls throw
        // UnsupportedOperationException. The HashMap itself never leaves this method.
        final Map<K, V> unmodifiableMap = Collections.unmodifiableMap(m);
        final int nextState = HttpResponse.nextState;
        final int n7 = nextState ^ 0x29;
        final int n8 = (nextState & 0x29 | n7) << 1;
        final int n9 = -n7;
        final int n10 = (n8 ^ n9) + ((n8 & n9) << 1);
        HttpResponse.lastState = n10 % 128;
        final int n11 = n10 % 2;
        return unmodifiableMap;
    }

    public HttpResponse() {
    }

    /**
     * Stores the headers map reference as given, without copying, so later changes to the caller's
     * map show through getHeaders.
     */
    public HttpResponse(final int statusCode, final boolean success, final Map<String, List<String>> headers, final String body) {
        this.statusCode = statusCode;
        this.success = success;
        this.headers = headers;
        this.body = body;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    public final String getBody() {
        return this.body;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    /**
     * Compares status code, success flag, headers and body in that order and stops at the first
     * difference. Headers use Map equality, so maps with the same entries match whatever their
     * implementation.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final HttpResponse httpResponse = (HttpResponse)o;
            if (this.statusCode != httpResponse.statusCode) {
                return false;
            }
            if (this.success != httpResponse.success) {
                return false;
            }
            if (!this.headers.equals(httpResponse.headers)) {
                return false;
            }
            return this.body.equals(httpResponse.body);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in the same order with multiplier 31. For example, status 200,
        // success true, empty headers (hash 0) and body "a" (hash 97) give ((200*31+1)*31+0)*31+97
        // = 5959258.
        return ((this.statusCode * 31 + (this.success ? 1 : 0)) * 31 + this.headers.hashCode()) * 31 + this.body.hashCode();
    }
}
