// Stand-in for Realm Java 5.x's io.realm.RealmMigration (see io.realm.Realm).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
