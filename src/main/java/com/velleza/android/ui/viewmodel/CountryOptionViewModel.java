/*
 * Wraps a country Option as a CodedValue whose label is the option's label and whose code is a
 * flag drawable resource id. fromCountryOptions wraps each option in order.
 */
package com.velleza.android.ui.viewmodel;

import com.velleza.android.kotlin.api.model.Option;
import com.velleza.android.kotlin.common.model.CodedValue;
import com.velleza.android.kotlin.common.country.Country;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class CountryOptionViewModel implements CodedValue {

    Option countryOption;

    @Override
    public int getCode() {
        // The option's id is treated as a country code; the lookup runs on every call and the
        // result is not cached.
        return Country.Companion.fromCountryCode(countryOption.getId()).getFlagResId();
    }

    @Override
    public String getLabel() {
        return countryOption.getLabel();
    }

    public static List<CountryOptionViewModel> fromCountryOptions(List<Option> optionList) {
        List<CountryOptionViewModel> viewModels = new ArrayList<>(optionList.size());
        for (Option option : optionList) {
            viewModels.add(new CountryOptionViewModel(option));
        }
        return viewModels;
    }
}
