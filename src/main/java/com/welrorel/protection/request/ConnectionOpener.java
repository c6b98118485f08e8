/*
 * Singleton Function that casts its argument to a URL and returns HttpFetcher.openConnection for
 * it; any IOException from that call propagates out of apply.
 */
package com.welrorel.protection.request;

import com.welrorel.protection.functional.Function;

import java.io.IOException;
import java.net.URL;

final class ConnectionOpener implements Function {
    private static final ConnectionOpener INSTANCE = new ConnectionOpener();

    public static Function getInstance() {
        return INSTANCE;
    }

    private ConnectionOpener() {}

    @Override
    public Object apply(Object obj) throws IOException {
        URL url = (URL) obj;
        return HttpFetcher.openConnection( url );
    }
}
