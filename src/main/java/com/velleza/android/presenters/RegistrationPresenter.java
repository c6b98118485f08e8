/*
 * Runs the sign-up screen. It loads and caches the country list, keeps the chosen country and, for
 * the US only, the chosen state, and shows that country's terms and privacy links. The country can
 * come from the picker or from the phone prefix the user types; the prefix path falls back to a
 * stored or fetched profile. submit validates the form, updates the user, then signs in with a
 * Basic token built from the credentials and opens PIN setup. The loading view shown when the
 * update starts stays up until the sign-in step hides it. All selections live in a serializable
 * state exposed through StateStore.
 */
package com.velleza.android.presenters;

import com.velleza.android.R;
import com.velleza.android.airtime.PhonePrefixMatch;
import com.velleza.android.airtime.State;
import com.velleza.android.errors.ErrorMarker;
import com.velleza.android.services.PayloadEncryptor;
import com.velleza.android.services.TransferLoader;
import com.velleza.android.kotlin.api.HttpErrorsKt;
import com.velleza.android.kotlin.api.model.Account;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.RegistrationProfile;
import com.velleza.android.kotlin.api.source.DataSource;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.StateStore;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.HelpUrls;
import com.velleza.android.kotlin.common.util.RxFunctions;
import com.velleza.android.kotlin.common.util.StringUtils;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.ui.viewmodel.RegistrationViewModel;
import com.velleza.android.usecases.ProfileValidator;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class RegistrationPresenter extends BasePresenter<RegistrationPresenter.RegistrationView>
        implements StateStore<RegistrationPresenter.RegistrationState> {

    /**
     * Builds the token from email and password; its static digestHex turns the password into the
     * hex string passed to PIN setup.
     */
    private final PayloadEncryptor session;
    /**
     * Source of the country list, the US states and the fallback country profile.
     */
    private final CountryProfileRepository countryRepository;
    /**
     * Validates the new token. When sign-in fails, it is also asked whether the device is secure.
     */
    private final UserSecurityRepository tracker;
    /**
     * Loads the account once the token is accepted.
     */
    private final TransferLoader apiClient;
    private final ProfileValidator registrationValidator;
    /**
     * Maps a country code to its terms and privacy URLs.
     */
    private HelpUrls countryDisplay;

    /**
     * The Lombok getter and setter let StateStore swap in a saved state.
     */
    @Getter @Setter RegistrationState state;

    RegistrationPresenter(PayloadEncryptor session,
            CountryProfileRepository countryRepository,
            UserSecurityRepository tracker,
            TransferLoader apiClient,
            ProfileValidator registrationValidator,
            HelpUrls countryDisplay) {
        this.session = session;
        this.countryRepository = countryRepository;
        this.tracker = tracker;
        this.apiClient = apiClient;
        this.registrationValidator = registrationValidator;
        this.countryDisplay = countryDisplay;
        state = new RegistrationState();
    }

    /**
     * Only records the entry screen; countries are loaded from sendScreenView.
     */
    @Override public void onStart() {
        screenViewService.trackEntryScreen("register");
    }

    /**
     * Loads countries when none are cached, then redraws from state. With no selected country, the
     * URL lookups receive an empty code. The state row is shown only when the selected code is
     * exactly "US".
     */
    public void sendScreenView() {

        if (state.countries == null) {
            loadCountries();
        }

        String termsUrl = countryDisplay.termsAndConditionsUrlFor(state.selectedCountry != null
                ? state.selectedCountry.getCode()
                : "");
        String privacyUrl = countryDisplay.privacyUrlFor(state.selectedCountry != null
                ? state.selectedCountry.getCode()
                : "");
        getView().showCountryDetails(termsUrl, privacyUrl, state.isJapan);

        if (state.selectedCountry != null) {
            getView().showCountry(state.selectedCountry);

            if (state.selectedCountry.getCode().equals("US")) {
                getView().showState(state.selectedState);
            }
        }
    }

    /**
     * Clears earlier field errors, then resolves the code against the cached country list.
     */
    public void selectCountry(String countryCode) {
        getView().clearErrors();
        applyCountry(Country.findByCountryCode(countryCode, state.countries));
    }

    /**
     * Every country selection ends here, whether it comes from the picker, the prefix or the
     * fallback profile.
     */
    private void applyCountry(Country country) {
        state.selectedCountry = country;
        getView().showCountry(state.selectedCountry);

        // Reset or load states if current country is USA
        String code = country.getCode();
        // Case-insensitive. Choosing the US empties the shown state and loads the states. Any
        // other country hides the selector and drops a previous state, so submit sends no state
        // code.
        if ("US".equalsIgnoreCase(code)) {
            getView().showState(null);
            loadStates();
        } else {
            getView().hideStateSelector();
            state.selectedState = null;
        }

        // Look up the country's terms and privacy URLs
        String termsUrl = countryDisplay.termsAndConditionsUrlFor(code);
        String privacyUrl = countryDisplay.privacyUrlFor(code);

        // Show the country details
        state.isJapan = isJapan(code);
        getView().showCountryDetails(termsUrl, privacyUrl, state.isJapan);
    }

    private boolean isJapan(String countryCode) {
        return "JP".equalsIgnoreCase(countryCode);
    }

    /**
     * The lookup uses the cached states list, so loadStates must have filled it first.
     */
    public void selectState(String stateCode) {
        state.selectedState = State.findStateByStateCode(stateCode, state.states);
        getView().showState(state.selectedState);
    }

    /** Loads the countries and then finally triggers the country picker. */
    private void loadCountries() {
        // Results arrive on the main thread. Success caches the list and opens the picker; failure
        // goes to the error presenter through LoadCountriesErrorConsumer.
        Disposable subscriber =
                countryRepository.getProfiles()
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe(ignored -> loadingView.showLoading())
                        .doFinally(() -> loadingView.hideLoading())
                        .subscribe(countries -> {
                            state.countries = countries;
                            getView().showCountryPicker();
                        }, LoadCountriesErrorConsumer.create(errorPresenter));
        addDisposable(subscriber);
    }

    /**
     * Shows cached states without a request; otherwise fetches the US details, caches them and
     * shows them.
     */
    private void loadStates() {
        if (state.states != null) {
            getView().showStates(state.states);
            return;
        }

        Disposable subscriber =
                countryRepository.getDetails("US")
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe(ignored -> loadingView.showLoading())
                        .doFinally(HideStatesProgressAction.create(loadingView))
                        .subscribe(states -> {
                            state.states = states;
                            getView().showStates(state.states);
                        }, LoadStatesErrorConsumer.create(errorPresenter));
        addDisposable(subscriber);
    }

    /**
     * A non-blank prefix applies its matched country, replacing any earlier choice. A blank prefix
     * falls back to the stored or fetched profile, but only while nothing is selected yet.
     */
    public void onPhonePrefixChanged(String number) {
        PhonePrefixMatch match = PhonePrefixMatch.map(number, state.countries);

        if (StringUtils.isBlank(match.getPrefix())) {

            if (state.selectedCountry == null) {
                loadCountryFromPrefix();
            }
        } else {
            applyCountry(match.getCountry());
        }
    }

    private void loadCountryFromPrefix() {
        Observable<Country> countryObservable = countryRepository.getProfile(DataSource.DB_OR_API)
                .observeOn(scheduler.mainThread())
                .doOnSubscribe((continente) -> loadingView.showLoading());
        // On success the profile goes through applyCountry like a manual choice. A failure shows
        // no country instead of reporting an error.
        Disposable subscriber = countryObservable
                .doFinally(HideCitiesProgressAction.create(loadingView))
                .subscribe(this::applyCountry, error -> getView().showCountry(null));
        addDisposable(subscriber);
    }

    /**
     * Disabling the form also hides the view's loading indicator.
     */
    public void setFormEnabled(boolean enabled) {
        getView().setRegisterButtonEnabled(enabled);

        if (!enabled) {
            getView().hideLoading();
        }
    }

    /**
     * Copies the selection into the model first: no country gives an empty country code, and no
     * state gives a null state code.
     */
    public void submit(RegistrationViewModel model) {
        model.setCountryCode(state.selectedCountry != null ? state.selectedCountry.getCode() : "");
        model.setStateCode(state.selectedState != null ? state.selectedState.getCode() : null);

        List<ErrorMarker> errors = registrationValidator.validate(model, state.isJapan);
        // Validation failures stop here. Old errors are cleared, each new one is marked on its
        // field, and no request is made.
        if (!errors.isEmpty()) {
            getView().clearErrors();
            showErrors(errors);
            return;
        }

        RegistrationProfile registrationProfile = model.toRegistrationRequest();
        Disposable subscriber =
                userRepository.updateUser(registrationProfile)
                        .observeOn(scheduler.mainThread())
                        .doOnSubscribe((Consumer<Disposable>) ignored -> loadingView.showLoading())
                        .subscribe(() -> authenticate(model.getEmail(), model.getPassword()),
                                error -> {
                                    loadingView.hideLoading();
                                    // A 302 response means the email is already registered and is
                                    // shown on the email field. Any other error goes to the error
                                    // presenter.
                                    HttpErrorsKt.catchHttpError(
                                            error,
                                            code -> code == 302,
                                            err -> getView().showFieldError(R.id.email_til,
                                                    R.string.error_email_already_registered),
                                            otherError -> errorPresenter.handleError(otherError));
                                });
        addDisposable(subscriber);
    }

    /**
     * Each marker type maps to one field and message, and types not listed are skipped.
     * endValidation is called once, after all markers.
     */
    private void showErrors(List<ErrorMarker> errors) {
        for (ErrorMarker error : errors) {
            if (error instanceof ProfileValidator.TermsNotAccepted) {
                getView().showFieldError(
                        R.id.terms_and_conditions_description,
                        R.string.error_check_the_box);
            }

            if (error instanceof ProfileValidator.PasswordInvalid) {
                getView().showFieldError(R.id.password_til, R.string.label_set_new_password);
            }

            if (error instanceof ProfileValidator.EmailInvalid) {
                getView().showFieldError(R.id.email_til, R.string.error_invalid_email);
            }

            if (error instanceof ProfileValidator.LastNameMissing) {
                getView().showFieldError(R.id.last_name_til, R.string.error_invalid_last_name);
            }

            if (error instanceof ProfileValidator.FirstNameMissing) {
                getView().showFieldError(R.id.first_name_til, R.string.error_invalid_first_name);
            }

            if (error instanceof ProfileValidator.CountryMissing) {
                getView().showFieldError(R.id.country_selector, R.string.error_invalid_country);
            }

            if (error instanceof ProfileValidator.StateMissing) {
                getView().showFieldError(R.id.us_state_selector, R.string.error_field_required);
            }
        }
        getView().endValidation();
    }

    // Signs in with the newly registered credentials.
    private void authenticate(String email, String password) {
        // The token uses the "Basic" scheme. The typed password is used directly only here; PIN
        // setup receives only its hex digest.
        AuthToken token = new AuthToken("Basic", session.buildToken(email, password));
        Disposable subscriber =
                tracker.validateToken(token)
                        .doFinally(HideProgressAction3.create(loadingView))
                        .flatMap((Function<Boolean, ObservableSource<Account>>) ignored -> apiClient.load())
                        .observeOn(scheduler.mainThread())
                        .subscribe(account -> getView().openPinSetup(token, PayloadEncryptor.digestHex(
                                password)),
                                error -> {
                                    // On failure the device security check also runs. Its result
                                    // is dropped and only its own error is reported, alongside the
                                    // sign-in error.
                                    addDisposable(
                                            tracker.isDeviceSecure()
                                                    .observeOn(scheduler.mainThread())
                                                    .subscribe(
                                                            RxFunctions.noOpConsumer(),
                                                            errorCause -> errorPresenter.handleError(errorCause)));

                                    errorPresenter.handleError(error);
                                });
        addDisposable(subscriber);
    }

    /** Shows the cached countries, or loads them if there are none yet. */
    public void restoreCountries() {
        if (state.countries != null) {
            getView().showCountries(state.countries);
        } else {
            // On a cache miss, the loaded list is shown through the picker rather than through
            // showCountries.
            loadCountries();
        }
    }

    /**
     * Served from the cache when states were already loaded.
     */
    public void reloadStates() {
        loadStates();
    }

    /**
     * Serializable holder of the sign-up choices. countries and states stay null until first
     * loaded, which is how the load methods detect an empty cache.
     */
    static class RegistrationState implements Serializable {
        List<Country> countries;
        List<State> states;
        Country selectedCountry;
        State selectedState;
        boolean isJapan;
    }

    public interface RegistrationView extends BaseView {
        void showCountryPicker();

        void showCountryDetails(String termsUrl, String privacyUrl, boolean isJapan);

        void showCountries(List<Country> countries);

        void showCountry(Country country);

        void showStates(List<State> states);

        void showState(State state);

        void hideStateSelector();

        void hideLoading();

        void setRegisterButtonEnabled(boolean enabled);

        void endValidation();

        /**
         * password receives the hex digest, not the typed password.
         */
        void openPinSetup(AuthToken token, String password);

        void clearErrors();

        void showFieldError(int viewId, int errorMessage);
    }
}
