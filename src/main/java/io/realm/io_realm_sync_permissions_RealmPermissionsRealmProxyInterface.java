/*
 * Declares the Realm accessors for a sync permissions record: an int id and a RealmList of
 * Permission objects, each with its own getter and setter.
 */
package io.realm;

import io.realm.sync.permissions.Permission;

/**
 * The id is a primitive int here, unlike the String ids elsewhere. Permissions are kept in a
 * RealmList.
 */
public interface io_realm_sync_permissions_RealmPermissionsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int id);

    public RealmList<Permission> realmGet$permissions();
    public void realmSet$permissions(RealmList<Permission> permissions);
}
