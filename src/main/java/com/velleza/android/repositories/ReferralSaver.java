/*
 * Adapts LocalReferralRepository.saveReferral into a raw Consumer for doOnNext. Each emitted
 * Referral replaces the cached row.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.Referral;

import io.reactivex.functions.Consumer;

final class ReferralSaver implements Consumer {
    private final LocalReferralRepository localRepository;

    private ReferralSaver(LocalReferralRepository localRepository) {
        this.localRepository = localRepository;
    }

    static Consumer create(LocalReferralRepository localRepository) {
        return new ReferralSaver(localRepository);
    }

    @Override
    public void accept(Object t) {
        // The cast fails with ClassCastException for any value that is not a Referral.
        localRepository.saveReferral((Referral) t);
    }
}
