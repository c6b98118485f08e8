/*
 * Declares the Realm accessors for a sync role: its String name and a RealmList of PermissionUser
 * members, each of which links back to a single Role.
 */
package io.realm;

import io.realm.sync.permissions.PermissionUser;

/**
 * members is a RealmList of PermissionUser, kept alongside a String name.
 */
public interface io_realm_sync_permissions_RoleRealmProxyInterface {

    public RealmList<PermissionUser> realmGet$members();
    public void realmSet$members(RealmList<PermissionUser> members);

    public String realmGet$name();
    public void realmSet$name(String name);
}
