/*
 * Lets a list of Strings be stored as RealmStringDb objects, as CountryProfileDb and
 * PaymentMethodDb do for their code lists.
 */
package io.realm;

/**
 * Wraps a single String value behind one Realm getter and setter pair.
 */
public interface com_velleza_android_datalayer_model_RealmStringDbRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
}
