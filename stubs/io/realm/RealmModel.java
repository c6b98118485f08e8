// Stand-in for Realm Java 5.x's io.realm.RealmModel (see io.realm.Realm): the marker of a stored model class.
package io.realm;

public interface RealmModel {
}
