package com.welrorel.protection.adapters;

import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.model.Challenge;

/**
 * Passes a received challenge to a {@link ChallengeFetcher}.
 *
 * @see ChallengeFetcher#handleChallenge(ChallengeFetcher, Challenge)
 */
final class ModelSink implements Consumer<Challenge> {

    /**
     * The fetcher that every accepted challenge is handed to; fixed for the adapter's lifetime.
     */
    private final ChallengeFetcher mapper;

    private ModelSink(ChallengeFetcher mapper) {
        this.mapper = mapper;
    }

    /**
     * Creates an adapter bound to the given fetcher.
     *
     * @param mapper the fetcher that receives the challenge
     * @see ChallengeFetcher#handleChallenge(ChallengeFetcher, Challenge)
     */
    public static Consumer<Challenge> create(ChallengeFetcher mapper) {
        Consumer<Challenge> consumer;
        // A fresh adapter per fetcher, since each instance is bound to one.
        consumer = new ModelSink(mapper);
        return consumer;
    }

    @Override
    public void accept(Challenge challenge) {
        // Side effects on the fetcher happen in handleChallenge; this method returns nothing.
        ChallengeFetcher.handleChallenge(mapper, challenge);
    }
}
