package io.realm;

/**
 * Single String code field, exposed through one Realm getter and setter pair.
 */
public interface bi {
    String realmGet$code();
    void realmSet$code(String code);
}
