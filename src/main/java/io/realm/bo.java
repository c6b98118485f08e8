package io.realm;

/**
 * Three primitive boolean fields, so none of them can hold null.
 */
public interface bo {
    public boolean realmGet$address();
    public void realmSet$address(boolean value);
    public boolean realmGet$dateOfBirth();
    public void realmSet$dateOfBirth(boolean value);
    public boolean realmGet$phoneNumber();
    public void realmSet$phoneNumber(boolean value);
}
