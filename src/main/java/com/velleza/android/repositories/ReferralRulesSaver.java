/*
 * Adapts LocalReferralRepository.saveReferralRules into a raw Consumer for doOnNext. Each emitted
 * rules object replaces the cached one.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.ReferralRules;

import io.reactivex.functions.Consumer;

final class ReferralRulesSaver implements Consumer {
    private final LocalReferralRepository localRepository;

    private ReferralRulesSaver(LocalReferralRepository localRepository) {
        this.localRepository = localRepository;
    }

    static Consumer create(LocalReferralRepository localRepository) {
        return new ReferralRulesSaver(localRepository);
    }

    @Override
    public void accept(Object t) {
        // A value of another type throws ClassCastException, which doOnNext reports as a stream
        // error.
        localRepository.saveReferralRules((ReferralRules) t);
    }
}
