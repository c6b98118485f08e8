/*
 * Declares the Realm accessors for three confirmation flags, one each for address, date of birth
 * and phone number, each readable and settable on its own.
 */
package io.realm;

/**
 * Three primitive boolean fields, so none of them can hold null.
 */
public interface com_velleza_android_datalayer_model_contactus_ConfirmationDbRealmProxyInterface {
    public boolean realmGet$address();
    public void realmSet$address(boolean value);
    public boolean realmGet$dateOfBirth();
    public void realmSet$dateOfBirth(boolean value);
    public boolean realmGet$phoneNumber();
    public void realmSet$phoneNumber(boolean value);
}
