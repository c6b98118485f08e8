/*
 * Commands the corridor presenter sends as the user picks a sending country, a US state where one
 * is needed, and a destination. Each selector has its own picker, show and hint calls.
 */
package com.velleza.android.calculator;

import com.velleza.android.airtime.State;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.common.navigation.BaseView;

import java.util.List;

/**
 * View of the check-rates corridor screen: sending country, US state when needed, destination.
 */
public interface SelectCountryView extends BaseView {
    void showSenderCountryPicker(List<Country> countries);

    void showSenderCountry(Country country);

    void showSenderCountryHint();

    /**
     * The state selector also has show and hide calls, so it can appear only when needed.
     */
    void showUsStatePicker(List<State> states);

    void showUsStateSelector();

    void showUsState(State state);

    void hideUsStateSelector();

    void showUsStateHint();

    void showDestinationCountryPicker(List<Country> countries);

    void enableDestinationSelector();

    void showDestinationCountry(Country country);

    void disableDestinationSelector();

    void showDestinationCountryHint();

    void enableContinue();

    void disableContinue();

    /**
     * Passes both countries on as CountryProfile objects, not the Country values the pickers show.
     */
    void continueWithCountries(CountryProfile sendCountry, CountryProfile receiveCountry);

    void finish();
}
