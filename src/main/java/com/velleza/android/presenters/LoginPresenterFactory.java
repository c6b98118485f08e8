/*
 * Dagger factory for LoginPresenter: eight dependencies go into the constructor through
 * createWithArguments, then six more are set on the built presenter with MemberInjector. get and
 * create feed the fourteen stored providers into createWithDependencies; that static method and
 * createWithArguments can also be called directly, the latter skipping member injection.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.OAuthLogin;
import com.velleza.android.services.TransferLoader;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.experiment.ExperimentManager;
import com.velleza.android.kotlin.login.LoginAnalytics;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * Field names do not match the types they hold, and declaration order differs from constructor
     * order; go by each Provider's generic type.
     */
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<UserSecurityRepository> analyticsProvider;
    private Provider<TransferLoader> features1Provider;
    private Provider<OAuthLogin> repositoryProvider;
    private Provider<FeatureQualificationApi> apiGatewayProvider;
    private Provider<AccountApi> accountProvider;
    private Provider<TokenApi> tokenApiProvider;
    private Provider<ExperimentManager> experimentManagerProvider;
    private Provider<ConnectivityMonitor> validatorProvider;
    private Provider<ScreenTracker> versionProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<SchedulerProvider> schedulersProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<LoginAnalytics> accountApiProvider;

    /**
     * The first eight parameters are the constructor dependencies in LoginPresenter's order, the
     * last six the injected members; create passes the fields in this same order, so reordering
     * parameters here means reordering that call too.
     */
    public LoginPresenterFactory(Provider<UserSecurityRepository> analyticsProvider, Provider<TransferLoader> features1Provider, Provider<OAuthLogin> repositoryProvider, Provider<FeatureQualificationApi> apiGatewayProvider, Provider<AccountApi> accountProvider, Provider<TokenApi> tokenApiProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<LoginAnalytics> accountApiProvider, Provider<ConnectivityMonitor> validatorProvider, Provider<ScreenTracker> versionProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulersProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.features1Provider = features1Provider;
        this.repositoryProvider = repositoryProvider;
        this.apiGatewayProvider = apiGatewayProvider;
        this.accountProvider = accountProvider;
        this.tokenApiProvider = tokenApiProvider;
        this.experimentManagerProvider = experimentManagerProvider;
        this.accountApiProvider = accountApiProvider;
        this.validatorProvider = validatorProvider;
        this.versionProvider = versionProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.schedulersProvider = schedulersProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * get is the Factory contract entry and only delegates, so it returns a new presenter every
     * time rather than a cached one.
     */
    @Override
    public LoginPresenter get() {
        return create();
    }

    public LoginPresenter create() {
        // Providers are resolved on every call, so each presenter gets whatever each provider
        // returns at build time.
        return createWithDependencies(this.analyticsProvider, this.features1Provider, this.repositoryProvider, this.apiGatewayProvider, this.accountProvider, this.tokenApiProvider, this.experimentManagerProvider, this.accountApiProvider, this.validatorProvider, this.versionProvider, this.tokenStoreProvider, this.schedulersProvider, this.userRepositoryProvider, this.analyticsTrackerProvider);
    }

    /**
     * Static, so callers can build a presenter from any providers without a factory instance.
     */
    public static LoginPresenter createWithDependencies(Provider<UserSecurityRepository> userSecurityRepositoryProvider, Provider<TransferLoader> transferLoaderProvider, Provider<OAuthLogin> oAuthLoginProvider, Provider<FeatureQualificationApi> qualificationApiProvider, Provider<AccountApi> accountApiProvider, Provider<TokenApi> tokenApiProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<LoginAnalytics> loginAnalyticsProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<ScreenTracker> screenTrackerProvider, Provider<TokenStore> tokenStoreProvider, Provider<SchedulerProvider> schedulersProvider, Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // All eight constructor providers are resolved, in parameter order, before any member
        // setter runs.
        LoginPresenter createWithArguments = createWithArguments(userSecurityRepositoryProvider.get(), transferLoaderProvider.get(), oAuthLoginProvider.get(), qualificationApiProvider.get(), accountApiProvider.get(), tokenApiProvider.get(), experimentManagerProvider.get(), loginAnalyticsProvider.get());
        // Setters run only after construction, so LoginPresenter's constructor cannot use these
        // members; ConnectivityMonitor feeds setConfig, ScreenTracker setSession, TokenStore
        // setTokenStore, SchedulerProvider setNavigator, UserRepository setAnalytics and
        // AnalyticsTracker setLogger.
        MemberInjector.setConfig(createWithArguments, connectivityMonitorProvider.get());
        MemberInjector.setSession(createWithArguments, screenTrackerProvider.get());
        MemberInjector.setTokenStore(createWithArguments, tokenStoreProvider.get());
        MemberInjector.setNavigator(createWithArguments, schedulersProvider.get());
        MemberInjector.setAnalytics(createWithArguments, userRepositoryProvider.get());
        MemberInjector.setLogger(createWithArguments, analyticsTrackerProvider.get());
        return createWithArguments;
    }

    /**
     * The OAuthLogin argument is named userRepository; it goes to the constructor's third slot,
     * which stores it as oAuthLogin.
     */
    public static LoginPresenter createWithArguments(UserSecurityRepository userSecurityRepository, TransferLoader transferLoader, OAuthLogin userRepository, FeatureQualificationApi qualificationApi, AccountApi accountApi, TokenApi tokenApi, ExperimentManager experimentManager, LoginAnalytics loginAnalytics) {
        return new LoginPresenter(userSecurityRepository, transferLoader, userRepository, qualificationApi, accountApi, tokenApi, experimentManager, loginAnalytics);
    }
}
