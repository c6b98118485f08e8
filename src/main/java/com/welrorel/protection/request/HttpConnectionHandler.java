/*
 * Adapts an HttpRequest into a function that runs it on an already opened HttpURLConnection, and
 * builds request URLs from a URI plus extra query parameters. The wrap factory binds a request,
 * and apply passes the connection and that request to HttpFetcher.execute, which does the I/O.
 * buildUrl parses the URI's raw query, combines it with the given map, re-encodes the result and
 * reassembles the URL from the URI's scheme, authority, raw path and raw fragment.
 */
package com.welrorel.protection.request;

import com.welrorel.protection.encoding2.Charsets;
import com.welrorel.protection.encoding2.HttpResponse;
import com.welrorel.protection.functional.FlatIterable;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;

import lombok.SneakyThrows;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class HttpConnectionHandler implements Function<HttpURLConnection, HttpResponse> {
    /**
     * Request passed on by apply; it stays null when the instance comes from the public
     * no-argument constructor.
     */
    private HttpRequest delegate;

    public HttpConnectionHandler() {}

    @Override
    @SneakyThrows
    public final HttpResponse apply(HttpURLConnection httpURLConnection) {
        return HttpFetcher.execute(httpURLConnection, this.delegate);
    }

    /**
     * Binds the request up front, so the returned function needs only the connection, as
     * HttpFetcher's flatMap chain requires.
     */
    public static Function<HttpURLConnection, HttpResponse> wrap(HttpRequest httpRequest) {
        return new HttpConnectionHandler(httpRequest);
    }
    private HttpConnectionHandler(HttpRequest httpRequest) {
        this.delegate = httpRequest;
    }

    /**
     * Raw query entries come first and the map's entries after them, and toMap turns this sequence
     * into the map that is serialized.
     */
    @SneakyThrows
    public static URL buildUrl(URI uri, Map<String, String> map) throws MalformedURLException {
        // Existing query parameters are merged with the given ones
        Map map2 = HttpResponse.toMap(FlatIterable.flatten(FlatIterable.flatten(Maybe.ofNullable(uri.getRawQuery()).map(ParamSplitter.getInstance()), Collections.singleton(map.entrySet()))));
        Function entryTextMapper = EntryTextMapper.getInstance();
        StringBuilder builder = new StringBuilder();
        Iterator iterator = map2.entrySet().iterator();
        // Entries are joined with '&' only between items, so a=1 and b=2 give a=1&b=2, with no
        // leading or trailing separator.
        if (iterator.hasNext()) {
            builder.append((CharSequence) entryTextMapper.apply(iterator.next()));
            while (iterator.hasNext()) {
                builder.append("&");
                builder.append((CharSequence) entryTextMapper.apply(iterator.next()));
            }
        }
        String query = builder.toString();
        String str = "";
        // The '?' is added only when at least one parameter exists, so a URI with no query and an
        // empty map gives a URL with no bare '?'.
        if (!map2.isEmpty()) {
            str = "?" + query;
        }
        String str2 = "";
        // The raw fragment is appended, so percent-escapes in it stay as they were written.
        if (uri.getFragment() != null) {
            str2 = "#" + uri.getRawFragment();
        }
        return new URL(new StringBuilder().append(uri.getScheme()).append("://").append(uri.getAuthority()).append(uri.getRawPath()).append(str).append(str2).toString());
    }

    // Decodes a single "key=value" query parameter; anything else yields nothing
    static Iterable<Map.Entry<String, String>> decodeParam(String param) {
        // For example, 'q=a%20b' decodes to (q, a b), and '=b' gives an empty key. 'a=b=c' splits
        // into three parts and 'a=' into one, because split drops trailing empty strings, so both
        // yield absent.
        String[] parts = param.split("=");
        if (parts.length == 2) {
            try {
                String key = URLDecoder.decode(parts[0], Charsets.UTF_8.name());
                String value = URLDecoder.decode(parts[1], Charsets.UTF_8.name());
                return Maybe.<Map.Entry<String, String>>of(new AbstractMap.SimpleEntry<String, String>(key, value));
            } catch (UnsupportedEncodingException e) {
                return Maybe.<Map.Entry<String, String>>absent();
            }
        }
        return Maybe.<Map.Entry<String, String>>absent();
    }

    /**
     * Reverse of decodeParam; URLEncoder turns a space into '+', so (q, a b) becomes q=a+b.
     */
    static CharSequence encodeEntry(Map.Entry<String, String> entry) {
        try {
            return new StringBuilder().append(URLEncoder.encode(entry.getKey(), Charsets.UTF_8.name())).append('=').append(URLEncoder.encode(entry.getValue(), Charsets.UTF_8.name())).toString();
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }
}
