/*
 * Realm accessors for one country entry: its code, its name, and a primitive enabled flag that
 * cannot be null. NotificationPreferencesDb keeps these entries in its fxNotifications list.
 */
package io.realm;

/**
 * Accessor pairs of FXNotificationDb, one getter and setter per stored field.
 */
public interface com_velleza_android_datalayer_model_FXNotificationDbRealmProxyInterface {
    String realmGet$countryCode();
    void realmSet$countryCode(String countryCode);
    String realmGet$countryName();
    void realmSet$countryName(String countryName);
    boolean realmGet$enabled();
    void realmSet$enabled(boolean enabled);
}
