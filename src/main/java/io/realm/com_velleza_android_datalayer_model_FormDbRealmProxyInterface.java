/*
 * Realm accessors for a form stored by its id, with its whole content held as one JSON payload
 * String.
 */
package io.realm;

/**
 * Accessor pairs of FormDb, one getter and setter per stored field.
 */
public interface com_velleza_android_datalayer_model_FormDbRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$jsonPayload();
    void realmSet$jsonPayload(String jsonPayload);
}
