/*
 * Wraps an API Country as a CodedValue labelled with the country's name. Its code is the flag
 * drawable resource id found by passing the country's code to the common Country lookup.
 * fromCountries maps a list one for one, in order.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.common.model.CodedValue;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class CountryViewModel implements CodedValue {

    Country country;

    @Override
    public int getCode() {
        // The fully qualified name is needed because the imported Country here is the API model,
        // not the common Country type.
        return com.velleza.android.kotlin.common.country.Country.Companion.fromCountryCode(country.getCode()).getFlagResId();
    }

    @Override
    public String getLabel() {
        return country.getName();
    }

    public static List<CountryViewModel> fromCountries(List<Country> countries) {
        List<CountryViewModel> countryViewModels = new ArrayList<>(countries.size());
        for (Country country : countries) {
            countryViewModels.add(new CountryViewModel(country));
        }
        return countryViewModels;
    }
}
