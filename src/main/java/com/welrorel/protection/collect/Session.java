/*
 * Hands each token response to a store callback. If the server sent debug information, it then
 * logs that together with the expiry of the token in hand.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.model.Challenge;

/**
 * The client's side of a token session: keeps the last token response (sent back as old_token on
 * the next fetch) and logs the server's debug information.
 */
public final class Session {
    private final Consumer<Challenge> store;
    private final Consumer<String> log;

    public Session(final Consumer<Challenge> store, final Consumer<String> log) {
        this.store = store;
        this.log = log;
    }

    public void handleChallenge(final TimedValue token, final Challenge response) {
        // The response is stored before anything is logged, so it is kept even if the log consumer
        // throws.
        store.accept(response);
        // Nothing is logged when debug information is absent.
        response.getDebugInformation().ifPresent(info -> log.accept("token until " + token.getExpiry() + ": " + info.getInfo()));
    }
}
