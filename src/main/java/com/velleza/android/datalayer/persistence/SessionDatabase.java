/*
 * Encrypted Realm store "app.session.realm" at schema version 10, covering its own module together
 * with DomainModuleKt. It sets no migration. When the first open throws, the file is deleted and
 * created empty, so stored session data does not survive that case.
 */
package com.velleza.android.datalayer.persistence;

import android.app.Application;
import android.content.Context;

import com.velleza.android.kotlin.cache.DomainModuleKt;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.annotations.RealmModule;

import java.util.Locale;

public class SessionDatabase extends RealmDatabase {

    public SessionDatabase(Application context, Logger logger, SchedulerProvider scheduler) {
        // The name and version reach createRealm through the base constructor, which runs it
        // before this constructor returns.
        super(context, "app.session.realm", 10, logger, scheduler);
    }

    @Override
    RealmConfiguration createRealm(Context context, byte[] realmKey, String realmName, int realmVersion) {
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .modules(createDomainModule(), new DomainModuleKt())
                .name(realmName)
                .schemaVersion(realmVersion)
                .encryptionKey(realmKey)
                .build();
        try {
            // Opening and closing once checks the file against the configuration now rather than
            // at the first query.
            Realm.getInstance(realmConfiguration).close();
        } catch (Exception e) {
            logger.logWarning(String.format(Locale.getDefault(), "RealmDatabase %s v %d schema changed. Resetting database.", realmName, realmVersion));
            // Without a migration, deleting and reopening is the only recovery, and the second
            // open throws out of createRealm if it also fails.
            Realm.deleteRealm(realmConfiguration);
            Realm.getInstance(realmConfiguration).close();
        }
        return realmConfiguration;
    }

    Object createDomainModule() {
        return new SessionDomainModule();
    }

    @RealmModule
    private static class SessionDomainModule {}

}
