/*
 * Declares the Realm accessors for a transaction details record: a String id and a String details
 * text, read and written independently.
 */
package io.realm;

/**
 * Two String fields, id and details, each with its own getter and setter.
 */
public interface com_velleza_android_datalayer_model_TransactionDetailsDbRealmProxyInterface {

    public String realmGet$id();

    public void realmSet$id(String id);

    public String realmGet$details();

    public void realmSet$details(String details);
}
