/*
 * Realm accessors for a markup span. All four getters are declared before their setters.
 */
package io.realm;

/**
 * Accessor pairs for the String url and type fields and the primitive int start and end fields.
 */
public interface com_velleza_android_datalayer_model_MarkupDbRealmProxyInterface {
    String realmGet$url();
    String realmGet$type();
    int realmGet$start();
    int realmGet$end();
    void realmSet$url(String url);
    void realmSet$type(String type);
    void realmSet$start(int start);
    void realmSet$end(int end);
}
