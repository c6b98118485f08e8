/*
 * Immutable bundle sent back for a session: the session id, the encoded answer, and an optional
 * debug key. All three are fixed at construction.
 */
package com.welrorel.protection.model;

import com.welrorel.protection.functional.Maybe;

/**
 * An answer to the question of a session, with an optional debug key.
 */
public final class Submission {
    private final Session session;
    private final EncodedAnswer answer;
    /**
     * Holds the optional DebugKey, which is absent when no debug key is set.
     */
    private final Maybe<DebugKey> debugInfo;

    public Submission(final Session session, final EncodedAnswer answer, final Maybe<DebugKey> debugInfo) {
        this.session = session;
        this.answer = answer;
        this.debugInfo = debugInfo;
    }

    public Session getSession() {
        return session;
    }

    public EncodedAnswer getAnswer() {
        return answer;
    }

    public Maybe<DebugKey> getDebugInfo() {
        return debugInfo;
    }
}
