// Stand-in for Realm Java 5.x's io.realm.annotations.PrimaryKey (see io.realm.Realm): marks the field
// insertOrUpdate matches rows on and getPrimaryKey() names.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
