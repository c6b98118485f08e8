/*
 * Builds ChangePasswordPresenter instances for Dagger: four Providers feed the constructor and six
 * more are applied through MemberInjector after the presenter exists. get, create and
 * createWithDependencies form one path that resolves every Provider once and returns a new
 * presenter each time. newInstance takes resolved values for the constructor only.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.services.PayloadEncryptor;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {

    /**
     * Constructor dependencies, in constructor order: session store, device repository, token API
     * and credential encoder.
     */
    private Provider<UserSecurityRepository> sessionStore;
    private Provider<DeviceRepository> authService;
    private Provider<TokenApi> tokenApi;
    private Provider<PayloadEncryptor> credentialEncoder;

    /**
     * Not constructor arguments; createWithDependencies passes their values to MemberInjector.
     */
    private Provider<ConnectivityMonitor> connectivityMonitor;

    private Provider<ScreenTracker> screenTracker;
    private Provider<TokenStore> tokenStore;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<UserRepository> userRepository;
    private Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Stores the Providers unresolved, so a null one only surfaces when a presenter is built.
     */
    public ChangePasswordPresenterFactory(
            Provider<UserSecurityRepository> sessionStore,
            Provider<DeviceRepository> authService,
            Provider<TokenApi> tokenApi,
            Provider<PayloadEncryptor> credentialEncoder,
            Provider<ConnectivityMonitor> connectivityMonitor,
            Provider<ScreenTracker> screenTracker,
            Provider<TokenStore> tokenStore,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<UserRepository> userRepository,
            Provider<AnalyticsTracker> analyticsTracker) {
        this.sessionStore = sessionStore;
        this.authService = authService;
        this.tokenApi = tokenApi;
        this.credentialEncoder = credentialEncoder;
        this.connectivityMonitor = connectivityMonitor;
        this.screenTracker = screenTracker;
        this.tokenStore = tokenStore;
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Each call builds a separate presenter; nothing is cached here.
     */
    @Override
    public ChangePasswordPresenter get() {
        return create();
    }
    
    /**
     * Passes the stored Providers through unchanged, in parameter order.
     */
    public ChangePasswordPresenter create() {
        ChangePasswordPresenter instance = createWithDependencies(
                sessionStore,
                authService,
                tokenApi,
                credentialEncoder,
                connectivityMonitor,
                screenTracker,
                tokenStore,
                schedulerProvider,
                userRepository,
                analyticsTracker);
        return instance;
    }

    /**
     * Static builder. It resolves the four constructor Providers and runs the constructor, which
     * also sets the screen tracking parameters. It then resolves the other six and hands them to
     * MemberInjector.
     */
    public static ChangePasswordPresenter createWithDependencies(
            Provider<UserSecurityRepository> sessionStore
            ,Provider<DeviceRepository> authService
            ,Provider<TokenApi> tokenApi
            ,Provider<PayloadEncryptor> credentialEncoder
            ,Provider<ConnectivityMonitor> connectivityMonitor
            ,Provider<ScreenTracker> screenTracker
            ,Provider<TokenStore> tokenStore
            ,Provider<SchedulerProvider> schedulerProvider
            ,Provider<UserRepository> userRepository
            ,Provider<AnalyticsTracker> analyticsTracker){
        // Arguments are resolved left to right before the constructor runs. The member setters
        // below can only act on the finished instance, so the constructor cannot rely on anything
        // they set.
        ChangePasswordPresenter instance = new ChangePasswordPresenter(sessionStore.get(), authService.get(), tokenApi.get(), credentialEncoder.get());
        // Each setter gets the value of the Provider beside it, in the same fixed pairing the
        // other presenter factories here use.
        MemberInjector.setConfig(instance, connectivityMonitor.get());
        MemberInjector.setSession(instance, screenTracker.get());
        MemberInjector.setTokenStore(instance, tokenStore.get());
        MemberInjector.setNavigator(instance, schedulerProvider.get());
        MemberInjector.setAnalytics(instance, userRepository.get());
        MemberInjector.setLogger(instance, analyticsTracker.get());
        return instance;
    }

    /**
     * Constructor-only path: no MemberInjector calls are made, so this method leaves the six
     * post-construction members unset.
     */
    public static ChangePasswordPresenter newInstance(UserSecurityRepository sessionStore, DeviceRepository authService, TokenApi tokenApi, PayloadEncryptor credentialEncoder) {
        return new ChangePasswordPresenter(sessionStore, authService, tokenApi, credentialEncoder);
    }
}
