// Stand-in for Realm Java 5.x's io.realm.RealmObject (see io.realm.Realm): the base class of the app's models.
package io.realm;

/**
 * Has none of Realm's RealmObject methods, such as isValid, isManaged or deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {
}
