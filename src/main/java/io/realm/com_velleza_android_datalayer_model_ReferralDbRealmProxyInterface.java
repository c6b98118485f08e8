/*
 * Declares the Realm accessors for a referral record that holds only a String code.
 */
package io.realm;

/**
 * Single String code field, exposed through one Realm getter and setter pair.
 */
public interface com_velleza_android_datalayer_model_ReferralDbRealmProxyInterface {
    String realmGet$code();
    void realmSet$code(String code);
}
