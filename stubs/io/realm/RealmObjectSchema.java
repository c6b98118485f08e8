// Stand-in for Realm Java 5.x's io.realm.RealmObjectSchema (see io.realm.Realm): one class of a schema.
package io.realm;

import java.lang.reflect.Field;

public class RealmObjectSchema {
    private final String className;
    private final Class<?> clazz;

    RealmObjectSchema(String className, Class<?> clazz) {
        this.className = className;
        this.clazz = clazz;
    }

    /** The stand-in's columns are the model class's fields, so a migration's new field needs no work here. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        // Both arguments are ignored, so a duplicate field name or an unsupported type does not
        // throw here. Realm throws IllegalArgumentException for either.
        return this;
    }

    public String getPrimaryKey() {
        Field key = clazz == null ? null : Realm.primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        return key.getName();
    }
}
