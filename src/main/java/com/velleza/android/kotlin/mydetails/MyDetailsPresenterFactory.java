/*
 * Builds MyDetailsPresenter instances for Dagger from the ten providers kept by the constructor.
 * Each get() goes through createPresenter to the static newInstance. That method pulls four values
 * for the presenter's constructor, then hands six more to MemberInjector setters on the new
 * presenter. Construction always comes first and the six setter calls follow in a fixed order, so
 * those members are assigned only after the constructor has returned. The four-argument
 * newInstance builds a presenter without any setter calls.
 */
package com.velleza.android.kotlin.mydetails;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.forms.FieldValidator;
import com.velleza.android.kotlin.forms.FormMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyDetailsPresenterFactory implements Factory<MyDetailsPresenter> {
    /**
     * Each field's type parameter, not its name, tells what it yields: accountProvider yields an
     * ApiService, paymentProvider an AccountApi and helperProvider a ConnectivityMonitor.
     */
    private Provider<FormMapper> formProvider;

    private Provider<ApiService> accountProvider;

    private Provider<AccountApi> paymentProvider;

    private Provider<FieldValidator> validatorProvider;

    private Provider<ConnectivityMonitor> helperProvider;

    private Provider<ScreenTracker> stateProvider;

    private Provider<TokenStore> fetcherProvider;

    private Provider<SchedulerProvider> repositoryProvider;

    private Provider<UserRepository> utilsProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    public MyDetailsPresenterFactory(Provider<FormMapper> formProvider, Provider<ApiService> accountProvider,
            Provider<AccountApi> paymentProvider, Provider<FieldValidator> validatorProvider,
            Provider<ConnectivityMonitor> helperProvider, Provider<ScreenTracker> stateProvider,
            Provider<TokenStore> fetcherProvider, Provider<SchedulerProvider> repositoryProvider,
            Provider<UserRepository> utilsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.formProvider = formProvider;
        this.accountProvider = accountProvider;
        this.paymentProvider = paymentProvider;
        this.validatorProvider = validatorProvider;
        this.helperProvider = helperProvider;
        this.stateProvider = stateProvider;
        this.fetcherProvider = fetcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public MyDetailsPresenter get() {
        // Nothing is cached here: each call builds a new presenter and calls get() once on every
        // stored provider.
        return createPresenter();
    }

    public MyDetailsPresenter createPresenter() {
        return newInstance(this.formProvider, this.accountProvider, this.paymentProvider, this.validatorProvider,
                this.helperProvider, this.stateProvider, this.fetcherProvider, this.repositoryProvider,
                this.utilsProvider, this.analyticsProvider);
    }

    public static MyDetailsPresenter newInstance(Provider<FormMapper> formProvider, Provider<ApiService> accountProvider,
            Provider<AccountApi> paymentProvider, Provider<FieldValidator> validatorProvider,
            Provider<ConnectivityMonitor> helperProvider, Provider<ScreenTracker> stateProvider,
            Provider<TokenStore> fetcherProvider, Provider<SchedulerProvider> repositoryProvider,
            Provider<UserRepository> utilsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        // The constructor arguments come from the first four providers in parameter order. A null
        // provider fails here with a NullPointerException before any setter runs.
        MyDetailsPresenter myDetailsPresenter = new MyDetailsPresenter(formProvider.get(), accountProvider.get(),
                paymentProvider.get(), validatorProvider.get());
        // Values reach setters by position, not by name. The ConnectivityMonitor goes to
        // setConfig, the ScreenTracker to setSession and the TokenStore to setTokenStore. The
        // SchedulerProvider goes to setNavigator, the UserRepository to setAnalytics and the
        // AnalyticsTracker to setLogger. Reordering the provider parameters would change which
        // value each setter receives.
        MemberInjector.setConfig(myDetailsPresenter, helperProvider.get());
        MemberInjector.setSession(myDetailsPresenter, stateProvider.get());
        MemberInjector.setTokenStore(myDetailsPresenter, fetcherProvider.get());
        MemberInjector.setNavigator(myDetailsPresenter, repositoryProvider.get());
        MemberInjector.setAnalytics(myDetailsPresenter, utilsProvider.get());
        MemberInjector.setLogger(myDetailsPresenter, analyticsProvider.get());
        return myDetailsPresenter;
    }

    /**
     * Only the constructor runs here, so none of the six members set through MemberInjector are
     * assigned on this path unless the caller sets them.
     */
    public static MyDetailsPresenter newInstance(FormMapper formMapper, ApiService apiService, AccountApi accountApi,
            FieldValidator validator) {
        return new MyDetailsPresenter(formMapper, apiService, accountApi, validator);
    }
}
