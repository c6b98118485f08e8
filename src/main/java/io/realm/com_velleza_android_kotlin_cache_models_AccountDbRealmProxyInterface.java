/*
 * Declares the Realm accessors for a cached account record: name parts, language, contact details,
 * country data, reference, state, gender and an activation flag. Every field is a nullable String
 * except the two primitives, countryDialCode and isActivated. No accessor depends on another.
 */
package io.realm;

/**
 * Accessor pairs for a record whose fields are mostly Strings.
 */
public interface com_velleza_android_kotlin_cache_models_AccountDbRealmProxyInterface {

    public String realmGet$id();

    public void realmSet$id(String id);

    public String realmGet$firstName();

    public void realmSet$firstName(String firstName);

    public String realmGet$middleName();

    public void realmSet$middleName(String middleName);

    public String realmGet$lastName();

    public void realmSet$lastName(String lastName);

    public String realmGet$language();

    public void realmSet$language(String language);

    public String realmGet$email();

    public void realmSet$email(String email);

    public String realmGet$mobile();

    public void realmSet$mobile(String mobile);

    public String realmGet$phone();

    public void realmSet$phone(String phone);

    /**
     * countryCode is a String while countryDialCode is an int, so a dial code keeps no leading
     * zero or plus sign; a code written as +44 is stored as 44.
     */
    public String realmGet$countryCode();

    public void realmSet$countryCode(String countryCode);

    /**
     * countryDialCode is a primitive int, so it always holds a number and can never be null.
     */
    public int realmGet$countryDialCode();

    public void realmSet$countryDialCode(int countryDialCode);

    public String realmGet$reference();

    public void realmSet$reference(String reference);

    public String realmGet$state();

    public void realmSet$state(String state);

    public String realmGet$gender();

    public void realmSet$gender(String gender);


    /**
     * The is prefix stays in the accessor name, giving realmGet$isActivated. The value is a
     * primitive boolean.
     */
    public boolean realmGet$isActivated();

    public void realmSet$isActivated(boolean isActivated);

}
