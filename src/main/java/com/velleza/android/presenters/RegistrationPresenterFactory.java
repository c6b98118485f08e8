/*
 * Dagger factory that builds a new RegistrationPresenter on each get call. It keeps twelve
 * providers. Six supply the presenter's constructor arguments, and the other six are pushed into
 * the presenter through MemberInjector setters after construction. The static create overloads let
 * the same wiring be used without a factory instance.
 */
package com.velleza.android.presenters;

import com.velleza.android.services.PayloadEncryptor;
import com.velleza.android.services.TransferLoader;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.HelpUrls;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.usecases.ProfileValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no presenter. Each get resolves every provider again, so any sharing of instances depends
 * on the providers themselves.
 */
public final class RegistrationPresenterFactory implements Factory<RegistrationPresenter> {

    /**
     * The first six feed the constructor in this order; the remaining six feed the MemberInjector
     * setters.
     */
    private Provider<PayloadEncryptor> sessionProvider;
    private Provider<CountryProfileRepository> countryRepositoryProvider;
    private Provider<UserSecurityRepository> trackerProvider;
    private Provider<TransferLoader> apiClientProvider;
    private Provider<ProfileValidator> registrationValidatorProvider;
    private Provider<HelpUrls> countryDisplayProvider;
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Only stores the providers; no provider's get is called until a presenter is built.
     */
    public RegistrationPresenterFactory(
            Provider<PayloadEncryptor> sessionProvider,
            Provider<CountryProfileRepository> countryRepositoryProvider,
            Provider<UserSecurityRepository> trackerProvider,
            Provider<TransferLoader> apiClientProvider,
            Provider<ProfileValidator> registrationValidatorProvider,
            Provider<HelpUrls> countryDisplayProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<ScreenTracker> screenTrackerProvider,
            Provider<TokenStore> tokenStoreProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.sessionProvider = sessionProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.trackerProvider = trackerProvider;
        this.apiClientProvider = apiClientProvider;
        this.registrationValidatorProvider = registrationValidatorProvider;
        this.countryDisplayProvider = countryDisplayProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.screenTrackerProvider = screenTrackerProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Dagger's entry point; returns a new presenter on every call.
     */
    @Override public RegistrationPresenter get() {
        return createPresenter();
    }

    /**
     * Delegates to the static provider overload with the stored providers.
     */
    public RegistrationPresenter createPresenter() {
        return create(sessionProvider, countryRepositoryProvider, trackerProvider, apiClientProvider,
                registrationValidatorProvider, countryDisplayProvider, connectivityMonitorProvider,
                screenTrackerProvider, tokenStoreProvider, schedulerProvider,
                userRepositoryProvider, analyticsTrackerProvider);
    }

    /**
     * Resolves each provider once per presenter. The constructor runs first and the six setters
     * after it, so the presenter should not be used until this method returns.
     */
    public static RegistrationPresenter create(
            Provider<PayloadEncryptor> sessionProvider,
            Provider<CountryProfileRepository> countryRepositoryProvider,
            Provider<UserSecurityRepository> trackerProvider,
            Provider<TransferLoader> apiClientProvider,
            Provider<ProfileValidator> registrationValidatorProvider,
            Provider<HelpUrls> countryDisplayProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<ScreenTracker> screenTrackerProvider,
            Provider<TokenStore> tokenStoreProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {

        RegistrationPresenter registrationPresenter = create(
                sessionProvider.get(),
                countryRepositoryProvider.get(),
                trackerProvider.get(),
                apiClientProvider.get(),
                registrationValidatorProvider.get(),
                countryDisplayProvider.get());
        // Pairings as written: the connectivity monitor goes to setConfig, the screen tracker to
        // setSession, the token store to setTokenStore, the scheduler provider to setNavigator,
        // the user repository to setAnalytics and the analytics tracker to setLogger. Changing a
        // setter's argument type means changing the matching provider here.
        MemberInjector.setConfig(registrationPresenter, connectivityMonitorProvider.get());
        MemberInjector.setSession(registrationPresenter, screenTrackerProvider.get());
        MemberInjector.setTokenStore(registrationPresenter, tokenStoreProvider.get());
        MemberInjector.setNavigator(registrationPresenter, schedulerProvider.get());
        MemberInjector.setAnalytics(registrationPresenter, userRepositoryProvider.get());
        MemberInjector.setLogger(registrationPresenter, analyticsTrackerProvider.get());
        return registrationPresenter;
    }

    /**
     * Plain constructor call with dependencies that are already resolved; it does not call any
     * MemberInjector setter.
     */
    public static RegistrationPresenter create(
            PayloadEncryptor session,
            CountryProfileRepository countryRepository,
            UserSecurityRepository tracker,
            TransferLoader apiClient,
            ProfileValidator registrationValidator,
            HelpUrls countryDisplay) {
        return new RegistrationPresenter(session, countryRepository, tracker, apiClient,
                registrationValidator, countryDisplay);
    }
}
