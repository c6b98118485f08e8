/*
 * Inspects every response as it comes back up the chain. When the renewed-token header differs
 * from the stored token, it splits the header into type and value and passes them to the
 * repository. The response is then handed back unchanged.
 */
package com.velleza.android.api;

import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the stored token current: a response may carry a renewed one in "X-WR-AuthToken", written
 * like the Authorization header ("Basic abc"), and it replaces the stored token before the
 * response goes on.
 */
public class TokenRefreshInterceptor implements Interceptor {

    private final Logger logger;
    private final UserSecurityRepository repository;

    public TokenRefreshInterceptor(Logger logger, UserSecurityRepository repository) {
        this.logger = logger;
        this.repository = repository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String header = response.header("X-WR-AuthToken");
        AuthToken current = repository.getAuthToken();
        // indexOf(' ') is -1 when there is no space and 0 for a leading space; both are skipped. A
        // header equal to the stored token's getTokenHeaderString() is also skipped.
        if (header == null || header.indexOf(' ') <= 0
                || (current != null && header.equals(current.getTokenHeaderString()))) {
            return response;
        }
        int space = header.indexOf(' ');
        // For "Basic abc", space is 5, giving type "Basic" and value "abc". blockingFirst holds
        // the network thread until validateToken emits, and any RuntimeException is only logged,
        // so the response still reaches the caller.
        try {
            repository.validateToken(new AuthToken(header.substring(0, space),
                    header.substring(space + 1))).blockingFirst(false);
        } catch (RuntimeException e) {
            logger.logWarningException(e, "Could not store the renewed token");
        }
        return response;
    }
}
