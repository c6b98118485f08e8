/*
 * Supplies the objects the app wires together: the Application itself, an environment provider, a
 * locale stream, the version code and device helpers, and one entry for each repository, tracker
 * or service interface. Each method takes what it needs as parameters instead of reading shared
 * state, apart from provideApplication, which returns the Application given to the constructor.
 * Most methods return their argument unchanged, so one concrete class is handed out under an
 * interface or base type. The rest build a fresh object or read a static or environment value.
 * Apart from that held Application, the class keeps no state, and no call order is needed between
 * its methods.
 */
package com.velleza.android.di.providers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velleza.android.core.ErrorSource;
import com.velleza.android.airtime.OAuthClientConfiguration;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.analytics.GoogleAnalyticsTracker;
import com.velleza.android.kotlin.common.error.ErrorMessageFactory;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.NetworkConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;
import com.velleza.android.kotlin.common.platform.UpgradePromptStore;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.kotlin.common.repository.PromptTracker;
import com.velleza.android.kotlin.common.repository.LookupRepository;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.kotlin.common.repository.TransferRepository;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.repository.BankRepository;
import com.velleza.android.kotlin.common.util.AmountFormatter;
import com.velleza.android.kotlin.common.util.DeviceInfo;
import com.velleza.android.kotlin.common.utils.DefaultFormattingUtils;
import com.velleza.android.kotlin.common.utils.FormattingUtils;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.kotlin.common.utils.StorageFactory;
import com.velleza.android.kotlin.documentupload.DocumentStatusSource;
import com.velleza.android.kotlin.questions.QuestionnaireStore;
import com.velleza.android.kotlin.wallet.detail.WalletDetailPresenter.WalletDetailState;
import com.velleza.android.kotlin.wallet.landing.WalletLandingPresenter.LandingState;
import com.velleza.android.kotlin.wallet.recipients.WalletRecipientsPresenter.WalletRecipientsState;
import com.velleza.android.api.DefaultEnvironmentProvider;
import com.velleza.android.api.EnvironmentProvider;
import com.velleza.android.repositories.AuthRepository;
import com.velleza.android.repositories.BankRepositoryImpl;
import com.velleza.android.repositories.CachingDataRepository;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.repositories.FailSafeUserRepository;
import com.velleza.android.repositories.CachedCountryRepository;
import com.velleza.android.repositories.FieldsRepository;
import com.velleza.android.repositories.AirtimeLookupRepository;
import com.velleza.android.repositories.FilteredListRepository;
import com.velleza.android.repositories.ListRepository;
import com.velleza.android.repositories.LookupRepositoryImpl;
import com.velleza.android.repositories.MemoryCachedStore;
import com.velleza.android.repositories.RemoteFieldsRepository;
import com.velleza.android.repositories.ApiRepository;
import com.velleza.android.repositories.SelectedCountryHolder;
import com.velleza.android.repositories.ProfileRepository;
import com.velleza.android.repositories.CachedFeatureRepository;
import com.velleza.android.repositories.SettingsRepository;
import com.velleza.android.repositories.CombinedNotificationPreferencesRepository;
import com.velleza.android.repositories.OAuthCredentialsDbRepository;
import com.velleza.android.repositories.WalletTabRepository;
import com.velleza.android.repositories.ApiServiceRepository;
import com.velleza.android.repositories.PriceRepository;
import com.velleza.android.repositories.PriceRepositoryImpl;
import com.velleza.android.repositories.CoreCacheRepository;
import com.velleza.android.repositories.CompositeRecipientRepository;
import com.velleza.android.repositories.CompositeReferralRepository;
import com.velleza.android.repositories.StaticContentFetcher;
import com.velleza.android.repositories.StaticContentRepository;
import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.repositories.CachedTransactionRepository;
import com.velleza.android.repositories.CachedRepository;
import com.velleza.android.repositories.AuthManager;
import com.velleza.android.repositories.CombinedDataSource;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.services.LogoutHandler;
import com.velleza.android.analytics.FacebookAnalyticsServiceImpl;
import com.velleza.android.services.analytics.TuneTracker;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;
import com.velleza.android.ui.activities.RootFinder;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.app.SessionMonitor;
import com.velleza.android.app.SessionState;
import com.velleza.android.logging.AnalyticsLogTree;
import com.velleza.android.logging.LogFileTree;

import java.util.Locale;

public class AppModule {

    /**
     * Set once in the constructor and only read back by provideApplication; the other methods use
     * the Application passed to them.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    /**
     * A new DefaultEnvironmentProvider is built on each call; provideOAuthClientConfiguration
     * reads its configuration from whichever EnvironmentProvider it is given.
     */
    EnvironmentProvider provideEnvironmentProvider(Application application) {
        return new DefaultEnvironmentProvider(application);
    }

    // Emits the current default locale, then again on every system locale change.
    io.reactivex.Observable<Locale> provideLocaleStream(final Application application) {
        // A BehaviorSubject replays its latest value to each new subscriber, so a late subscriber
        // still gets the current locale at once.
        final io.reactivex.subjects.BehaviorSubject<Locale> subject = io.reactivex.subjects.BehaviorSubject.create();
        // Seeded before the receiver is registered, so the stream has a value even if no locale
        // change ever arrives.
        subject.onNext(Locale.getDefault());

        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads Locale.getDefault() again instead of taking anything from the intent, so
                // the value sent is the default the process holds when the broadcast is handled.
                subject.onNext(Locale.getDefault());
            }
        }, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));

        // Returned under the Observable type, so callers are offered only the subscribing side of
        // the subject.
        return subject;
    }

    Integer provideVersionCode(Application application) {
        // The version code comes from ActivityUtils for the given Application;
        // providePromptTracker takes this Integer as its second argument.
        return ActivityUtils.getVersionCode(application);
    }

    DeviceInfo provideDeviceInfo() {
        return new DeviceInfo();
    }

    RootFinder provideRootFinder() {
        // Returns the shared static RootFinder instance rather than building one per call.
        return RootFinder.rootFinder;
    }

    /**
     * Protected so a subclass can supply a different UserSecurityRepository.
     */
    protected UserSecurityRepository provideUserSecurityRepository(Application application,
                                              CoreCacheRepository repoUtils,
                                              AppPreferences preferences) {
        // The storage comes from the StorageFactory companion instance, created for this
        // Application, and is passed to AuthManager along with the cache repository and
        // preferences.
        return new AuthManager(StorageFactory.Companion.getInstance().create(application), repoUtils, preferences);
    }

    OAuthClientConfiguration provideOAuthClientConfiguration(EnvironmentProvider environmentProvider) {
        // Read from the environment current at the time of the call; a later environment change
        // does not update an OAuthClientConfiguration already handed out.
        return environmentProvider.getEnvironment().getOAuthClientConfiguration();
    }

    /**
     * The Integer argument is the version code from provideVersionCode.
     */
    PromptTracker providePromptTracker(UpgradePromptStore upgradePromptStore, Integer deviceInfo) {
        return new PromptTracker(upgradePromptStore, deviceInfo);
    }

    AnalyticsTracker provideAnalyticsTracker(
        GoogleAnalyticsService googleAnalyticsTracker,
        TuneTracker tuneTracker,
        FacebookAnalyticsServiceImpl facebookAnalyticsServiceImpl,
        LocalizationUtils localizationUtils) {

        // One AnalyticsTracker wraps the Google, Tune and Facebook services plus the localization
        // helper; callers get that one object, not the separate services.
        return new AnalyticsTracker(googleAnalyticsTracker, tuneTracker, facebookAnalyticsServiceImpl, localizationUtils);
    }

    /**
     * Each call builds a new, separate state object, and the two methods below do the same for
     * their own state types.
     */
    WalletRecipientsState provideWalletRecipientsState() {
        return new WalletRecipientsState();
    }

    WalletDetailState provideWalletDetailState() {
        return new WalletDetailState();
    }

    LandingState provideLandingState() {
        return new LandingState();
    }

    FormattingUtils provideFormattingUtils() {
        return new DefaultFormattingUtils();
    }

    SessionState provideSessionState(SessionMonitor sessionMonitor) {
        // The SessionMonitor is handed back as SessionState, so both types refer to the same
        // object.
        return sessionMonitor;
    }

    GoogleAnalyticsService provideGoogleAnalyticsService(GoogleAnalyticsTracker googleAnalyticsTracker) {
        // Exposes the GoogleAnalyticsTracker under the GoogleAnalyticsService type that
        // provideAnalyticsTracker takes.
        return googleAnalyticsTracker;
    }

    /**
     * Protected so a subclass can supply a different Logger; this version returns the
     * AnalyticsLogTree.
     */
    protected Logger provideLogger(LogFileTree logFileTree, AnalyticsLogTree analyticsLogTree) {
        return analyticsLogTree;
    }

    ErrorMessageFactory provideErrorMessageFactory(ErrorSource errorSource) {
        return errorSource;
    }

    ApiService provideApiService(CachingDataRepository cachingDataRepository) {
        return cachingDataRepository;
    }

    TokenApi provideTokenApi(AuthRepository authRepository) {
        return authRepository;
    }

    TokenStore provideTokenStore(SelectedCountryHolder selectedCountryHolder) {
        return selectedCountryHolder;
    }

    FeatureQualificationApi provideFeatureQualificationApi(CachedFeatureRepository cachedFeatureRepository) {
        return cachedFeatureRepository;
    }

    OAuthCredentialsRepository provideOAuthCredentialsRepository(OAuthCredentialsDbRepository oAuthCredentialsDbRepository) {
        return oAuthCredentialsDbRepository;
    }

    /**
     * Returns the kotlin.common.repository BankRepository; the overload further down, with the
     * same name, returns the com.velleza.android.repositories BankRepository, and the parameter
     * types tell the two apart.
     */
    BankRepository provideBankRepository(WalletTabRepository walletTabRepository) {
        return walletTabRepository;
    }

    DeviceRepository provideDeviceRepository(ApiServiceRepository apiServiceRepository) {
        return apiServiceRepository;
    }

    BeneficiaryRepository provideBeneficiaryRepository(CompositeRecipientRepository compositeRecipientRepository) {
        return compositeRecipientRepository;
    }

    /**
     * As with provideBankRepository, this name is overloaded: this one gives the
     * kotlin.common.repository LookupRepository, the later one the
     * com.velleza.android.repositories type.
     */
    LookupRepository provideLookupRepository(CompositeReferralRepository compositeReferralRepository) {
        return compositeReferralRepository;
    }

    /**
     * Both this method and provideCachedUserRepository return UserRepository from different
     * implementations; inside this class only the method names tell them apart.
     */
    UserRepository provideFailSafeUserRepository(FailSafeUserRepository repository) {
        return repository;
    }

    UserRepository provideCachedUserRepository(CachedRepository cachedRepository) {
        return cachedRepository;
    }

    TransferRepository provideTransferRepository(CombinedDataSource combinedDataSource) {
        return combinedDataSource;
    }

    /**
     * The LogoutHandler is exposed as the UnitCallbackRunner.
     */
    UnitCallbackRunner provideUnitCallbackRunner(LogoutHandler logoutHandler) {
        return logoutHandler;
    }

    ConnectivityMonitor provideConnectivityMonitor(NetworkConnectivityMonitor connectivityMonitor) {
        return connectivityMonitor;
    }

    /**
     * The nested DefaultSchedulerProvider is handed out as the SchedulerProvider type.
     */
    SchedulerProvider provideSchedulerProvider(SchedulerProvider.DefaultSchedulerProvider schedulerProvider) {
        return schedulerProvider;
    }

    /**
     * NumberFormatter is the class used wherever an AmountFormatter is asked for.
     */
    AmountFormatter provideAmountFormatter(NumberFormatter amountFormatter) {
        return amountFormatter;
    }

    QuestionnaireStore provideQuestionnaireStore(MemoryCachedStore questionnaireStore) {
        return questionnaireStore;
    }

    /**
     * Overload of provideBankRepository for the com.velleza.android.repositories type, backed by
     * BankRepositoryImpl.
     */
    com.velleza.android.repositories.BankRepository provideBankRepository(BankRepositoryImpl bankRepositoryBinding) {
        return bankRepositoryBinding;
    }

    /**
     * Overload of provideLookupRepository for the com.velleza.android.repositories type, backed by
     * LookupRepositoryImpl.
     */
    com.velleza.android.repositories.LookupRepository provideLookupRepository(LookupRepositoryImpl lookupRepositoryBinding) {
        return lookupRepositoryBinding;
    }

    ListRepository provideListRepository(FilteredListRepository listRepository) {
        return listRepository;
    }

    CountryProfileRepository provideCountryProfileRepository(CachedCountryRepository cachedCountryRepository) {
        return cachedCountryRepository;
    }

    SettingsRepository provideSettingsRepository(CombinedNotificationPreferencesRepository repository) {
        return repository;
    }

    PriceRepository providePriceRepository(PriceRepositoryImpl repositoryImpl) {
        return repositoryImpl;
    }

    StaticContentFetcher provideStaticContentFetcher(StaticContentRepository staticContentRepository) {
        return staticContentRepository;
    }

    TransactionDataSource provideTransactionDataSource(
        CachedTransactionRepository cachedTransactionRepository) {
        return cachedTransactionRepository;
    }

    FieldsRepository provideFieldsRepository(RemoteFieldsRepository remoteFieldsRepository) {
        return remoteFieldsRepository;
    }

    /**
     * The ApiRepository argument is handed out as the AirtimeLookupRepository.
     */
    AirtimeLookupRepository provideAirtimeLookupRepository(ApiRepository lookupRepository) {
        return lookupRepository;
    }

    /**
     * The ProfileRepository is handed out as the DocumentStatusSource.
     */
    DocumentStatusSource provideDocumentStatusSource(ProfileRepository documentStatusRepository) {
        return documentStatusRepository;
    }
}
