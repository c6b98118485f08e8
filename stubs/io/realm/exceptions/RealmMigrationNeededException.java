// Stand-in for Realm Java 5.x's io.realm.exceptions.RealmMigrationNeededException (see io.realm.Realm):
// a newer schema version was asked for and no migration is set.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String path, String message) {
        // Appends the path to the message and has no getPath, unlike Realm's exception.
        super(message + " (" + path + ")");
    }
}
