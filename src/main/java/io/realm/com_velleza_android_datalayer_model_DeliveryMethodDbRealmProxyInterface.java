/*
 * Realm reads and writes a delivery method's stored fields through these pairs. There are a code,
 * name and description, a list of prerequisite form fields, and three texts used when a
 * correspondent is selected. CountryProfileDb keeps these as its services list.
 */
package io.realm;

import com.velleza.android.datalayer.model.FormFieldDb;

/**
 * Accessor pairs of DeliveryMethodDb, one getter and setter per stored field.
 */
public interface com_velleza_android_datalayer_model_DeliveryMethodDbRealmProxyInterface {
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$description();
    void realmSet$description(String description);
    /**
     * preRequisites is a list of FormFieldDb, the same type CountryProfileDb uses for
     * detailsSchema.
     */
    RealmList<FormFieldDb> realmGet$preRequisites();
    void realmSet$preRequisites(RealmList<FormFieldDb> preRequisites);
    /**
     * The prompt, title and label for correspondent selection are three separate String fields.
     */
    String realmGet$correspondentSelectionPrompt();
    void realmSet$correspondentSelectionPrompt(String correspondentSelectionPrompt);
    String realmGet$correspondentSelectionTitle();
    void realmSet$correspondentSelectionTitle(String correspondentSelectionTitle);
    String realmGet$correspondentSelectionLabel();
    void realmSet$correspondentSelectionLabel(String correspondentSelectionLabel);
}
