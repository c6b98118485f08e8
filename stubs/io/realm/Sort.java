// Stand-in for Realm Java 5.x's io.realm.Sort (see io.realm.Realm).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
