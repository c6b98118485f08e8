/*
 * Caches a Referral and a ReferralRules in SessionDatabase. Each fetch reads the first stored row
 * of its type on subscribe, emits it converted to the API model if present, and completes; neither
 * fetch uses its argument. Each save, called through ReferralSaver or ReferralRulesSaver, deletes
 * all rows of the type before storing the new one. The calling thread is blocked for both steps.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.model.ReferralDb;
import com.velleza.android.datalayer.model.ReferralRulesDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.Referral;
import com.velleza.android.kotlin.api.model.ReferralRules;
import com.velleza.android.kotlin.common.repository.LookupRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class LocalReferralRepository implements LookupRepository {

    private final SessionDatabase sessionDatabase;

    public LocalReferralRepository(SessionDatabase sessionDatabase) {
        this.sessionDatabase = sessionDatabase;
    }

    @Override
    public Observable<Referral> fetchCountry(String countryIso) {
        return Observable.create((ObservableOnSubscribe<Referral>) emitter -> {
            // The country argument is not used; the one cached row is returned.
            ReferralDb first = sessionDatabase.findFirst(ReferralDb.class);
            // An empty table completes without emitting, which leaves the remote stream to supply
            // the value.
            if (first != null) {
                emitter.onNext(first.toApiModel());
            }
            emitter.onComplete();
        });
    }

    @Override
    public Observable<ReferralRules> fetchCurrency(String currency) {
        return Observable.create((ObservableOnSubscribe<ReferralRules>) emitter -> {
            // As in fetchCountry, the argument is not used and an empty table completes without
            // emitting.
            ReferralRulesDb first = sessionDatabase.findFirst(ReferralRulesDb.class);
            if (first != null) {
                emitter.onNext(first.toApiModel());
            }
            emitter.onComplete();
        });
    }

    void saveReferral(Referral referral) {
        ReferralDb referrals = ReferralDb.fromApiModel(referral);
        // Clears the older row first, so the one that fetchCountry reads is the newest; blocks
        // until done.
        sessionDatabase.deleteAll(ReferralDb.class).blockingSubscribe();
        sessionDatabase.saveObject(referrals).blockingSubscribe();
    }

    void saveReferralRules(ReferralRules referralRules) {
        ReferralRulesDb rulesDb = ReferralRulesDb.fromApiModel(referralRules);
        // Uses the same delete-then-save order as saveReferral, so findFirst in fetchCurrency
        // reads the rules just saved.
        sessionDatabase.deleteAll(ReferralRulesDb.class).blockingSubscribe();
        sessionDatabase.saveObject(rulesDb).blockingSubscribe();
    }
}
