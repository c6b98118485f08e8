// Stand-in for Realm Java 5.x's io.realm.DynamicRealm (see io.realm.Realm): what a RealmMigration is given.
package io.realm;

/**
 * Offers only getSchema; Realm's DynamicRealm can also query and edit objects by class name.
 */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(Realm.Store store) {
        schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
