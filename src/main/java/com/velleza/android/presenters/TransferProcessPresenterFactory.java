/*
 * Builds TransferProcessPresenter instances for Dagger. The lookup repository, transaction data
 * source and money formatter go to the constructor, and six more dependencies are applied through
 * MemberInjector on the finished instance. get and create both end in createWithDependencies, so
 * every call yields a new presenter; newInstance covers only the constructor part.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.repositories.LookupRepository;
import com.velleza.android.repositories.TransactionDataSource;

import javax.inject.Provider;

public final class TransferProcessPresenterFactory implements Factory<TransferProcessPresenter> {

    /**
     * Constructor dependencies, in the order the presenter's constructor takes them.
     */
    private Provider<LookupRepository> lookupRepository;
    private Provider<TransactionDataSource> transactionDataSource;
    private Provider<MoneyFormatter> moneyFormatter;
    /**
     * These six are not constructor arguments; createWithDependencies gives their values to
     * MemberInjector.
     */
    private Provider<ConnectivityMonitor> connectivityMonitor;
    private Provider<ScreenTracker> screenTracker;

    private Provider<TokenStore> tokenStore;

    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<UserRepository> userRepository;
    private Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Only stores the Providers; none is called until a presenter is built, so a null Provider
     * only fails then.
     */
    public TransferProcessPresenterFactory(
            Provider<LookupRepository> lookupRepository
            ,Provider<TransactionDataSource> transactionDataSource
            ,Provider<MoneyFormatter> moneyFormatter
            ,Provider<ConnectivityMonitor> connectivityMonitor
            ,Provider<ScreenTracker> screenTracker
            ,Provider<TokenStore> tokenStore
            ,Provider<SchedulerProvider> schedulerProvider
            ,Provider<UserRepository> userRepository
            ,Provider<AnalyticsTracker> analyticsTracker){
        this.lookupRepository = lookupRepository;
        this.transactionDataSource = transactionDataSource;
        this.moneyFormatter = moneyFormatter;
        this.connectivityMonitor = connectivityMonitor;
        this.screenTracker = screenTracker;
        this.tokenStore = tokenStore;
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Each call builds a separate presenter; no instance is kept.
     */
    @Override
    public TransferProcessPresenter get() {
        return create();
    }
    
    /**
     * Forwards the Providers in parameter order; every Provider type differs, so a swap fails to
     * compile rather than miswiring.
     */
    public TransferProcessPresenter create() {
        TransferProcessPresenter instance = createWithDependencies(
                lookupRepository,
                transactionDataSource,
                moneyFormatter,
                connectivityMonitor,
                screenTracker,
                tokenStore,
                schedulerProvider,
                userRepository,
                analyticsTracker);
        return instance;
    }

    /**
     * The presenter exists only after its constructor returns, so the base members are set after
     * it and must not be used from the constructor. Each Provider is read once per call.
     */
    public static TransferProcessPresenter createWithDependencies(
            Provider<LookupRepository> lookupRepository
            ,Provider<TransactionDataSource> transactionDataSource
            ,Provider<MoneyFormatter> moneyFormatter
            ,Provider<ConnectivityMonitor> connectivityMonitor
            ,Provider<ScreenTracker> screenTracker
            ,Provider<TokenStore> tokenStore
            ,Provider<SchedulerProvider> schedulerProvider
            ,Provider<UserRepository> userRepository
            ,Provider<AnalyticsTracker> analyticsTracker){
        // The three constructor values are resolved left to right before the constructor runs.
        TransferProcessPresenter instance = new TransferProcessPresenter(lookupRepository.get(), transactionDataSource.get(), moneyFormatter.get());
        // The setters are paired as follows: connectivity monitor to setConfig, screen tracker to
        // setSession, token store to setTokenStore, scheduler provider to setNavigator, user
        // repository to setAnalytics and analytics tracker to setLogger. Each Provider goes with
        // the setter beside it.
        MemberInjector.setConfig(instance, connectivityMonitor.get());
        MemberInjector.setSession(instance, screenTracker.get());
        MemberInjector.setTokenStore(instance, tokenStore.get());
        MemberInjector.setNavigator(instance, schedulerProvider.get());
        MemberInjector.setAnalytics(instance, userRepository.get());
        MemberInjector.setLogger(instance, analyticsTracker.get());
        // Returned only after all six setters have run, so this path does not hand out a partly
        // filled instance.
        return instance;
    }

    /**
     * Constructs without any Provider and without the MemberInjector calls, so this method leaves
     * those six members unset.
     */
    public static TransferProcessPresenter newInstance(LookupRepository lookupRepository, TransactionDataSource transactionDataSource, MoneyFormatter moneyFormatter) {
        return new TransferProcessPresenter(lookupRepository, transactionDataSource, moneyFormatter);
    }
}
