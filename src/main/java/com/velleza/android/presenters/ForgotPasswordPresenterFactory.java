/*
 * Dagger factory for ForgotPasswordPresenter: the repository goes into the constructor, then six
 * more dependencies are set on the built presenter through MemberInjector. get and create use the
 * providers stored at construction; createWithDependencies accepts any set of providers, and
 * createWithUseCase builds the presenter with none of the six setters applied.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

import javax.inject.Provider;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
    /**
     * Provider fields are named unlike the types they hold; the generic type, not the name, says
     * which setter each one feeds.
     */
    private Provider<DeviceRepository> useCaseProvider;
    private Provider<ConnectivityMonitor> validatorProvider;
    private Provider<ScreenTracker> resultProvider;
    private Provider<TokenStore> accountProvider;
    private Provider<SchedulerProvider> sessionProvider;
    private Provider<UserRepository> tokenProvider;
    private Provider<AnalyticsTracker> dataProvider;

    /**
     * Providers are only stored here, so every later build calls each get afresh.
     */
    public ForgotPasswordPresenterFactory(Provider<DeviceRepository> useCaseProvider, Provider<ConnectivityMonitor> validatorProvider, Provider<ScreenTracker> resultProvider, Provider<TokenStore> accountProvider, Provider<SchedulerProvider> sessionProvider, Provider<UserRepository> tokenProvider, Provider<AnalyticsTracker> dataProvider) {
        this.useCaseProvider = useCaseProvider;
        this.validatorProvider = validatorProvider;
        this.resultProvider = resultProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public ForgotPasswordPresenter get() {
        return create();
    }

    public ForgotPasswordPresenter create() {
        return createWithDependencies(this.useCaseProvider, this.validatorProvider, this.resultProvider, this.accountProvider, this.sessionProvider, this.tokenProvider, this.dataProvider);
    }

    public static ForgotPasswordPresenter createWithDependencies(Provider<DeviceRepository> useCaseProvider, Provider<ConnectivityMonitor> validatorProvider, Provider<ScreenTracker> resultProvider, Provider<TokenStore> accountProvider, Provider<SchedulerProvider> sessionProvider, Provider<UserRepository> tokenProvider, Provider<AnalyticsTracker> dataProvider) {
        // The constructor dependency is resolved first; if any later provider's get throws, the
        // exception propagates and no presenter is returned.
        ForgotPasswordPresenter createWithUseCase = createWithUseCase(useCaseProvider.get());
        // Member setters run after construction, so the constructor cannot use these dependencies;
        // ConnectivityMonitor feeds setConfig, ScreenTracker setSession, TokenStore setTokenStore,
        // SchedulerProvider setNavigator, UserRepository setAnalytics and AnalyticsTracker
        // setLogger.
        MemberInjector.setConfig(createWithUseCase, validatorProvider.get());
        MemberInjector.setSession(createWithUseCase, resultProvider.get());
        MemberInjector.setTokenStore(createWithUseCase, accountProvider.get());
        MemberInjector.setNavigator(createWithUseCase, sessionProvider.get());
        MemberInjector.setAnalytics(createWithUseCase, tokenProvider.get());
        MemberInjector.setLogger(createWithUseCase, dataProvider.get());
        return createWithUseCase;
    }

    /**
     * Skips member injection; the result has only its repository set.
     */
    public static ForgotPasswordPresenter createWithUseCase(DeviceRepository submitPinInteractor) {
        return new ForgotPasswordPresenter(submitPinInteractor);
    }
}
