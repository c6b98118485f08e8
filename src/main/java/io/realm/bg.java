package io.realm;

/**
 * Wraps a single String value behind one Realm getter and setter pair.
 */
public interface bg {
    public String realmGet$value();
    public void realmSet$value(String value);
}
