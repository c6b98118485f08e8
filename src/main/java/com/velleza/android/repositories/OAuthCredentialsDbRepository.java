/*
 * Stores OAuth credentials in the core database as one record and converts between the database
 * model and the API model.
 */
package com.velleza.android.repositories;

import com.velleza.android.datalayer.model.OAuthCredentialsDb;
import com.velleza.android.datalayer.persistence.CoreDatabase;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;

import io.reactivex.Observable;

public class OAuthCredentialsDbRepository implements OAuthCredentialsRepository {

    private final CoreDatabase database;

    public OAuthCredentialsDbRepository(CoreDatabase database) {
        this.database = database;
    }

    @Override
    public com.velleza.android.kotlin.api.model.OAuthCredentials getCredentials() {
        // Returns null when nothing is stored.
        OAuthCredentialsDb dept = database.findFirst(OAuthCredentialsDb.class);
        return dept != null ? dept.toApiModel() : null;
    }

    @Override
    public void saveCredentials(com.velleza.android.kotlin.api.model.OAuthCredentials credentials) {
        OAuthCredentialsDb dept = OAuthCredentialsDb.fromApiModel(credentials);
        // Both steps block, so on return the old record is gone and the new one is written. The
        // conversion runs first, so if it fails the stored credentials are left as they were.
        database.deleteAll(OAuthCredentialsDb.class).blockingSubscribe();
        database.saveObject(dept).blockingSubscribe();
    }

    @Override
    public Observable<Boolean> refreshCredentials() {
        // Only clears the stored credentials, and only once the returned Observable is subscribed.
        return database.deleteAll(OAuthCredentialsDb.class);
    }
}
