/*
 * Opens an encrypted Realm store named "app.domain.realm" at schema version 5 and keeps one
 * UserSecurity record that holds a PIN and an access token with its type. The base class fetches
 * the key and calls createRealm during construction. createRealm builds the configuration with the
 * step-by-step CoreMigration and, if the first open throws, deletes the file and opens it fresh.
 * The save methods return Observables that write only when subscribed, while the getters query
 * synchronously and return null when no record exists or the query throws.
 */
package com.velleza.android.datalayer.persistence;

import android.app.Application;
import android.content.Context;

import com.velleza.android.datalayer.model.UserSecurity;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;
import io.realm.annotations.RealmModule;

import java.util.Locale;

import kotlin.Unit;

public class CoreDatabase extends RealmDatabase {

    /**
     * The name and version reach createRealm through the base constructor, so raising the version
     * needs a matching step in CoreMigration.
     */
    public CoreDatabase(Application context, Logger logger, SchedulerProvider scheduler) {
        super(context, "app.domain.realm", 5, logger, scheduler);
    }

    @Override
    RealmConfiguration createRealm(Context context, byte[] realmKey, String realmName, int realmVersion) {
        // Realm must be initialised with a Context before a RealmConfiguration is built.
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .modules(createDomainModule())
                .name(realmName)
                .schemaVersion(realmVersion)
                .migration(new CoreMigration(logger))
                .encryptionKey(realmKey)
                .build();
        try {
            // Opening once and closing at once makes any migration run now, so a schema or key
            // mismatch shows up here rather than at the first query.
            Realm.getInstance(realmConfiguration).close();
        } catch (Exception e) {
            logger.logWarningException(e, String.format(Locale.getDefault(), "CoreDatabase %s v %d schema changed and Migration failed. Resetting core database.", realmName, realmVersion));
            // Deleting the file discards all stored data, including the PIN and token. The second
            // open creates an empty store at the current version; if that open throws too, the
            // exception leaves createRealm.
            Realm.deleteRealm(realmConfiguration);
            Realm.getInstance(realmConfiguration).close();
        }
        return realmConfiguration;
    }

    Object createDomainModule() {
        return new CoreDomainModule();
    }

    /**
     * Applies one step per version and increments oldVersion after each, so a store at version 1
     * passes through every later step in one call, and the early returns stop once newVersion is
     * reached. Example: from 2 to 5 it skips the first step, adds OAuthCredentialsDb (now 3),
     * removes ClientConfiguration (now 4), then adds tokenType.
     */
    static class CoreMigration implements RealmMigration {

        private final Logger logger;

        CoreMigration(Logger logger) {
            this.logger = logger;
        }

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            logger.logFormatted(String.format(Locale.getDefault(), "Upgrading database from version %d to version %d", oldVersion, newVersion));
            RealmSchema scheme = realm.getSchema();
            if (oldVersion == 1) {
                scheme.create("UserSecurity")
                        .addField("pin", String.class)
                        .addField("authToken", String.class);
                oldVersion++;
            }

            if (oldVersion == newVersion) return;

            if (oldVersion == 2) {
                scheme.create("OAuthCredentialsDb")
                        .addField("accessToken", String.class)
                        .addField("refreshToken", String.class);
                oldVersion++;
            }

            if (oldVersion == newVersion) return;

            if (oldVersion == 3) {
                scheme.remove("ClientConfiguration");
                oldVersion++;
            }

            if (oldVersion == newVersion) return;

            // The last step takes version 4 to 5 and needs no increment because no step follows
            // it.
            if (oldVersion == 4) {
                scheme.get("UserSecurity")
                        .addField("tokenType", String.class);

            }
        }
    }

    @RealmModule
    private static class CoreDomainModule {}

    /**
     * Reuses the first UserSecurity record or creates one, so repeated saves update a single
     * record; nothing is written until the Observable is subscribed.
     */
    public io.reactivex.Observable<Boolean> savePin(String pin) {
        return executeTransaction(realm -> {
            UserSecurity cachedUser = realm.where(UserSecurity.class).findFirst();
            if (cachedUser == null) {
                cachedUser = realm.createObject(UserSecurity.class);
            }
            cachedUser.setPin(pin);
            return Unit.INSTANCE;
        });
    }

    public String getPin() {
        return executeQuery(realm -> {
            UserSecurity cached = realm.where(UserSecurity.class).findFirst();
            return cached != null ? cached.getPin() : null;
        });
    }

    /**
     * A null token sets both the access token and the type to null on the record and leaves the
     * PIN as it is.
     */
    public io.reactivex.Observable<Boolean> saveToken(AuthToken token) {
        return executeTransaction(realm -> {
            UserSecurity cachedUser = realm.where(UserSecurity.class).findFirst();
            if (cachedUser == null) {
                cachedUser = realm.createObject(UserSecurity.class);
            }
            cachedUser.setAuthToken(token != null ? token.getAccessToken() : null);
            cachedUser.setTokenType(token != null ? token.getTokenType() : null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Records whose tokenType is null, such as ones saved before that field existed, are read as
     * "Basic". Example: type null and token "x" give AuthToken("Basic", "x"). Returns null when
     * there is no record or the query throws.
     */
    public AuthToken getToken() {
        return executeQuery(realm -> {
            UserSecurity cachedUser = realm.where(UserSecurity.class).findFirst();
            if (cachedUser != null) {
                String tokenType = cachedUser.getTokenType() == null
                        ? "Basic"
                        : cachedUser.getTokenType();
                return new AuthToken(tokenType, cachedUser.getAuthToken());
            }
            return null;

        });
    }


}
