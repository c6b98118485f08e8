/*
 * Performs HTTP requests and returns either an HttpResponse or an IOException inside a Result.
 * apply takes the request's URL, opens a connection through the injected factory, then runs
 * HttpConnectionHandler, which calls execute with the same request. execute sets 75-second
 * timeouts, the method, the headers and an optional UTF-8 body. It then reads the success or error
 * stream into an HttpResponse and disconnects on both the normal and the failing path. getFetcher
 * returns one shared instance built on ConnectionOpener.
 */
package com.welrorel.protection.request;

import com.welrorel.protection.encoding2.Charsets;
import com.welrorel.protection.encoding2.HttpResponse;
import com.welrorel.protection.functional.ConcatIterator;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Result;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class HttpFetcher implements Function<HttpRequest, Result<HttpResponse, IOException>> {
    @Override
    public final Result<HttpResponse, IOException> apply(HttpRequest httpRequest) {
        // Each step returns a Result; the handler is adapted with ConcatIterator.attemptFunction
        // for IOException so that it fits flatMap.
        return Result.just(httpRequest.getUrl()).flatMap(this.connectionFactory).flatMap(ConcatIterator.attemptFunction(HttpConnectionHandler.wrap(httpRequest), IOException.class));
    }

    private static final Function<HttpRequest, Result<HttpResponse, IOException>> defaultFetcher = new HttpFetcher(ConcatIterator.attemptFunction(ConnectionOpener.getInstance(), IOException.class));

    /**
     * 75 seconds in milliseconds, that is 75000; the same value is used for both the read and the
     * connect timeout.
     */
    private static final int readTimeoutMs = ((int) TimeUnit.SECONDS.toMillis(75L));
    private static final int connectTimeoutMs = ((int) TimeUnit.SECONDS.toMillis(75L));
    private final Function<URL, Result<HttpURLConnection, IOException>> connectionFactory;
    public static Function<HttpRequest, Result<HttpResponse, IOException>> getFetcher() {
        return defaultFetcher;
    }

    private HttpFetcher(Function<URL, Result<HttpURLConnection, IOException>> function) {
        this.connectionFactory = function;
    }

    // Opens a connection wrapped for Firebase performance monitoring.
    static HttpURLConnection openConnection(URL url) throws IOException {
        // The url must use http or https, otherwise this cast fails with a ClassCastException.
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }

    static HttpResponse execute(HttpURLConnection httpURLConnection, HttpRequest httpRequest) throws IOException {
        // Timeouts, method, headers and streaming mode must all be set before getOutputStream or
        // getInputStream opens the connection.
        httpURLConnection.setReadTimeout(readTimeoutMs);
        httpURLConnection.setConnectTimeout(connectTimeoutMs);
        try {
            httpURLConnection.setRequestMethod(httpRequest.getMethod().name());
            for (Map.Entry<String, String> entry : httpRequest.getHeaders().entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            Maybe<String> body = httpRequest.getBody();
            if (body.isPresent()) {
                httpURLConnection.setDoOutput(true);
                byte[] bytes = body.get().getBytes(Charsets.UTF_8);
                // The length is the UTF-8 byte count, not the string length; for example 'é' is
                // one char but two bytes. Fixed-length mode streams the body without buffering all
                // of it.
                httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                try {
                    outputStream.write(bytes);
                } finally {
                    outputStream.close();
                }
            }
            InputStream inputStream;
            try {
                // HttpURLConnection throws here for status codes of 400 or above, so the error
                // stream is tried next.
                inputStream = httpURLConnection.getInputStream();
            } catch (IOException e) {
                // Error responses are read from the error stream instead
                inputStream = httpURLConnection.getErrorStream();
                if (null == inputStream) {
                    throw new IOException("No connection or server did not give an error response");
                }
            } catch (SecurityException e2) {
                // Converted to IOException so that the Result chain carries a single failure type.
                throw new IOException("Failed to connect to server due to a security exception", e2);
            }
            HttpResponse httpResponse;
            try {
                // For example, 204 counts as successful, while 304 and 404 do not.
                int responseCode = httpURLConnection.getResponseCode();
                // Only 2xx status codes count as successful
                boolean successful = responseCode >= 200 && responseCode < 300;
                httpResponse = new HttpResponse(responseCode, successful, httpURLConnection.getHeaderFields(), ConcatIterator.readString(inputStream));
            } finally {
                // Closed in finally, so the stream is released even if readString fails.
                inputStream.close();
            }
            httpURLConnection.disconnect();
            return httpResponse;
        } catch (Throwable th) {
            // Disconnects on any failure, unchecked errors included, then rethrows the same
            // throwable unchanged.
            httpURLConnection.disconnect();
            throw th;
        }
    }
}
