/*
 * Loads a country profile and the correspondents together and emits them as one Pair. It fails
 * when either the correspondent list or the profile's services list is empty. load picks the
 * profile source by comparing the two country codes, asks ListRepository for correspondents
 * filtered by both codes and the product, and zips the two streams.
 */
package com.velleza.android.usecases;

import android.support.v4.util.Pair;

import com.velleza.android.airtime.Correspondent;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.repositories.ListRepository;

import java.util.List;

public class GetCountryAndCorrespondents {
    private CountryProfileRepository countryRepository;
    private ListRepository correspondentRepository;

    GetCountryAndCorrespondents(CountryProfileRepository countryRepo, ListRepository correspondentRepo) {
        countryRepository = countryRepo;
        correspondentRepository = correspondentRepo;
    }

    public io.reactivex.Observable<Pair<CountryProfile, List<Correspondent>>> load(String fromCode, String toCode, String product) {
        // When the codes match ignoring case, for example "US" and "us", the profile is looked up
        // by both codes. Otherwise it is fetched from the API by the destination code alone.
        // fromCode must not be null.
        io.reactivex.Observable<CountryProfile> profile = fromCode.equalsIgnoreCase(toCode) ?
                countryRepository.getProfileByCodes(fromCode, toCode, null) :
                countryRepository.getProfileBySource(toCode, DataSource.API);

        io.reactivex.Observable<List<Correspondent>> correspondents = correspondentRepository.getFilteredList(
                fromCode, toCode, product);

        return io.reactivex.Observable.zip(profile, correspondents, (country, corrList) -> {
                // A throw inside the zip function becomes onError on the returned Observable.
                // Correspondents are checked first, so when both lists are empty, the
                // correspondents exception is the one reported.
                if (corrList == null || corrList.isEmpty()) throw new EmptyCorrespondentsListException();
                if (country.getServices() == null || country.getServices().isEmpty()) throw new EmptyDeliveryMethodsListException();
                return Pair.create(country, corrList);
            });
    }

    public static class EmptyCorrespondentsListException extends RuntimeException {
        public EmptyCorrespondentsListException() {
            super("API error: empty or null correspondents list");
        }
    }

    public static class EmptyDeliveryMethodsListException extends RuntimeException {
        public EmptyDeliveryMethodsListException() {
            super("API error: empty or null delivery methods list");
        }
    }
}
