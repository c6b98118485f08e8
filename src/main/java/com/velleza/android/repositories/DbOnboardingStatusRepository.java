/*
 * Caches the onboarding status in the session database as one record serialised with Gson. A read
 * parses the first stored record, and a store replaces every record with the new JSON.
 */
package com.velleza.android.repositories;

import com.google.gson.Gson;
import com.velleza.android.datalayer.model.OnboardingStatusDb;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.kotlin.api.model.OnboardingStatus;

import io.reactivex.Observable;

public class DbOnboardingStatusRepository {

    private final SessionDatabase database;
    private final Gson gson;

    public DbOnboardingStatusRepository(SessionDatabase database, Gson gson) {
        this.database = database;
        this.gson = gson;
    }

    public Observable<OnboardingStatus> getOnboardingStatus() {
        // A missing record or any parse failure ends the stream with completion and no item. A
        // failure in findFirst itself happens outside the try and surfaces as an error.
        return Observable.create(emitter -> {
            OnboardingStatusDb onboardingStatusDb =
                    database.findFirst(OnboardingStatusDb.class);
            try {
                if (onboardingStatusDb != null) {
                    OnboardingStatus content = gson.fromJson(onboardingStatusDb.getSerialisedContent(), OnboardingStatus.class);
                    emitter.onNext(content);
                }
            } catch (Exception e) {
                // Errors while reading the cached content are ignored
            }
            emitter.onComplete();
        });
    }

    public void saveOnboardingStatus(OnboardingStatus onboardingStatus) {
        // Blocks the calling thread until the write has finished.
        this.storeOnboardingStatus(onboardingStatus).blockingSubscribe();
    }

    public Observable<Boolean> storeOnboardingStatus(OnboardingStatus onboardingStatus) {
        OnboardingStatusDb onboardingStatusDb = new OnboardingStatusDb(this.gson.toJson(onboardingStatus));
        // This delete runs, blocking, as soon as the method is called and before the returned save
        // is subscribed, so the stored status is cleared even if the save never runs.
        database.deleteAll(OnboardingStatusDb.class).blockingSubscribe();
        return database.saveObject(onboardingStatusDb);
    }
}
