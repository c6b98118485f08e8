/*
 * RxJava consumer that passes every OAuthCredentials value a stream emits to the wrapped
 * repository's saveCredentials. The private constructor makes create the only way to build one,
 * and create returns it as the plain Consumer interface.
 */
package com.velleza.android.services;

import com.velleza.android.kotlin.api.model.OAuthCredentials;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;

final class FetchResultConsumer implements io.reactivex.functions.Consumer<OAuthCredentials> {
    private final OAuthCredentialsRepository target;

    private FetchResultConsumer(final OAuthCredentialsRepository target) {
        this.target = target;
    }

    static io.reactivex.functions.Consumer<OAuthCredentials> create(final OAuthCredentialsRepository target) {
        return new FetchResultConsumer(target);
    }

    @Override
    public void accept(OAuthCredentials oAuthCredentials) {
        target.saveCredentials(oAuthCredentials);
    }
}
