/*
 * Declares the Realm accessors for a sync permission user: a String id and the single Role it
 * links to.
 */
package io.realm;

import io.realm.sync.permissions.Role;

/**
 * A String id paired with a single sync Role reference.
 */
public interface io_realm_sync_permissions_PermissionUserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String id);

    public Role realmGet$role();
    public void realmSet$role(Role role);
}
