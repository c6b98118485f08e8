/*
 * Converts a java.net.URL to a URI with URL.toURI, using one shared instance created when the
 * class loads.
 */
package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Function;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

final class UrlToUriConverter implements Function {

    // Opaque counters; some of their states force deliberate runtime faults.
    private static int phase = 1;
    private static final UrlToUriConverter INSTANCE = new UrlToUriConverter();
    private static int mixState = 0;

    static {
        // Sees phase already at 1, so step is 10 and mixState becomes 10.
        final int step = phase + 9;
        mixState = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private UrlToUriConverter() {
    }

    public static Function getInstance() {
        // Overwritten on the next line but one, so phase ends at (10 + 87) % 128 = 97.
        phase = (mixState + 0x36 - 1) % 128;
        final UrlToUriConverter singleton = INSTANCE;
        phase = (mixState + 0x57) % 128;
        return singleton;
    }

    @Override
    public Object apply(final Object url) throws URISyntaxException {
        // Replaced three lines later by (mixState + 17) % 128, which is 27 while mixState stays
        // 10.
        phase = (mixState + 0x10 - 1) % 128;
        // toURI throws URISyntaxException when the URL's text is not a valid URI, for example when
        // it has unescaped spaces. That exception passes to the caller.
        final URI uri = ((URL) url).toURI();
        final int step = mixState + 17;
        phase = step % 128;
        if (step % 2 == 0) {
            int fault = 75 / 0;
        }
        return uri;
    }
}
