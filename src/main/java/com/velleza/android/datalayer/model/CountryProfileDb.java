/*
 * Converts a country's profile between the API model and a form Realm can store. fromApiModel
 * flattens the API object: the nested country's code becomes the primary key, the currency lists
 * become lists of code strings, and currency pairs, services, destinations and schema fields are
 * mapped to their own Realm types. The two disclaimer links are split into plain string fields.
 * toApiModel rebuilds the API object through the private get...AsApiModel helpers, which read the
 * stored fields through the realmGet$ accessors. Empty lists do not come back the same way: some
 * return as null, others as empty collections.
 */
package com.velleza.android.datalayer.model;

import com.velleza.android.app.RealmMaps;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.Currencies;
import com.velleza.android.kotlin.api.model.Currency;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.DisclaimerLinks;
import com.velleza.android.kotlin.api.model.FieldInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.val;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CountryProfileDb extends RealmObject implements com_velleza_android_datalayer_model_CountryProfileDbRealmProxyInterface {
    /**
     * Copied from the nested country's code in fromApiModel, so each country code identifies at
     * most one stored profile.
     */
    @PrimaryKey
    private String countryCode;
    private CountryDb country;
    /**
     * Holds currency codes only; getCurrenciesAsApiModel rebuilds each Currency from its code
     * alone, so any other Currency data is not kept.
     */
    private RealmList<RealmStringDb> sendCurrencyCodes;
    private RealmList<RealmStringDb> receiveCurrencyCodes;
    private RealmList<CurrencyPairDb> currencyPairs;
    private RealmList<DeliveryMethodDb> services;
    private RealmList<CountryDb> destinations;
    /**
     * Holds the fields of the details schema, and is null when the API profile had no schema.
     */
    private RealmList<FormFieldDb> detailsSchema;
    /**
     * These two links stand in for the DisclaimerLinks object; both null means the profile had no
     * links.
     */
    private String paymentDisclaimerLink;
    private String confirmationDisclaimerLink;

    /**
     * The profile's country and currencies must be non-null, because their getters are
     * dereferenced directly. Disclaimer links are optional, and when they are absent both link
     * fields are stored as null.
     */
    public static CountryProfileDb fromApiModel(CountryProfile countryProfile) {
        return CountryProfileDb.builder()
                .countryCode(countryProfile.getCountry().getCode())
                .country(CountryDb.fromApiModel(countryProfile.getCountry()))
                .sendCurrencyCodes(getCurrencyCodesAsRealmList(countryProfile.getCurrencies().getSend()))
                .receiveCurrencyCodes(getCurrencyCodesAsRealmList(countryProfile.getCurrencies().getReceive()))
                .currencyPairs(RealmMaps.mapToRealmList(countryProfile.getCurrencies().getPairs(), CurrencyPairDb::fromApiModel))
                .services(RealmMaps.mapToRealmList(countryProfile.getServices(), DeliveryMethodDb::fromApiModel))
                .destinations(RealmMaps.mapToRealmList(countryProfile.getDestinations(), CountryDb::fromApiModel))
                .detailsSchema(getDetailsSchemaAsRealmList(countryProfile.getDetailsSchema()))
                .paymentDisclaimerLink(countryProfile.getDisclaimerLinks() != null
                        ? countryProfile.getDisclaimerLinks().getPaymentDisclaimerLink() : null)
                .confirmationDisclaimerLink(countryProfile.getDisclaimerLinks() != null
                        ? countryProfile.getDisclaimerLinks().getConfirmationDisclaimerLink() : null)
                .build();
    }

    /**
     * The country and the send, receive, pair, services and destinations lists must be set,
     * because the helpers dereference them without null checks. Example: a stored profile with no
     * receive codes, services, destinations or schema comes back with receive null, services null,
     * destinations an empty list and a DetailsSchema with no fields.
     */
    public CountryProfile toApiModel() {
        return new CountryProfile(
                this.realmGet$country().toApiModel(),
                this.getCurrenciesAsApiModel(),
                this.getServicesAsApiModel(),
                this.getDestinationsAsApiModel(),
                this.getDetailsSchemaAsApiModel(),
                this.getDisclaimerLinksAsApiModel());
    }

    /**
     * Keeps only each currency's code, wrapped in RealmStringDb so that the list can be stored.
     */
    private static RealmList<RealmStringDb> getCurrencyCodesAsRealmList(List<Currency> currencies) {
        return RealmMaps.mapToRealmList(currencies, c -> new RealmStringDb(c.getCode()));
    }

    private static RealmList<FormFieldDb> getDetailsSchemaAsRealmList(DetailsSchema detailsSchema) {
        // A null schema is stored as a null list, which getDetailsSchemaAsApiModel reads back as an
        // empty schema.
        return detailsSchema == null ? null : DeliveryMethodDb.getFieldListAsRealmList(detailsSchema.getFields());
    }

    /**
     * Rebuilds all three lists from the stored codes and pairs. An empty send list stays an empty
     * list, unlike the receive list.
     */
    private Currencies getCurrenciesAsApiModel() {
        val send = new ArrayList<Currency>();
        for (val code : (RealmList<RealmStringDb>) this.realmGet$sendCurrencyCodes()) {
            send.add(new Currency(code.getValue()));
        }

        List<Currency> receive = new ArrayList<>();
        for (val code : (RealmList<RealmStringDb>) this.realmGet$receiveCurrencyCodes()) {
            receive.add(new Currency(code.getValue()));
        }

        // an empty receive list is passed on as null
        if (receive.isEmpty()) {
            receive = null;
        }

        val pairs = new ArrayList<Currencies.CurrencyPair>();
        // Each pair is rebuilt from the same three values, in the same order, that
        // CurrencyPairDb.toApiModel passes.
        for (val pair : (RealmList<CurrencyPairDb>) this.realmGet$currencyPairs()) {
            pairs.add(new Currencies.CurrencyPair(pair.getSend(), pair.getReceive(), pair.getDefaultSendAmount()));
        }

        return new Currencies(send, receive, pairs);
    }

    /**
     * An empty services list becomes null here, while empty destinations become an empty list.
     */
    private List<DeliveryMethod> getServicesAsApiModel() {
        if (this.realmGet$services().isEmpty()) {
            return null;
        }

        val services = new ArrayList<DeliveryMethod>();
        for (val service : (RealmList<DeliveryMethodDb>) this.realmGet$services()) {
            services.add(service.toApiModel());
        }
        return services;
    }

    /**
     * Empty destinations return the immutable list from Collections.emptyList, so callers cannot
     * add to that result.
     */
    private List<Country> getDestinationsAsApiModel() {
        if (this.realmGet$destinations().isEmpty()) {
            return Collections.emptyList();
        }

        val destinations = new ArrayList<Country>();
        for (val destination : (RealmList<CountryDb>) this.realmGet$destinations()) {
            // Each destination is copied field by field: the code, name, dial code and both
            // support flags.
            destinations.add(new Country(
                    destination.getCode(),
                    destination.getName(),
                    destination.getDialCode(),
                    destination.isAirtimeSupported(),
                    destination.isMoneyTransferSupported()
            ));
        }
        return destinations;
    }

    /**
     * A null list and an empty list both give a schema with no fields, so this method never
     * returns null.
     */
    private DetailsSchema getDetailsSchemaAsApiModel() {
        if (this.realmGet$detailsSchema() == null || this.realmGet$detailsSchema().isEmpty()) {
            return new DetailsSchema(Collections.emptyList());
        }

        val fieldList = new ArrayList<FieldInfo>();
        for (val field : (RealmList<FormFieldDb>) this.realmGet$detailsSchema()) {
            fieldList.add(field.toApiModel());
        }
        return new DetailsSchema(fieldList);
    }

    private DisclaimerLinks getDisclaimerLinksAsApiModel() {
        // A DisclaimerLinks is built when at least one link is present, and the other link may
        // then be null.
        if (this.realmGet$paymentDisclaimerLink() == null && this.realmGet$confirmationDisclaimerLink() == null) {
            return null;
        }
        return new DisclaimerLinks(this.realmGet$paymentDisclaimerLink(), this.realmGet$confirmationDisclaimerLink());
    }

    // Realm proxy accessors

    @Override
    public String realmGet$confirmationDisclaimerLink() {
        // The realmGet$ and realmSet$ methods below implement the Realm proxy interface by reading
        // and writing the plain fields directly.
        return confirmationDisclaimerLink;
    }

    @Override
    public CountryDb realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public RealmList realmGet$currencyPairs() {
        return currencyPairs;
    }

    @Override
    public RealmList realmGet$destinations() {
        return destinations;
    }

    @Override
    public RealmList realmGet$detailsSchema() {
        return detailsSchema;
    }

    @Override
    public String realmGet$paymentDisclaimerLink() {
        return paymentDisclaimerLink;
    }

    @Override
    public RealmList realmGet$receiveCurrencyCodes() {
        return receiveCurrencyCodes;
    }

    @Override
    public RealmList realmGet$sendCurrencyCodes() {
        return sendCurrencyCodes;
    }

    @Override
    public RealmList realmGet$services() {
        return services;
    }

    @Override
    public void realmSet$confirmationDisclaimerLink(String confirmationDisclaimerLink) {
        this.confirmationDisclaimerLink = confirmationDisclaimerLink;
    }

    @Override
    public void realmSet$country(CountryDb country) {
        this.country = country;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The list setters take a raw RealmList, so element types are not checked when a list is
     * assigned; the readers above cast the lists back to their element types.
     */
    @Override
    public void realmSet$currencyPairs(RealmList currencyPairs) {
        this.currencyPairs = currencyPairs;
    }

    @Override
    public void realmSet$destinations(RealmList destinations) {
        this.destinations = destinations;
    }

    @Override
    public void realmSet$detailsSchema(RealmList detailsSchema) {
        this.detailsSchema = detailsSchema;
    }

    @Override
    public void realmSet$paymentDisclaimerLink(String paymentDisclaimerLink) {
        this.paymentDisclaimerLink = paymentDisclaimerLink;
    }

    @Override
    public void realmSet$receiveCurrencyCodes(RealmList receiveCurrencyCodes) {
        this.receiveCurrencyCodes = receiveCurrencyCodes;
    }

    @Override
    public void realmSet$sendCurrencyCodes(RealmList sendCurrencyCodes) {
        this.sendCurrencyCodes = sendCurrencyCodes;
    }

    @Override
    public void realmSet$services(RealmList services) {
        this.services = services;
    }
}
