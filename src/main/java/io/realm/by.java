package io.realm;

import io.realm.sync.permissions.PermissionUser;

/**
 * members is a RealmList of PermissionUser, kept alongside a String name.
 */
public interface by {

    public RealmList<PermissionUser> realmGet$members();
    public void realmSet$members(RealmList<PermissionUser> members);

    public String realmGet$name();
    public void realmSet$name(String name);
}
