/*
 * Realm accessors for a send and receive currency pair. defaultSendAmount is a boxed Double, so it
 * may be null.
 */
package io.realm;

/**
 * Accessor pairs of CurrencyPairDb, one getter and setter per stored field.
 */
public interface com_velleza_android_datalayer_model_CurrencyPairDbRealmProxyInterface {
    String realmGet$send();
    void realmSet$send(String send);
    String realmGet$receive();
    void realmSet$receive(String receive);
    Double realmGet$defaultSendAmount();
    void realmSet$defaultSendAmount(Double defaultSendAmount);
}
