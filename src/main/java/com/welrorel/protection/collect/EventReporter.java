/*
 * Binds a session to a timed event, so each Challenge passed to accept is forwarded to
 * Session.handleChallenge together with that same event. Both fields are final, so one reporter
 * can handle several challenges, each paired with the fixed event.
 */
package com.welrorel.protection.collect;

import com.welrorel.protection.auth.TimedValue;
import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.model.Challenge;

final class EventReporter
        implements Consumer<Challenge> {
    private final Session session;
    private final TimedValue event;

    private EventReporter(final Session session, final TimedValue event) {
        this.session = session;
        this.event = event;
    }

    public static Consumer<Challenge> create(final Session session,
                                             final TimedValue event) {
        return new EventReporter(session, event);
    }

    @Override
    public void accept(final Challenge response) {
        session.handleChallenge(event, response);
    }
}
