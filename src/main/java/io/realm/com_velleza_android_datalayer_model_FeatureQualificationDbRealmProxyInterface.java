/*
 * Realm accessors for a named feature and its primitive qualified flag, which is never null.
 */
package io.realm;

/**
 * Accessor pairs of FeatureQualificationDb, one getter and setter per stored field.
 */
public interface com_velleza_android_datalayer_model_FeatureQualificationDbRealmProxyInterface {
    String realmGet$name();
    void realmSet$name(String name);
    boolean realmGet$qualified();
    void realmSet$qualified(boolean qualified);
}
