/*
 * Presenter for the destination-country screen of a new transaction. loadCountries stores the
 * calculator defaults and callback in the serializable state. It builds the alphabetised
 * destination list and the recently searched countries and sends both to the view, closing the
 * screen with an error when the user or the destinations are missing. selectCountry is meant to
 * follow loadCountries: it records the choice as a recent search and opens the money or airtime
 * calculator from what loadCountries left in the state. The user, error handling and tracking come
 * from inherited fields.
 */
package com.velleza.android.presenters;

import com.velleza.android.errors.BadUserCountryWhenStartingNewTransactionException;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CoreCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.repositories.RecentSearchesRepository;
import com.velleza.android.ui.viewmodel.CountryViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Presenter for picking a destination country; the state is kept through StateStore so the
 * calculator choice survives recreation.
 */
public class NewTransactionCountrySelectorPresenter extends BasePresenter<NewTransactionCountrySelectorPresenter.SelectCountryView> implements StateStore<NewTransactionCountrySelectorPresenter.SelectCountryState> {
    /**
     * Source and sink of recent-search codes: read in loadCountries, appended to in selectCountry.
     */
    private final RecentSearchesRepository countryRepository;
    /**
     * The Lombok accessors satisfy StateStore, so the state object can be replaced from outside;
     * selectCountry reads whichever object is current.
     */
    @Getter @Setter private SelectCountryState state;

    NewTransactionCountrySelectorPresenter(final RecentSearchesRepository countryRepository){
        this.countryRepository = countryRepository;
        // A fresh state has all three fields null until loadCountries fills them.
        state = new SelectCountryState();
        setScreenTrackingParams(ScreenCategory.CALCULATION_PROCESS, "/calculation-process/select-country");
    }

    /**
     * Exactly one of origin and calculationType is expected to be set: selectCountry opens the
     * money calculator when origin is non-null, otherwise the airtime calculator.
     */
    public void loadCountries(final CalculatorConfiguration.CalculatorDefaults origin,
                              final AirtimeCalculatorConfiguration.AirtimeDefaults calculationType,
                              final LockedCalculatorOptions callback,
                              boolean addUserCountry){
        // Each call overwrites all three fields, nulls included, so the last loadCountries call
        // decides which calculator selectCountry opens.
        state.origin = origin;
        state.calculationType = calculationType;
        state.journeyCallback = callback;

        // Without a user or a destination list there is nothing to choose from, so the error is
        // reported and the screen closes instead of showing an empty list.
        if(userRepository.getUser() == null || userRepository.getUser().getDestinations() == null){
            errorPresenter.handleErrorWithFlag(new BadUserCountryWhenStartingNewTransactionException(), true);
            getView().finish();
            return;
        }

        // The user's own country is not checked against this list, so with addUserCountry set and
        // that country already a destination, it appears twice.
        List<CountryViewModel> allCountries = CountryViewModel.fromCountries(userRepository.getUser().getDestinations());

        // The user's own country is appended before sorting, so it appears at its alphabetical
        // place rather than at the end.
        if(addUserCountry)
            allCountries.add(new CountryViewModel(userRepository.getUser().getCountry()));

        // Sorting by name compares strings case-sensitively, so names differing only in
        // capitalisation order uppercase first.
        Collections.sort(allCountries, (CountryViewModel o1, CountryViewModel o2) -> o1.getLabel().compareTo(o2.getLabel()));


        // Recent codes are matched against allCountries, so with addUserCountry set, the user's
        // own country can also appear as a recent entry.
        List<String> searches = countryRepository.getRecentSearches();


        // Keep the order of the recent searches, skipping codes that are no longer available
        List<CountryViewModel> recentCountries = new ArrayList<>();
        // Example: for searches [FR, XX, DE] where XX is not a current destination,
        // recentCountries becomes [FR, DE], in search order rather than alphabetical order.
        for(String search : searches) {
            // A code that appears twice in the recent searches yields the same country twice;
            // codes outside the current list are dropped.
            CountryViewModel recentCountry = CollectionUtils.find(allCountries, model -> model.getCountry().getCode().equals(search));
            if(recentCountry != null)
                recentCountries.add(recentCountry);
        }

        getView().showCountries(recentCountries, allCountries);
    }

    /**
     * The choice is recorded as a recent search before the user check, so it is saved even when no
     * calculator opens.
     */
    public void selectCountry(String selectedCountryCode, boolean isSearchEnabled){
        // Tracking is the first step, so it is recorded even when there is no user.
        eventTrackingService.trackCountryListSearch(isSearchEnabled);

        countryRepository.addRecentSearch(selectedCountryCode);

        CountryProfile country = userRepository.getUser();

        // With no user there is no configuration to build and the screen stays as it is.
        if(country == null)
            return;

        // The configuration combines the current user profile with the chosen code; both
        // calculator branches wrap this same object.
        CoreCalculatorConfiguration configuration = new CoreCalculatorConfiguration(country, selectedCountryCode);

        // Only origin is tested. When loadCountries has not run, or set origin to null, the
        // airtime branch runs, even with a null calculationType.
        if(state.origin != null){
            CalculatorConfiguration calculatorConfiguration = new CalculatorConfiguration(configuration, state.origin, state.journeyCallback);
            getView().showCalculator(calculatorConfiguration);
        }
        else{
            AirtimeCalculatorConfiguration airtimeConfiguration = new AirtimeCalculatorConfiguration(configuration, state.calculationType, state.journeyCallback);
            getView().showAirtimeCalculator(airtimeConfiguration);
        }
    }

    /**
     * Implemented by the screen; finish is what loadCountries calls after reporting a missing user
     * or destination list.
     */
    public interface SelectCountryView extends BaseView {
        void showCalculator(CalculatorConfiguration configuration);
        void showAirtimeCalculator(AirtimeCalculatorConfiguration configuration);
        void showCountries(List<CountryViewModel> recentCountries, List<CountryViewModel> allCountries);
        void finish();
    }

    @NoArgsConstructor
    static class SelectCountryState implements Serializable {

        /**
         * The fields are package-private and written directly by the presenter. For Java
         * serialisation of this state to succeed, the values held here must themselves be
         * serializable.
         */
        CalculatorConfiguration.CalculatorDefaults origin;
        AirtimeCalculatorConfiguration.AirtimeDefaults calculationType;
        LockedCalculatorOptions journeyCallback;

    }

}
