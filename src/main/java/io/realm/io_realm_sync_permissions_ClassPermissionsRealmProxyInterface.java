/*
 * Declares the Realm accessors for a sync class permission entry: a class name as a String and the
 * RealmList of Permission objects that go with it.
 */
package io.realm;

import io.realm.sync.permissions.Permission;

/**
 * A String name plus a RealmList of sync Permission entries.
 */
public interface io_realm_sync_permissions_ClassPermissionsRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String name);

    public RealmList<Permission> realmGet$permissions();
    public void realmSet$permissions(RealmList<Permission> permissions);
}
