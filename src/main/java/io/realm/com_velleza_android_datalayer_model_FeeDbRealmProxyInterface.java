/*
 * Realm accessors for a fee with a boxed Double amount, which may be null, and a description.
 * PaymentMethodDb keeps a list of these.
 */
package io.realm;

/**
 * Accessor pairs of FeeDb, one getter and setter per stored field.
 */
public interface com_velleza_android_datalayer_model_FeeDbRealmProxyInterface {
    Double realmGet$amount();
    void realmSet$amount(Double amount);
    String realmGet$description();
    void realmSet$description(String description);
}
