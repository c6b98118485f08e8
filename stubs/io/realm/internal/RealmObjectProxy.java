// Stand-in for Realm Java 5.x's io.realm.internal.RealmObjectProxy (see io.realm.Realm): the interface of
// Realm's generated managed subclasses. The stand-in makes none, so models never are one.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
