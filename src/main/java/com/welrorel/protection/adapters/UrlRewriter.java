package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.BiFunction;

import java.net.URI;
import java.net.URL;

/**
 * Derives a new URL from the given one, but at a different path.
 */
final class UrlRewriter implements BiFunction<URL, String, URL> {

    private static final UrlRewriter INSTANCE = new UrlRewriter();

    private UrlRewriter() {}

    /**
     * Returns a thread-safe singleton mapper.
     *
     * @return a stateless mapper
     */
    public static BiFunction<URL, String, URL> getInstance() {
        return INSTANCE;
    }

    @Override
    public URL apply(URL url, String newPath) {
        try {
            URI uri = url.toURI();
            String rawQuery = uri.getRawQuery();
            String rawFragment = uri.getRawFragment();
            StringBuilder sb = new StringBuilder().append(uri.getScheme()).append("://").append(uri.getRawAuthority()).append(newPath).append(rawQuery != null ?
                    ("?".concat(String.valueOf(rawQuery))) : "");
            String str = rawFragment != null ? "#".concat(String.valueOf(rawFragment)) : "";
            return new URL(((sb.append(str))).toString());
        } catch (Throwable thrown) {
            // Checked URISyntaxException and MalformedURLException leave this method undeclared
            // and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, including checked exceptions, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}
