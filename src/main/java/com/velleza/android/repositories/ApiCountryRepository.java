/*
 * Serves country data straight from ApiService as the network-backed CountryProfileRepository,
 * which CachedCountryRepository pairs with a database copy. Most methods return the API observable
 * unchanged. getProfile and getProfileBySource instead hand their stream to the caller's
 * DataSource through filterByRule, tagged with DataSource.API. getProfileBySource also cleans the
 * profile's delivery methods before emitting it.
 */
package com.velleza.android.repositories;

import com.velleza.android.airtime.State;
import com.velleza.android.api.ApiService;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class ApiCountryRepository implements CountryProfileRepository {

    private ApiService api;

    public ApiCountryRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<List<Country>> getProfiles() {
        return this.api.getCountries();
    }

    @Override
    public Observable<Country> getProfile(DataSource source) {
        return source.filterByRule(this.api.getCountry(), DataSource.API);
    }


    @Override
    public Observable<List<State>> getDetails(String country) {
        return this.api.getStates(country);
    }

    @Override
    public Observable<CountryProfile> getProfileBySource(String countryCode, DataSource source) {
        // Delivery methods without a name are dropped before the profile is emitted
        Observable<CountryProfile> profileI = this.api.getCountryProfile(countryCode).map(profile -> {
            // Replacing a null services list with an empty one lets the flattening step below run
            // without a null check.
            if (profile.getServices() == null) {
                profile.setServices(new ArrayList<DeliveryMethod>());
            }
            return profile;
        }).filter((CountryProfile profile) -> profile != null).flatMap((CountryProfile profile) -> {
            // The services list is flattened into single items and blank names are filtered out.
            // toList gathers the rest, ServicesAssigner writes that list back onto the same
            // profile, and flatMapObservable re-emits the profile. For services named "Bank", ""
            // and "Cash", the profile keeps only Bank and Cash. An empty list still yields the
            // profile, with no services.
            return Observable.just(profile.getServices()).concatMap((Iterable<DeliveryMethod> deliveryMethods) -> {
                return Observable.fromIterable(deliveryMethods);
            }).filter((DeliveryMethod deliveryMethod) -> {
                return !MoneyFormatter.isBlank(deliveryMethod.getName());
            }).toList().doOnSuccess(ServicesAssigner.create(profile)).flatMapObservable((List<DeliveryMethod> services) -> {
                return Observable.just(profile);
            });
        });
        return source.filterByRule(profileI, DataSource.API);
    }

    @Override
    public Observable<CountryProfile> getProfileByCode(String countryCode) {
        return this.api.getCountryProfileByCode(countryCode);
    }

    @Override
    public Observable<CountryProfile> getProfileByCodes(String countryCode, String destinationCountryCode, String productCode) {
        return this.api.getCountryProfileByCodes(countryCode, destinationCountryCode, productCode);
    }
}
