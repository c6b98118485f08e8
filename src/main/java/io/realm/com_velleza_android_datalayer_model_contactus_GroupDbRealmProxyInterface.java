/*
 * Declares the Realm accessors for a contact-us group, pairing a String id with a String title.
 */
package io.realm;

/**
 * Two String fields, id and title, each with a getter and setter.
 */
public interface com_velleza_android_datalayer_model_contactus_GroupDbRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String id);

    public String realmGet$title();
    public void realmSet$title(String title);
}
