/*
 * Holds a URL, a header map, a method and an optional body for one request, built through newGet,
 * which leaves the body absent, or newPost, which wraps the given body. Package code reads the
 * URL, headers and body through the package-private getters, while the method is public. Equality
 * and hashing cover all four fields.
 */
package com.welrorel.protection.request;

import com.welrorel.protection.functional.Maybe;

import java.net.URL;
import java.util.Map;

public final class HttpRequest {
    private URL url;
    /**
     * Stored by reference as passed in, so later changes to the caller's map show through
     * getHeaders, equals and hashCode.
     */
    private Map<String, String> headers;
    private HttpMethod method;
    private Maybe<String> body;

    public static HttpRequest newGet(URL url, Map<String, String> headers) {
        return new HttpRequest( url, headers, HttpMethod.GET, Maybe.<String> absent() );
    }

    public static HttpRequest newPost(URL url, Map<String, String> headers, String body) {
        return new HttpRequest( url, headers, HttpMethod.POST, Maybe.of( body ) );
    }

    private HttpRequest(URL url, Map<String, String> headers, HttpMethod method, Maybe<String> body) {
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.body = body;
    }

    final URL getUrl() {
        return url;
    }

    final Map<String, String> getHeaders() {
        return headers;
    }

    public final HttpMethod getMethod() {
        return method;
    }

    final Maybe<String> getBody() {
        return body;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so no other type can compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        final HttpRequest that = (HttpRequest) o;

        if (!url.equals( that.url )) return false;
        if (!headers.equals( that.headers )) return false;
        if (method != that.method) return false;
        return body.equals(that.body);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests get equal hash
        // codes.
        int result = url.hashCode();
        result = 31 * result + headers.hashCode();
        result = 31 * result + method.hashCode();
        result = 31 * result + body.hashCode();
        return result;
    }

    public HttpRequest() {}
}
