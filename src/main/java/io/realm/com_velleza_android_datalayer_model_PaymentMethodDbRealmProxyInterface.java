/*
 * Realm reads and writes a payment method's stored fields through these accessors. Alongside
 * scalar fields, it holds a list of card type strings and a list of FeeDb entries. PriceDb keeps
 * payment methods in a list.
 */
package io.realm;

import com.velleza.android.datalayer.model.FeeDb;
import com.velleza.android.datalayer.model.RealmStringDb;

/**
 * Getters are declared first, then setters. id and maximum are boxed, so both may be null.
 */
public interface com_velleza_android_datalayer_model_PaymentMethodDbRealmProxyInterface {
    Integer realmGet$id();
    /**
     * cardTypes and fees are RealmList fields, not single references.
     */
    RealmList<RealmStringDb> realmGet$cardTypes();
    /**
     * code, description, name and type are plain String fields, so any of them may be null.
     */
    String realmGet$code();
    String realmGet$description();
    RealmList<FeeDb> realmGet$fees();
    Double realmGet$maximum();
    String realmGet$name();
    String realmGet$type();
    /**
     * The setters follow the same field order as the getters above, one per field.
     */
    void realmSet$id(Integer id);
    void realmSet$cardTypes(RealmList<RealmStringDb> cardTypes);
    void realmSet$code(String code);
    void realmSet$description(String description);
    void realmSet$fees(RealmList<FeeDb> fees);
    void realmSet$maximum(Double maximum);
    void realmSet$name(String name);
    void realmSet$type(String type);
}
