// Stand-in for Realm Java 5.x's io.realm.RealmSchema (see io.realm.Realm): the classes of one database,
// by simple class name.
package io.realm;

import java.util.List;

public class RealmSchema {
    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    /** Null for a class the stand-in has not met yet. */
    public RealmObjectSchema get(String className) {
        Class<?> clazz = Realm.CLASSES.get(className);
        return clazz == null ? null : new RealmObjectSchema(className, clazz);
    }

    public RealmObjectSchema create(String className) {
        // Never throws here. Realm's create throws when the class already exists.
        return new RealmObjectSchema(className, Realm.CLASSES.get(className));
    }

    public void remove(String className) {
        Class<?> clazz = Realm.CLASSES.get(className);
        List<Realm.Row> rows = clazz == null ? null : store.tables.remove(clazz);
        if (rows != null) {
            for (Realm.Row row : rows) {
                row.deleted = true;
            }
        }
    }
}
