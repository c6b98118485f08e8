/*
 * Realm reads and writes a country profile's stored fields through these accessor pairs. Besides
 * plain strings, the profile links one CountryDb and holds several RealmLists: currency codes,
 * currency pairs, delivery methods, destination countries and form fields. Every list setter
 * replaces the whole list.
 */
package io.realm;

import com.velleza.android.datalayer.model.CountryDb;
import com.velleza.android.datalayer.model.CurrencyPairDb;
import com.velleza.android.datalayer.model.DeliveryMethodDb;
import com.velleza.android.datalayer.model.FormFieldDb;
import com.velleza.android.datalayer.model.RealmStringDb;

/**
 * Accessor pairs of CountryProfileDb, one getter and setter per stored field.
 */
public interface com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface {
    String realmGet$countryCode();
    void realmSet$countryCode(String countryCode);
    /**
     * country is a single linked object. The currency codes below are lists of RealmStringDb, each
     * wrapping one String.
     */
    CountryDb realmGet$country();
    void realmSet$country(CountryDb country);
    RealmList<RealmStringDb> realmGet$sendCurrencyCodes();
    void realmSet$sendCurrencyCodes(RealmList<RealmStringDb> sendCurrencyCodes);
    RealmList<RealmStringDb> realmGet$receiveCurrencyCodes();
    void realmSet$receiveCurrencyCodes(RealmList<RealmStringDb> receiveCurrencyCodes);
    RealmList<CurrencyPairDb> realmGet$currencyPairs();
    void realmSet$currencyPairs(RealmList<CurrencyPairDb> currencyPairs);
    RealmList<DeliveryMethodDb> realmGet$services();
    void realmSet$services(RealmList<DeliveryMethodDb> services);
    /**
     * destinations uses CountryDb, the same type as country, but as a list.
     */
    RealmList<CountryDb> realmGet$destinations();
    void realmSet$destinations(RealmList<CountryDb> destinations);
    /**
     * detailsSchema holds FormFieldDb entries, the same type that DeliveryMethodDb uses for
     * preRequisites.
     */
    RealmList<FormFieldDb> realmGet$detailsSchema();
    void realmSet$detailsSchema(RealmList<FormFieldDb> detailsSchema);
    /**
     * Both disclaimer links are plain String fields, so either may be null.
     */
    String realmGet$paymentDisclaimerLink();
    void realmSet$paymentDisclaimerLink(String paymentDisclaimerLink);
    String realmGet$confirmationDisclaimerLink();
    void realmSet$confirmationDisclaimerLink(String confirmationDisclaimerLink);
}
