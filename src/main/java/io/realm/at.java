package io.realm;

/**
 * Accessor pairs of FXNotificationDb, one getter and setter per stored field.
 */
public interface at {
    String realmGet$countryCode();
    void realmSet$countryCode(String countryCode);
    String realmGet$countryName();
    void realmSet$countryName(String countryName);
    boolean realmGet$enabled();
    void realmSet$enabled(boolean enabled);
}
