package com.velleza.android.presenters;

import a.a.b_2;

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

import javax.a.a_2;

/**
 * Builds LoginPresenter from eight constructor dependencies plus six base members set afterwards.
 */
public final class LoginPresenterFactory implements b_2<LoginPresenter> {
    private a_2<AnalyticsTracker> analyticsTrackerProvider;
    private a_2<UserSecurityRepository> analyticsProvider;
    private a_2<TransferLoader> features1Provider;
    private a_2<OAuthLogin> repositoryProvider;
    private a_2<FeatureQualificationApi> apiGatewayProvider;
    private a_2<AccountApi> accountProvider;
    private a_2<TokenApi> tokenApiProvider;
    private a_2<ExperimentManager> experimentManagerProvider;
    private a_2<ConnectivityMonitor> validatorProvider;
    private a_2<ScreenTracker> versionProvider;
    private a_2<TokenStore> tokenStoreProvider;
    private a_2<SchedulerProvider> schedulersProvider;
    private a_2<UserRepository> userRepositoryProvider;
    private a_2<LoginAnalytics> accountApiProvider;

    /**
     * Untyped entry point; each call makes a new presenter.
     */
    @Override
    public Object get() {
        return create();
    }

    public LoginPresenter create() {
        // Argument order must match createWithDependencies. Field names do not match their types
        // here, so check against the generic type, not the name.
        return createWithDependencies(this.analyticsProvider, this.features1Provider, this.repositoryProvider, this.apiGatewayProvider, this.accountProvider, this.tokenApiProvider, this.experimentManagerProvider, this.accountApiProvider, this.validatorProvider, this.versionProvider, this.tokenStoreProvider, this.schedulersProvider, this.userRepositoryProvider, this.analyticsTrackerProvider);
    }

    /**
     * Constructor providers are read first, in parameter order, then base providers, each once per
     * call.
     */
    public static LoginPresenter createWithDependencies(a_2<UserSecurityRepository> userSecurityRepositoryProvider, a_2<TransferLoader> transferLoaderProvider, a_2<OAuthLogin> oAuthLoginProvider, a_2<FeatureQualificationApi> qualificationApiProvider, a_2<AccountApi> accountApiProvider, a_2<TokenApi> tokenApiProvider, a_2<ExperimentManager> experimentManagerProvider, a_2<LoginAnalytics> loginAnalyticsProvider, a_2<ConnectivityMonitor> connectivityMonitorProvider, a_2<ScreenTracker> screenTrackerProvider, a_2<TokenStore> tokenStoreProvider, a_2<SchedulerProvider> schedulersProvider, a_2<UserRepository> userRepositoryProvider, a_2<AnalyticsTracker> analyticsTrackerProvider) {
        // Arguments must follow the LoginPresenter constructor order; the account API comes before
        // the token API.
        LoginPresenter createWithArguments = createWithArguments(userSecurityRepositoryProvider.get(), transferLoaderProvider.get(), oAuthLoginProvider.get(), qualificationApiProvider.get(), accountApiProvider.get(), tokenApiProvider.get(), experimentManagerProvider.get(), loginAnalyticsProvider.get());
        MemberInjector.setConfig(createWithArguments, connectivityMonitorProvider.get());
        MemberInjector.setSession(createWithArguments, screenTrackerProvider.get());
        MemberInjector.setTokenStore(createWithArguments, tokenStoreProvider.get());
        MemberInjector.setNavigator(createWithArguments, schedulersProvider.get());
        MemberInjector.setAnalytics(createWithArguments, userRepositoryProvider.get());
        MemberInjector.setLogger(createWithArguments, analyticsTrackerProvider.get());
        return createWithArguments;
    }

    /**
     * Passes arguments through to the package-private constructor in the same order.
     */
    public static LoginPresenter createWithArguments(UserSecurityRepository userSecurityRepository, TransferLoader transferLoader, OAuthLogin userRepository, FeatureQualificationApi qualificationApi, AccountApi accountApi, TokenApi tokenApi, ExperimentManager experimentManager, LoginAnalytics loginAnalytics) {
        return new LoginPresenter(userSecurityRepository, transferLoader, userRepository, qualificationApi, accountApi, tokenApi, experimentManager, loginAnalytics);
    }
}
