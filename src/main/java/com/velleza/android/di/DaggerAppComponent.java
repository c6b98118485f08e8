/*
 * Builds the app's object graph by hand. Builder takes an AppModule, makes the two other modules
 * itself, and the constructor runs initialize, which assigns one Provider field per dependency. A
 * plain factory or lambda provider makes a new object on every get(); one wrapped in DoubleCheck
 * keeps its first instance for the component's lifetime, which is how databases, HTTP clients,
 * trackers and some stores are shared. Lambdas read other fields only when called, so they may
 * name fields assigned later. The inject methods then pull values from these providers and write
 * them into screens, fragments, dialogs and views through their injector classes.
 */
package com.velleza.android.di;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.velleza.android.airtime.OAuthClientConfiguration;
import com.velleza.android.analytics.FacebookAnalyticsServiceImpl;
import com.velleza.android.analytics.FacebookAnalyticsServiceImplFactory;
import com.velleza.android.analytics.GoogleAnalyticsEventSender;
import com.velleza.android.analytics.GoogleAnalyticsEventSenderFactory;
import com.velleza.android.analytics.GoogleAnalyticsTracker;
import com.velleza.android.analytics.GoogleAnalyticsTrackerFactory;
import com.velleza.android.api.AcceptLanguageInterceptor;
import com.velleza.android.api.AuthHeaderInterceptor;
import com.velleza.android.api.BasicAuthInterceptor;
import com.velleza.android.api.ContentLanguageInterceptor;
import com.velleza.android.api.EnvironmentProvider;
import com.velleza.android.api.ErrorHandlingCallAdapterFactory;
import com.velleza.android.api.HeaderInterceptor;
import com.velleza.android.api.InMemoryCookieJar;
import com.velleza.android.api.LoginApi;
import com.velleza.android.api.OAuthApi;
import com.velleza.android.api.OAuthInterceptor;
import com.velleza.android.api.TokenRefreshInterceptor;
import com.velleza.android.api.TransferDetailsApi;
import com.velleza.android.api.TransferApi;
import com.velleza.android.api.VelleZaAccountApi;
import com.velleza.android.api.VelleZaApi;
import com.velleza.android.api.WelrorelTokenInterceptor;
import com.velleza.android.app.NotificationCanceller;
import com.velleza.android.app.SessionMonitor;
import com.velleza.android.app.SessionState;
import com.velleza.android.config.MessageConfiguration;
import com.velleza.android.datalayer.persistence.CoreDatabase;
import com.velleza.android.datalayer.persistence.CoreDatabaseFactory;
import com.velleza.android.datalayer.persistence.SessionDatabase;
import com.velleza.android.datalayer.persistence.SessionDatabaseFactory;
import com.velleza.android.di.providers.BankRepositoryBindingFactory;
import com.velleza.android.di.providers.ContentRootProviderFactory;
import com.velleza.android.di.providers.EnvironmentProviderFactory;
import com.velleza.android.di.providers.VelleZaAccountApiFactory;
import com.velleza.android.di.providers.VelleZaApiFactory;
import com.velleza.android.di.providers.AppModule;
import com.velleza.android.di.providers.ApplicationFactory;
import com.velleza.android.di.providers.HeaderInterceptorFactory;
import com.velleza.android.di.providers.VersionCodeFactory;
import com.velleza.android.di.providers.AuthHeaderInterceptorFactory;
import com.velleza.android.di.providers.CacheFactory;
import com.velleza.android.di.providers.ApiUrlFactory;
import com.velleza.android.di.providers.PromptTrackerFactory;
import com.velleza.android.di.providers.TokenStoreFactory;
import com.velleza.android.di.providers.ContentLanguageInterceptorFactory;
import com.velleza.android.di.providers.WelrorelTokenInterceptorFactory;
import com.velleza.android.di.providers.ErrorMessageFactoryFactory;
import com.velleza.android.di.providers.SnakeCaseGsonFactory;
import com.velleza.android.di.providers.GsonFactory;
import com.velleza.android.di.providers.MainOkHttpClientFactory;
import com.velleza.android.di.providers.HttpClientFactory;
import com.velleza.android.di.providers.InterceptingHttpClientFactory;
import com.velleza.android.di.providers.HttpLoggingInterceptorFactory;
import com.velleza.android.di.providers.AcceptLanguageInterceptorFactory;
import com.velleza.android.di.providers.TokenRefreshInterceptorFactory;
import com.velleza.android.di.providers.LocaleObservableFactory;
import com.velleza.android.di.providers.NetworkModule;
import com.velleza.android.di.providers.OkHttpClientFactory;
import com.velleza.android.di.providers.LoggerFactory;
import com.velleza.android.di.providers.BeneficiaryRepositoryFactory;
import com.velleza.android.di.providers.GoogleAnalyticsServiceFactory;
import com.velleza.android.di.providers.AnalyticsTrackerFactory;
import com.velleza.android.di.providers.CachedRepositoryBindingFactory;
import com.velleza.android.di.providers.TransactionDataSourceFactory;
import com.velleza.android.di.providers.SchedulerProviderFactory;
import com.velleza.android.di.providers.OAuthCredentialsRepositoryFactory;
import com.velleza.android.di.providers.DeviceRepositoryFactory;
import com.velleza.android.di.providers.FeatureQualificationApiFactory;
import com.velleza.android.di.providers.ConnectivityMonitorFactory;
import com.velleza.android.di.providers.UserSecurityRepositoryFactory;
import com.velleza.android.di.providers.OAuthClientConfigurationFactory;
import com.velleza.android.di.providers.UnitCallbackRunnerFactory;
import com.velleza.android.di.providers.BasicAuthInterceptorFactory;
import com.velleza.android.di.providers.ApiServiceBindingFactory;
import com.velleza.android.di.providers.AccountApiFactory;
import com.velleza.android.di.providers.RepositoryBindingModule;
import com.velleza.android.di.providers.OAuthApiFactory;
import com.velleza.android.di.providers.TokenApiFactory;
import com.velleza.android.di.providers.CountryProfileRepositoryFactory;
import com.velleza.android.di.providers.SessionStateFactory;
import com.velleza.android.di.providers.QuestionnaireStoreFactory;
import com.velleza.android.di.providers.OAuthInterceptorFactory;
import com.velleza.android.di.providers.AuthHeaderProviderFactory;
import com.velleza.android.emarsys.EmarsysCrmManager;
import com.velleza.android.emarsys.EmarsysCrmManagerFactory;
import com.velleza.android.kotlin.cache.models.AccountMapper;
import com.velleza.android.kotlin.cache.models.AccountMapperFactory;
import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.error.ErrorHandler;
import com.velleza.android.kotlin.common.error.ErrorMessageFactory;
import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.kotlin.common.platform.UpgradePromptStoreFactory;
import com.velleza.android.kotlin.common.platform.NetworkConnectivityMonitorFactory;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.DeviceIdProvider;
import com.velleza.android.kotlin.common.platform.NetworkConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.StringResolverFactory;
import com.velleza.android.kotlin.common.platform.DeviceIdProviderFactory;
import com.velleza.android.kotlin.common.platform.DefaultSchedulerProviderFactory;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.ScreenTrackerFactory;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.platform.UnitCallbackRunner;
import com.velleza.android.kotlin.common.platform.UpgradePromptStore;
import com.velleza.android.kotlin.common.repository.AccountApi;
import com.velleza.android.kotlin.common.repository.AuthHeaderProvider;
import com.velleza.android.kotlin.common.repository.BeneficiaryRepository;
import com.velleza.android.kotlin.common.repository.DeviceRepository;
import com.velleza.android.kotlin.common.repository.FeatureQualificationApi;
import com.velleza.android.kotlin.common.repository.OAuthCredentialsRepository;
import com.velleza.android.kotlin.common.repository.PromptTracker;
import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.common.util.LocalizationUtilsFactory;
import com.velleza.android.kotlin.common.util.HelpUrls;
import com.velleza.android.kotlin.common.util.HelpUrlsFactory;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.kotlin.experiment.ExperimentManagerFactory;
import com.velleza.android.kotlin.experiment.ExperimentManager;
import com.velleza.android.kotlin.forms.CheckboxDefaultSetter;
import com.velleza.android.kotlin.forms.CheckboxDefaultSetterFactory;
import com.velleza.android.kotlin.injection.AboutPresenter;
import com.velleza.android.kotlin.login.LoginAnalytics;
import com.velleza.android.kotlin.login.LoginAnalyticsFactory;
import com.velleza.android.kotlin.login.LoginUpgradePresenter;
import com.velleza.android.kotlin.mydetails.PrerequisiteDefaultsFactory;
import com.velleza.android.kotlin.mydetails.PrerequisiteDefaults;
import com.velleza.android.logging.AnalyticsLogTree;
import com.velleza.android.logging.AnalyticsLogTree_Factory;
import com.velleza.android.logging.LogFileTree;
import com.velleza.android.logging.LogFileTree_Factory;
import com.velleza.android.presenters.AmountInputPresenter;
import com.velleza.android.presenters.AmountInputPresenterFactory;
import com.velleza.android.presenters.BankListPresenter;
import com.velleza.android.presenters.BankListPresenterFactory;
import com.velleza.android.presenters.ChangePasswordPresenter;
import com.velleza.android.presenters.ChangePasswordPresenterFactory;
import com.velleza.android.presenters.ConnectionStatusPresenter;
import com.velleza.android.presenters.EmptyPresenter;
import com.velleza.android.presenters.EmptyPresenterFactory;
import com.velleza.android.presenters.FinishPresenter;
import com.velleza.android.presenters.FinishPresenterFactory;
import com.velleza.android.presenters.LoginPresenter;
import com.velleza.android.presenters.SharePresenter;
import com.velleza.android.presenters.SharePresenterFactory;
import com.velleza.android.presenters.StarterPresenter;
import com.velleza.android.presenters.StarterPresenterFactory;
import com.velleza.android.presenters.VerificationPresenter;
import com.velleza.android.presenters.VerificationPresenterFactory;
import com.velleza.android.receivers.InstallTrackingReceiver;
import com.velleza.android.receivers.InstallTrackingReceiverInjector;
import com.velleza.android.repositories.ApiCountryRepository;
import com.velleza.android.repositories.ApiCountryRepositoryFactory;
import com.velleza.android.repositories.ApiFeatureRepository;
import com.velleza.android.repositories.ApiFeatureRepositoryFactory;
import com.velleza.android.repositories.ApiServiceRepository;
import com.velleza.android.repositories.ApiServiceRepositoryFactory;
import com.velleza.android.repositories.AuthRepository;
import com.velleza.android.repositories.AuthRepository_Factory;
import com.velleza.android.repositories.BankRepository;
import com.velleza.android.repositories.BankRepositoryImplFactory;
import com.velleza.android.repositories.BankRepositoryImpl;
import com.velleza.android.repositories.CachedCountryRepository;
import com.velleza.android.repositories.CachedCountryRepositoryFactory;
import com.velleza.android.repositories.CachedFeatureRepository;
import com.velleza.android.repositories.CachedFeatureRepositoryFactory;
import com.velleza.android.repositories.CachedRepository;
import com.velleza.android.repositories.CachedRepositoryFactory;
import com.velleza.android.repositories.CachedSettingsRepository;
import com.velleza.android.repositories.CachedSettingsRepositoryFactory;
import com.velleza.android.repositories.CachedTransactionRepository;
import com.velleza.android.repositories.CachedTransactionRepositoryFactory;
import com.velleza.android.repositories.CachingDataRepository;
import com.velleza.android.repositories.CombinedSettingsRepository;
import com.velleza.android.repositories.CombinedSettingsRepositoryFactory;
import com.velleza.android.repositories.CompositeRecipientRepository;
import com.velleza.android.repositories.CompositeRecipientRepositoryFactory;
import com.velleza.android.repositories.CoreCacheRepository;
import com.velleza.android.repositories.CoreCacheRepositoryFactory;
import com.velleza.android.repositories.CountryProfileRepository;
import com.velleza.android.repositories.CountrySettingsRepository;
import com.velleza.android.repositories.CountrySettingsRepositoryFactory;
import com.velleza.android.repositories.DbCountryRepository;
import com.velleza.android.repositories.DbCountryRepositoryFactory;
import com.velleza.android.repositories.DbFeatureRepository;
import com.velleza.android.repositories.DbFeatureRepositoryFactory;
import com.velleza.android.repositories.FormLocalSource;
import com.velleza.android.repositories.FormLocalSourceFactory;
import com.velleza.android.repositories.LocalRecipientRepository;
import com.velleza.android.repositories.LocalRecipientRepositoryFactory;
import com.velleza.android.repositories.LocalTransactionDataSource;
import com.velleza.android.repositories.LocalTransactionDataSourceFactory;
import com.velleza.android.repositories.RemoteUserRepositoryFactory;
import com.velleza.android.repositories.OAuthCredentialsDbRepository;
import com.velleza.android.repositories.OAuthCredentialsDbRepositoryFactory;
import com.velleza.android.repositories.CachingDataRepositoryFactory;
import com.velleza.android.repositories.RemoteRecipientRepository;
import com.velleza.android.repositories.RemoteRecipientRepositoryFactory;
import com.velleza.android.repositories.RemoteRepository;
import com.velleza.android.repositories.RemoteRepositoryFactory;
import com.velleza.android.repositories.RemoteTransactionRepository;
import com.velleza.android.repositories.RemoteTransactionRepositoryFactory;
import com.velleza.android.repositories.RemoteUserRepository;
import com.velleza.android.repositories.RetryFunctionCreator;
import com.velleza.android.repositories.RetryFunctionCreatorFactory;
import com.velleza.android.repositories.SelectedCountryHolder;
import com.velleza.android.repositories.SelectedCountryHolderFactory;
import com.velleza.android.repositories.TransactionDataSource;
import com.velleza.android.services.OAuthLoginFactory;
import com.velleza.android.services.AppPreferences;
import com.velleza.android.services.AppPreferencesFactory;
import com.velleza.android.services.CrashReporter;
import com.velleza.android.services.CrashReporterFactory;
import com.velleza.android.services.LogoutHandler;
import com.velleza.android.services.LogoutHandlerFactory;
import com.velleza.android.services.OAuthLogin;
import com.velleza.android.services.PayloadEncryptor;
import com.velleza.android.services.PayloadEncryptorFactory;
import com.velleza.android.services.PreferencesMigrator;
import com.velleza.android.services.SafetyNetChecker;
import com.velleza.android.services.SafetyNetCheckerFactory;
import com.velleza.android.services.TransferLoader;
import com.velleza.android.services.analytics.TuneTracker;
import com.velleza.android.ui.activities.AboutActivity;
import com.velleza.android.ui.activities.AboutActivityInjector;
import com.velleza.android.ui.activities.AndroidPayFailedActivity;
import com.velleza.android.ui.activities.AndroidPayFailedActivityInjector;
import com.velleza.android.ui.activities.BankStateSelectorActivity;
import com.velleza.android.ui.activities.BankStateSelectorActivityInjector;
import com.velleza.android.ui.activities.CallUsActivity;
import com.velleza.android.ui.activities.CallUsActivityInjector;
import com.velleza.android.ui.activities.ChangePasswordActivity;
import com.velleza.android.ui.activities.ChangePasswordActivityInjector;
import com.velleza.android.ui.activities.ContactUsVerificationActivity;
import com.velleza.android.ui.activities.ContactUsVerificationActivityInjector;
import com.velleza.android.ui.activities.ContentRootProvider;
import com.velleza.android.ui.activities.MvpActivityInjector;
import com.velleza.android.ui.activities.SelectorListActivity;
import com.velleza.android.ui.activities.SelectorListActivityInjector;
import com.velleza.android.ui.activities.StarterActivity;
import com.velleza.android.ui.activities.StarterActivityInjector;
import com.velleza.android.ui.activities.WebViewActivity;
import com.velleza.android.ui.customviews.EnterAmountView;
import com.velleza.android.ui.customviews.EnterAmountViewInjector;
import com.velleza.android.ui.customviews.LoginScreen;
import com.velleza.android.ui.customviews.LoginScreenInjector;
import com.velleza.android.ui.customviews.PinDotsWidget;
import com.velleza.android.ui.customviews.PinDotsWidgetInjector;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.fragments.NotificationDialogInjector;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragmentInjector;
import com.velleza.android.usecases.DeeplinkHandler;
import com.velleza.android.api.AccountApiService;
import com.velleza.android.kotlin.forms.FieldValidator;
import com.velleza.android.kotlin.forms.FieldValidatorFactory;
import com.velleza.android.kotlin.forms.FormMapper;
import com.velleza.android.kotlin.forms.FormMapperFactory;
import com.velleza.android.kotlin.forms.FormValidator;
import com.velleza.android.kotlin.forms.FormValidatorFactory;
import com.velleza.android.kotlin.mfa.MfaInstructionsPresenter;
import com.velleza.android.kotlin.mydetails.ChangedFieldsTracker;
import com.velleza.android.kotlin.mydetails.MyDetailsEventTracking;
import com.velleza.android.kotlin.mydetails.MyDetailsPresenter;
import com.velleza.android.kotlin.mydetails.MyDetailsPresenterFactory;
import com.velleza.android.kotlin.questions.QuestionnaireStore;
import com.velleza.android.kotlin.questions.UpdateAccountQuestionSplitter;
import com.velleza.android.presenters.EditDetailsPresenter;
import com.velleza.android.presenters.EditDetailsPresenterFactory;
import com.velleza.android.presenters.EnterVerificationCodePresenter;
import com.velleza.android.presenters.EnterVerificationCodePresenterFactory;
import com.velleza.android.repositories.MemoryCachedStoreFactory;
import com.velleza.android.repositories.MfaRepository;
import com.velleza.android.repositories.MfaRepositoryFactory;
import com.velleza.android.repositories.QuestionsDbStoreFactory;
import com.velleza.android.repositories.RemoteKeyValueStoreFactory;
import com.velleza.android.ui.activities.MfaVerificationActivity;
import com.velleza.android.ui.activities.MfaVerificationActivityInjector;
import com.velleza.android.ui.activities.MfaVerificationInstructionsActivity;
import com.velleza.android.ui.activities.MfaVerificationInstructionsActivityInjector;
import com.velleza.android.ui.activities.MyDetailsActivity;
import com.velleza.android.ui.activities.MyDetailsActivityInjector;
import com.velleza.android.ui.activities.UpdateMyDetailsActivity;
import com.velleza.android.ui.activities.UpdateMyDetailsActivityInjector;
import com.velleza.android.di.providers.FieldsRepositoryBindingFactory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.navigation.BaseView;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.forms.FieldValueApplierFactory;
import com.velleza.android.kotlin.forms.FieldsValidatorFactory;
import com.velleza.android.kotlin.forms.SubFormPresenter;
import com.velleza.android.kotlin.forms.SubFormPresenterFactory;
import com.velleza.android.presenters.AddressPresenter;
import com.velleza.android.presenters.TransactionListPresenter;
import com.velleza.android.repositories.FieldsRepository;
import com.velleza.android.repositories.RemoteFieldsRepositoryFactory;
import com.velleza.android.kotlin.activation.ActivationPresenter;
import com.velleza.android.kotlin.forms.FieldValueApplier;
import com.velleza.android.kotlin.forms.FieldsValidator;
import com.velleza.android.kotlin.forms.FormErrorsMapper;
import com.velleza.android.kotlin.forms.FormErrorsMapperFactory;
import com.velleza.android.presenters.FormPresenterFactory;
import com.velleza.android.presenters.SignupPresenter;
import com.velleza.android.presenters.SignupPresenterFactory;
import com.velleza.android.presenters.AddressPresenterFactory;
import com.velleza.android.repositories.RemoteFieldsRepository;
import com.velleza.android.ui.activities.ActivationActivity;
import com.velleza.android.ui.activities.ActivationActivityInjector;
import com.velleza.android.ui.activities.AddressContainerDetailsActivity;
import com.velleza.android.ui.activities.AddressContainerDetailsActivityInjector;
import com.velleza.android.ui.activities.AddressSearchActivity;
import com.velleza.android.ui.activities.AddressSearchActivityInjector;
import com.velleza.android.ui.activities.SubFormActivity;
import com.velleza.android.ui.activities.SubFormActivityInjector;
import com.velleza.android.presenters.MyRecipientsPresenter;
import com.velleza.android.presenters.MyRecipientsPresenterFactory;
import com.velleza.android.presenters.ReferAFriendPresenter;
import com.velleza.android.presenters.ReferAFriendPresenterFactory;
import com.velleza.android.repositories.CompositeReferralRepository;
import com.velleza.android.repositories.CompositeReferralRepositoryFactory;
import com.velleza.android.repositories.LocalReferralRepository;
import com.velleza.android.repositories.LocalReferralRepositoryFactory;
import com.velleza.android.repositories.RemoteReferralRepository;
import com.velleza.android.repositories.RemoteReferralRepositoryFactory;
import com.velleza.android.services.NumberFormatter;
import com.velleza.android.services.NumberFormatterFactory;
import com.velleza.android.di.providers.CompositeReferralRepositoryBindingFactory;
import com.velleza.android.di.providers.AmountFormatterFactory;
import com.velleza.android.kotlin.common.repository.LookupRepository;
import com.velleza.android.kotlin.common.util.AmountFormatter;
import com.velleza.android.ui.activities.MyRecipientsActivity;
import com.velleza.android.ui.activities.MyRecipientsActivityInjector;
import com.velleza.android.ui.activities.ReferralActivity;
import com.velleza.android.ui.activities.ReferralActivityInjector;
import com.velleza.android.presenters.ForceUpgradePresenter;
import com.velleza.android.presenters.ForceUpgradePresenterFactory;
import com.velleza.android.presenters.PinPresenter;
import com.velleza.android.presenters.PinPresenterFactory;
import com.velleza.android.presenters.SetPinPresenter;
import com.velleza.android.presenters.SetPinPresenterFactory;
import com.velleza.android.di.providers.WalletTabRepositoryBindingFactory;
import com.velleza.android.repositories.ApiOnboardingStatusRepositoryFactory;
import com.velleza.android.repositories.DbOnboardingStatusRepositoryFactory;
import com.velleza.android.repositories.WalletTabRepository;
import com.velleza.android.repositories.WalletTabRepositoryFactory;
import com.velleza.android.ui.activities.ForceUpgradeActivity;
import com.velleza.android.ui.activities.ForceUpgradeActivityInjector;
import com.velleza.android.ui.activities.LoginActivity;
import com.velleza.android.ui.activities.LoginActivityInjector;
import com.velleza.android.ui.activities.LoginWithPinActivity;
import com.velleza.android.ui.activities.LoginWithPinActivityInjector;
import com.velleza.android.ui.activities.SetPinActivity;
import com.velleza.android.ui.activities.SetPinActivityInjector;
import com.velleza.android.presenters.ExchangeQuotePresenter;
import com.velleza.android.presenters.ExchangeQuotePresenterFactory;
import com.velleza.android.repositories.FilteredListRepository;
import com.velleza.android.repositories.FilteredListRepositoryFactory;
import com.velleza.android.repositories.ListRepository;
import com.velleza.android.di.providers.ListRepositoryBindingFactory;
import com.velleza.android.repositories.PriceRepositoryImpl;
import com.velleza.android.repositories.PriceRepositoryImplFactory;
import com.velleza.android.repositories.PriceRepository;
import com.velleza.android.di.providers.PriceRepositoryFactory;
import com.velleza.android.usecases.RateLookupUseCase;
import com.velleza.android.presenters.RatesPresenter;
import com.velleza.android.presenters.RatesPresenterFactory;
import com.velleza.android.presenters.SelectCountryPresenter;
import com.velleza.android.presenters.SelectCountryPresenterFactory;
import com.velleza.android.ui.activities.CheckRatesCalculatorActivity;
import com.velleza.android.ui.activities.CheckRatesCalculatorActivityInjector;
import com.velleza.android.ui.activities.CheckRatesCorridorActivity;
import com.velleza.android.ui.activities.CheckRatesCorridorActivityInjector;
import com.velleza.android.ui.customviews.OnboardingScreen;
import com.velleza.android.ui.customviews.OnboardingScreenInjector;
import com.velleza.android.presenters.CashPickupLocationPresenter;
import com.velleza.android.presenters.CashPickupLocationPresenterFactory;
import com.velleza.android.ui.fragments.CashPickupLocationDialogFragment;
import com.velleza.android.ui.fragments.CashPickupLocationDialogFragmentInjector;
import com.velleza.android.ui.fragments.CorrespondentDialogFragment;
import com.velleza.android.ui.fragments.DeliveryMethodDialogFragment;
import com.velleza.android.ui.fragments.CurrencyDialogFragment;
import com.velleza.android.ui.fragments.CurrencyDialogFragmentInjector;
import com.velleza.android.ui.fragments.MvpDialogFragmentInjector;
import com.velleza.android.kotlin.profile.HelpSupportScreen;
import com.velleza.android.kotlin.profile.HelpSupportScreenFactory;
import com.velleza.android.presenters.ContactUsPresenter;
import com.velleza.android.presenters.ContactUsPresenterFactory;
import com.velleza.android.presenters.CustomerServiceQuestionPresenter;
import com.velleza.android.presenters.CustomerServiceQuestionPresenterFactory;
import com.velleza.android.presenters.QuestionsListPresenter;
import com.velleza.android.presenters.QuestionsListPresenterFactory;
import com.velleza.android.presenters.TransactionContactPresenter;
import com.velleza.android.presenters.TransactionContactPresenterFactory;
import com.velleza.android.repositories.MemoryCachedStore;
import com.velleza.android.repositories.QuestionsDbStore;
import com.velleza.android.repositories.RemoteKeyValueStore;
import com.velleza.android.ui.activities.HelpAndSupportActivity;
import com.velleza.android.ui.activities.HelpAndSupportActivityInjector;
import com.velleza.android.ui.activities.ContactUsQuestionsActivity;
import com.velleza.android.ui.activities.ContactUsQuestionsActivityInjector;
import com.velleza.android.ui.activities.ContactUsDateEditorActivity;
import com.velleza.android.ui.activities.ContactUsDateEditorActivityInjector;
import com.velleza.android.ui.activities.ContactUsMessageEditorActivity;
import com.velleza.android.ui.activities.ContactUsMessageEditorActivityInjector;
import com.velleza.android.ui.activities.ContactUsTransactionsActivity;
import com.velleza.android.ui.activities.ContactUsTransactionsActivityInjector;
import com.velleza.android.ui.activities.ContactUsConfirmationActivity;
import com.velleza.android.ui.activities.ContactUsConfirmationActivityInjector;
import com.velleza.android.di.providers.ProvideSettingsRepoFactory;
import com.velleza.android.kotlin.profile.SettingsScreen;
import com.velleza.android.kotlin.profile.SettingsScreenFactory;
import com.velleza.android.presenters.ChangePinPresenter;
import com.velleza.android.presenters.ChangePinPresenterFactory;
import com.velleza.android.presenters.NotificationSettingsPresenter;
import com.velleza.android.presenters.NotificationSettingsPresenter_Factory;
import com.velleza.android.presenters.TermsPresenter;
import com.velleza.android.presenters.TermsPresenterFactory;
import com.velleza.android.repositories.ApiNotificationPreferencesRepository;
import com.velleza.android.repositories.ApiNotificationPreferencesRepositoryFactory;
import com.velleza.android.repositories.CombinedNotificationPreferencesRepository;
import com.velleza.android.repositories.CombinedNotificationPreferencesRepositoryFactory;
import com.velleza.android.repositories.DbNotificationPreferencesRepository;
import com.velleza.android.repositories.DbNotificationPreferencesRepositoryFactory;
import com.velleza.android.repositories.SettingsRepository;
import com.velleza.android.ui.activities.ChangePinActivity;
import com.velleza.android.ui.activities.ChangePinActivityInjector;
import com.velleza.android.ui.activities.NotificationSettingsActivity;
import com.velleza.android.ui.activities.NotificationSettingsActivityInjector;
import com.velleza.android.ui.activities.SettingsActivity;
import com.velleza.android.ui.activities.SettingsActivityInjector;
import com.velleza.android.ui.activities.WebViewActivityInjector;
import com.velleza.android.ui.activities.SignupActivity;
import com.velleza.android.ui.activities.SignupActivityInjector;
import com.velleza.android.presenters.ForgotPasswordPresenter;
import com.velleza.android.presenters.ForgotPasswordPresenterFactory;
import com.velleza.android.presenters.RegistrationPresenter;
import com.velleza.android.presenters.RegistrationPresenterFactory;
import com.velleza.android.presenters.ResetPasswordPresenter;
import com.velleza.android.presenters.ResetPasswordPresenterFactory;
import com.velleza.android.ui.activities.ForgottenPasswordActivity;
import com.velleza.android.ui.activities.ForgottenPasswordActivityInjector;
import com.velleza.android.ui.activities.OldRegistrationActivity;
import com.velleza.android.ui.activities.OldRegistrationActivityInjector;
import com.velleza.android.ui.activities.ResetPasswordActivity;
import com.velleza.android.ui.activities.ResetPasswordActivityInjector;
import com.velleza.android.usecases.ProfileValidator;
import dagger.internal.DoubleCheck;
import io.reactivex.Observable;
import java.util.Locale;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.velleza.android.analytics.EcommerceTrackerFactory;
import com.velleza.android.presenters.PaymentMethodPresenterFactory;
import com.velleza.android.presenters.TransferPresenterFactory;
import com.velleza.android.repositories.LookupRepositoryImplFactory;
import com.velleza.android.di.providers.LookupRepositoryBindingFactory;
import com.velleza.android.kotlin.common.util.MoneyFormatterFactory;
import com.velleza.android.presenters.TransferProcessPresenterFactory;
import com.velleza.android.presenters.AndroidPayPresenterFactory;
import com.velleza.android.usecases.TransactionRatingCheck;
import com.velleza.android.presenters.TransactionConfirmationPresenterFactory;
import com.velleza.android.presenters.TransferDetailsPresenterFactory;
import com.velleza.android.presenters.DocumentVerificationPresenterFactory;
import com.velleza.android.repositories.ProfileRepositoryFactory;
import com.velleza.android.di.providers.DocumentStatusSourceFactory;
import com.velleza.android.presenters.DocumentUploadPresenterFactory;
import com.velleza.android.analytics.EcommerceTracker;
import com.velleza.android.presenters.PaymentMethodPresenter;
import com.velleza.android.presenters.TransferPresenter;
import com.velleza.android.repositories.LookupRepositoryImpl;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.presenters.TransferProcessPresenter;
import com.velleza.android.presenters.AndroidPayPresenter;
import com.velleza.android.presenters.TransactionConfirmationPresenter;
import com.velleza.android.presenters.TransferDetailsPresenter;
import com.velleza.android.presenters.DocumentVerificationPresenter;
import com.velleza.android.repositories.ProfileRepository;
import com.velleza.android.kotlin.documentupload.DocumentStatusSource;
import com.velleza.android.presenters.DocumentUploadPresenter;
import com.velleza.android.ui.activities.AndroidPayActivity;
import com.velleza.android.ui.activities.AndroidPayActivityInjector;
import com.velleza.android.ui.activities.BankTransferActivity;
import com.velleza.android.ui.activities.BankTransferActivityInjector;
import com.velleza.android.ui.activities.ConfirmationActivity;
import com.velleza.android.ui.activities.ConfirmationActivityInjector;
import com.velleza.android.ui.activities.DocumentUploadActivity;
import com.velleza.android.ui.activities.DocumentUploadActivityInjector;
import com.velleza.android.ui.activities.DocumentUploadWebActivity;
import com.velleza.android.ui.activities.DocumentUploadWebActivityInjector;
import com.velleza.android.ui.activities.PaymentMethodActivity;
import com.velleza.android.ui.activities.PaymentMethodActivityInjector;
import com.velleza.android.ui.activities.TransactionDetailsActivity;
import com.velleza.android.ui.activities.TransactionDetailsActivityInjector;
import com.velleza.android.ui.activities.WebPaymentActivity;
import com.velleza.android.ui.activities.WebPaymentActivityInjector;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.velleza.android.ui.activities.NewTransactionCountrySelectorActivity;
import com.velleza.android.ui.activities.NewTransactionCountrySelectorActivityInjector;
import com.velleza.android.presenters.NewTransactionCountrySelectorPresenter;
import com.velleza.android.presenters.NewTransactionCountrySelectorPresenterFactory;
import com.velleza.android.repositories.RecentSearchesRepository;
import com.velleza.android.repositories.RecentSearchesRepositoryFactory;
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragmentInjector;
import com.velleza.android.presenters.RecipientBankPresenter;
import com.velleza.android.presenters.RecipientBankPresenterFactory;
import com.velleza.android.ui.activities.CalculatorActivity;
import com.velleza.android.ui.activities.AirtimeCalculatorActivity;
import com.velleza.android.ui.fragments.AddPromoCodeDialogFragment;
import com.velleza.android.ui.activities.CalculatorActivityInjector;
import com.velleza.android.ui.activities.AirtimeCalculatorActivityInjector;
import com.velleza.android.ui.fragments.AddPromoCodeDialogFragmentInjector;
import com.velleza.android.presenters.CalculatorPresenter;
import com.velleza.android.presenters.CalculatorPresenterFactory;
import com.velleza.android.presenters.AirtimeCalculatorPresenter;
import com.velleza.android.presenters.AirtimeCalculatorPresenterFactory;
import com.velleza.android.presenters.QuotePresenter;
import com.velleza.android.presenters.QuotePresenterFactory;
import com.velleza.android.repositories.StaticContentRepository;
import com.velleza.android.repositories.StaticContentRepositoryFactory;
import com.velleza.android.repositories.StaticContentFetcher;
import com.velleza.android.di.providers.StaticContentFetcherFactory;
import com.velleza.android.usecases.GetCountryAndCorrespondents;
import com.velleza.android.usecases.GetCountryAndCorrespondentsFactory;
import com.velleza.android.usecases.GetCountryUseCase;
import com.velleza.android.usecases.PaymentDisclaimerUseCase;
import com.velleza.android.usecases.ExchangeRateUseCase;
import com.velleza.android.analytics.PerformanceTracer;
import com.velleza.android.analytics.PerformanceTracerFactory;
import com.velleza.android.services.WalletPaymentService;
import com.velleza.android.services.WalletPaymentServiceFactory;
import com.velleza.android.api.LookupApi;
import com.velleza.android.repositories.ApiRepository;
import com.velleza.android.repositories.ApiRepository_Factory;
import com.velleza.android.repositories.AirtimeLookupRepository;
import com.velleza.android.di.providers.AirtimeLookupRepositoryFactory;
import com.velleza.android.presenters.ActivationCodePresenter;
import com.velleza.android.presenters.ActivationCodePresenterFactory;
import com.velleza.android.repositories.AccountCleanupRepository;
import com.velleza.android.repositories.AccountCleanupRepositoryFactory;
import com.velleza.android.ui.activities.SmsVerificationActivity;
import com.velleza.android.ui.activities.SmsVerificationActivityInjector;
import com.velleza.android.presenters.WalletRegistrationPresenter;
import com.velleza.android.presenters.WalletRegistrationPresenterFactory;
import com.velleza.android.ui.activities.WalletOnboardingActivity;
import com.velleza.android.ui.activities.WalletOnboardingActivityInjector;
import com.velleza.android.presenters.WithdrawalCalculatorPresenter;
import com.velleza.android.presenters.WithdrawalCalculatorPresenterFactory;
import com.velleza.android.presenters.WithdrawalFieldsPresenter;
import com.velleza.android.presenters.WithdrawalFieldsPresenterFactory;
import com.velleza.android.di.providers.TransferRepositoryFactory;
import com.velleza.android.kotlin.common.repository.TransferRepository;
import com.velleza.android.repositories.CombinedDataSourceFactory;
import com.velleza.android.repositories.RemoteDataSourceFactory;
import com.velleza.android.repositories.WalletLocalSourceFactory;
import com.velleza.android.ui.activities.WalletWithdrawalCalculatorActivity;
import com.velleza.android.ui.activities.WalletWithdrawalCalculatorActivityInjector;
import com.velleza.android.ui.fragments.WithdrawalFieldsDialogFragment;
import com.velleza.android.ui.fragments.WithdrawalFieldsDialogFragmentInjector;
import com.velleza.android.usecases.CorrespondentFlowFactory;
import com.velleza.android.usecases.DeliveryMethodFlowFactory;
import com.velleza.android.di.providers.WalletDetailStateFactory;
import com.velleza.android.di.providers.WalletLandingStateFactory;
import com.velleza.android.di.providers.WalletRecipientsStateFactory;
import com.velleza.android.kotlin.common.util.CoroutineContextProvider;
import com.velleza.android.kotlin.wallet.detail.TransferHistoryBuilder;
import com.velleza.android.kotlin.wallet.detail.WalletDetailPresenter;
import com.velleza.android.kotlin.wallet.detail.WalletDetailPresenterFactory;
import com.velleza.android.kotlin.wallet.landing.WalletLandingPresenter;
import com.velleza.android.kotlin.wallet.landing.WalletLandingPresenterFactory;
import com.velleza.android.kotlin.wallet.recipients.RecipientListBuilder;
import com.velleza.android.kotlin.wallet.recipients.WalletRecipientsPresenter;
import com.velleza.android.kotlin.wallet.recipients.WalletRecipientsPresenterFactory;
import com.velleza.android.presenters.WalletBalancePresenter;
import com.velleza.android.presenters.WalletBalancePresenterFactory;
import com.velleza.android.ui.activities.WalletDetailActivity;
import com.velleza.android.ui.activities.WalletDetailActivityInjector;
import com.velleza.android.ui.activities.WalletRecipientsActivity;
import com.velleza.android.ui.activities.WalletRecipientsActivityInjector;
import com.velleza.android.ui.fragments.MvpFragmentInjector;
import com.velleza.android.ui.fragments.WalletFragment;
import com.velleza.android.ui.fragments.WalletFragmentInjector;
import com.velleza.android.ui.fragments.WalletLandingFragment;
import com.velleza.android.ui.fragments.WalletLandingFragmentInjector;
import com.velleza.android.presenters.PushNotificationHandler;
import com.velleza.android.presenters.PushNotificationHandler_Factory;
import com.velleza.android.ui.activities.NotificationHandlerActivity;
import com.velleza.android.usecases.DestinationCheckFactory;
import com.velleza.android.usecases.DestinationCheck;
import com.velleza.android.kotlin.dashboard.UpgradePresenter;
import com.velleza.android.presenters.RecipientListPresenterFactory;
import com.velleza.android.presenters.RecipientListPresenter;
import com.velleza.android.presenters.SelectRecipientPresenterFactory;
import com.velleza.android.presenters.SelectRecipientPresenter;
import com.velleza.android.presenters.DeeplinkPresenterFactory;
import com.velleza.android.presenters.DeeplinkPresenter;
import com.velleza.android.presenters.DashboardPresenterFactory;
import com.velleza.android.presenters.DashboardPresenter;
import com.velleza.android.ui.fragments.SendMoneyFragmentInjector;
import com.velleza.android.ui.fragments.SendMoneyFragment;
import com.velleza.android.ui.fragments.PinFragment;
import com.velleza.android.ui.fragments.NavigationFragmentInjector;
import com.velleza.android.ui.fragments.MyTransactionsFragmentInjector;
import com.velleza.android.ui.fragments.MyTransactionsFragment;
import com.velleza.android.ui.activities.DashboardActivityInjector;
import com.velleza.android.ui.activities.DashboardActivity;
import com.velleza.android.ui.fragments.ProfileFragment;
import com.velleza.android.ui.fragments.ProfileFragmentInjector;
import com.velleza.android.kotlin.profile.ProfilePresenter;
import com.velleza.android.kotlin.profile.ProfilePresenterFactory;
import com.velleza.android.ui.activities.NotificationHandlerActivityInjector;

/**
 * The component Dagger would generate for AppComponent, written out by hand: it creates the modules
 * and the factories as providers (the app-scoped ones behind DoubleCheck) and sets each target's
 * fields through its injector.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Comes from Builder and is read by many factories in initialize, so it must be set before
     * initialize runs; build() refuses to continue without it.
     */
    private final AppModule appModule;
    /**
     * Always a fresh instance made in build(). It supplies the Gson, base URL, interceptor, cache
     * and HTTP client bindings.
     */
    private final NetworkModule networkModule;
    /**
     * Also always made in build(), and only used to bind AccountApi to the combined settings
     * repository.
     */
    private final RepositoryBindingModule repositoryBindingModule;
    private Provider<Application> applicationProvider;
    private Provider<CrashReporter> crashReporterProvider;
    private Provider<GoogleAnalyticsEventSender> googleAnalyticsEventSenderProvider;
    private Provider<LogFileTree> logFileTreeProvider;
    private Provider<AnalyticsLogTree> analyticsLogTreeProvider;
    private Provider<Logger> loggerProvider;
    private Provider<StringResolver> stringResolverProvider;
    private Provider<MessageConfiguration> messageConfigurationProvider;
    private Provider<ErrorMessageFactory> errorMessageFactoryProvider;
    private Provider<SchedulerProvider.DefaultSchedulerProvider> defaultSchedulerProviderProvider;
    private Provider<SchedulerProvider> schedulerProviderProvider;
    private Provider<CoreDatabase> coreDatabaseProvider;
    private Provider<OAuthCredentialsDbRepository> oAuthCredentialsDbRepositoryProvider;
    private Provider<OAuthCredentialsRepository> oAuthCredentialsRepositoryProvider;
    private Provider<CoreCacheRepository> coreCacheRepositoryProvider;
    private Provider<Gson> gsonProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<UserSecurityRepository> userSecurityRepositoryProvider;
    private Provider<DeviceIdProvider> deviceIdProviderProvider;
    private Provider<EnvironmentProvider> environmentProviderProvider;
    /**
     * The main API base URL, chosen from the environment by ApiUrlFactory. VelleZaApi, LoginApi,
     * TransferApi and LookupApi are all built against it.
     */
    private Provider<String> stringProvider;
    private Provider<WelrorelTokenInterceptor> welrorelTokenInterceptorProvider;
    private Provider<HeaderInterceptor> headerInterceptorProvider;
    private Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;
    private Provider<SessionDatabase> sessionDatabaseProvider;
    private Provider<DbFeatureRepository> dbFeatureRepositoryProvider;
    private Provider<AuthHeaderProvider> authHeaderProviderProvider;
    private Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;
    private Provider<InMemoryCookieJar> inMemoryCookieJarProvider;
    private Provider<OAuthClientConfiguration> oAuthClientConfigurationProvider;
    private Provider<BasicAuthInterceptor> basicAuthInterceptorProvider;
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    /**
     * One of four OkHttpClient providers. This main client carries the cookie jar and basic auth
     * and serves only OAuthApi. configuredOkHttpClientProvider adds the token refresh, auth header
     * and OAuth interceptors; cachedOkHttpClientProvider puts the disk Cache over the configured
     * client; okHttpClientProvider has the token and logging interceptors and the Cache, but no
     * auth interceptors.
     */
    private Provider<OkHttpClient> mainOkHttpClientProvider;
    private Provider<OAuthApi> oAuthApiProvider;
    private Provider<OAuthInterceptor> oAuthInterceptorProvider;
    private Provider<OkHttpClient> configuredOkHttpClientProvider;
    private Provider<Cache> cacheProvider;
    private Provider<OkHttpClient> cachedOkHttpClientProvider;
    private Provider<LocalizationUtils> localizationUtilsProvider;
    private Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider;
    private Provider<VelleZaApi> velleZaApiProvider;
    private Provider<ContentLanguageInterceptor> contentLanguageInterceptorProvider;
    private Provider<Gson> snakeGsonProvider;
    private Provider<VelleZaAccountApi> velleZaAccountApiProvider;
    private Provider<RemoteRepository> remoteRepositoryProvider;
    private Provider<SessionMonitor> sessionMonitorProvider;
    private Provider<SessionState> sessionStateProvider;
    private Provider<RetryFunctionCreator> retryFunctionCreatorProvider;
    private Provider<AccountMapper> accountMapperProvider;
    private Provider<CachedRepository> cachedRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider;
    private Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;
    private Provider<TuneTracker> tuneTrackerProvider;
    private Provider<FacebookAnalyticsServiceImpl> facebookAnalyticsServiceImplProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * A held stream of Locale values, consumed only by the Emarsys manager.
     */
    private Provider<Observable<Locale>> observableProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<EmarsysCrmManager> emarsysCrmManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<NotificationCanceller> notificationCancellerProvider;
    private Provider<LogoutHandler> logoutHandlerProvider;
    private Provider<UnitCallbackRunner> unitCallbackRunnerProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<ConnectionStatusPresenter> connectionStatusPresenterProvider;
    private Provider<ContentRootProvider> contentRootProviderProvider;
    private Provider<HelpUrls> helpUrlsProvider;
    private Provider<AboutPresenter> aboutPresenterProvider;
    private Provider<ScreenTracker> screenTrackerProvider;
    private Provider<SelectedCountryHolder> selectedCountryHolderProvider;
    private Provider<TokenStore> tokenStoreProvider;
    private Provider<FinishPresenter> finishPresenterProvider;
    private Provider<EmptyPresenter> emptyPresenterProvider;
    private Provider<BankRepositoryImpl> bankRepositoryImplProvider;
    private Provider<BankRepository> bankRepositoryProvider;
    private Provider<BankListPresenter> bankListPresenterProvider;
    private Provider<ApiServiceRepository> apiServiceRepositoryProvider;
    private Provider<DeviceRepository> deviceRepositoryProvider;
    private Provider<LoginApi> loginApiProvider;
    private Provider<CountrySettingsRepository> countrySettingsRepositoryProvider;
    private Provider<CachedSettingsRepository> cachedSettingsRepositoryProvider;
    private Provider<CombinedSettingsRepository> combinedSettingsRepositoryProvider;
    private Provider<AccountApi> accountApiProvider;
    private Provider<PayloadEncryptor> payloadEncryptorProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<TokenApi> tokenApiProvider;
    private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
    private Provider<VerificationPresenter> verificationPresenterProvider;
    private Provider<SharePresenter> sharePresenterProvider;
    private Provider<AmountInputPresenter> amountInputPresenterProvider;
    private Provider<DeeplinkHandler> deeplinkHandlerProvider;
    private Provider<SafetyNetChecker> safetyNetCheckerProvider;
    private Provider<DbCountryRepository> dbCountryRepositoryProvider;
    /**
     * The second base URL, read from the environment on every get(). The api-package ApiService,
     * TransferDetailsApi and AccountApiService are built against it.
     */
    private Provider<String> api2StringProvider;
    /**
     * Two unrelated ApiService types are in play: this one is a Retrofit interface on the second
     * base URL, while apiService2Provider yields the kotlin ApiService bound to
     * CachingDataRepository.
     */
    private Provider<com.velleza.android.api.ApiService> apiServiceProvider;
    private Provider<ApiCountryRepository> apiCountryRepositoryProvider;
    private Provider<CachedCountryRepository> cachedCountryRepositoryProvider;
    private Provider<CountryProfileRepository> countryProfileRepositoryProvider;
    private Provider<FormLocalSource> formLocalSourceProvider;
    private Provider<PrerequisiteDefaults> prerequisiteDefaultsProvider;
    private Provider<CheckboxDefaultSetter> checkboxDefaultSetterProvider;
    private Provider<RemoteUserRepository> remoteUserRepositoryProvider;
    private Provider<CachingDataRepository> cachingDataRepositoryProvider;
    private Provider<com.velleza.android.kotlin.common.repository.ApiService> apiService2Provider;
    private Provider<UpgradePromptStore> upgradePromptStoreProvider;
    private Provider<Integer> integerProvider;
    private Provider<PromptTracker> promptTrackerProvider;
    private Provider<LoginUpgradePresenter> loginUpgradePresenterProvider;
    private Provider<StarterPresenter> starterPresenterProvider;
    private Provider<LocalTransactionDataSource> localTransactionDataSourceProvider;
    private Provider<TransferApi> transferApiProvider;
    private Provider<TransferDetailsApi> transferDetailsApiProvider;
    private Provider<RemoteTransactionRepository> remoteTransactionRepositoryProvider;
    private Provider<CachedTransactionRepository> cachedTransactionRepositoryProvider;
    private Provider<TransactionDataSource> transactionDataSourceProvider;
    private Provider<LocalRecipientRepository> localRecipientRepositoryProvider;
    private Provider<RemoteRecipientRepository> remoteRecipientRepositoryProvider;
    private Provider<CompositeRecipientRepository> compositeRecipientRepositoryProvider;
    private Provider<BeneficiaryRepository> beneficiaryRepositoryProvider;
    private Provider<TransferLoader> transferLoaderProvider;
    private Provider<OAuthLogin> oAuthLoginProvider;
    private Provider<ApiFeatureRepository> apiFeatureRepositoryProvider;
    private Provider<CachedFeatureRepository> cachedFeatureRepositoryProvider;
    private Provider<FeatureQualificationApi> featureQualificationApiProvider;
    private Provider<ExperimentManager> experimentManagerProvider;
    private Provider<LoginAnalytics> loginAnalyticsProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<MyDetailsPresenter> myDetailsPresenterProvider;
    private Provider<MfaInstructionsPresenter> mfaInstructionsPresenterProvider;
    private Provider<MyDetailsEventTracking> myDetailsEventTrackingProvider;
    private Provider<UpdateAccountQuestionSplitter> updateAccountQuestionSplitterProvider;
    /**
     * Holds the kotlin.contactus ContactUsPresenter used by the MFA instructions screen, not the
     * presenters-package ContactUsPresenter held in contactUsPresenterProvider.
     */
    private Provider<com.velleza.android.kotlin.contactus.ContactUsPresenter> verifyAccountPresenterProvider;
    private Provider<AccountApiService> accountApiServiceProvider;
    private Provider<MfaRepository> mfaRepositoryProvider;
    private Provider<EnterVerificationCodePresenter> enterVerificationCodePresenterProvider;
    private Provider<ChangedFieldsTracker> changedFieldsTrackerProvider;
    private Provider<EditDetailsPresenter> editDetailsPresenterProvider;
    private Provider<MyRecipientsPresenter> myRecipientsPresenterProvider;
    private Provider<LocalReferralRepository> localReferralRepositoryProvider;
    private Provider<RemoteReferralRepository> remoteReferralRepositoryProvider;
    private Provider<CompositeReferralRepository> compositeReferralRepositoryProvider;
    private Provider<LookupRepository> lookupRepositoryProvider;
    private Provider<NumberFormatter> numberFormatterProvider;
    private Provider<AmountFormatter> amountFormatterProvider;
    private Provider<ReferAFriendPresenter> referAFriendPresenterProvider;
    private Provider<ForceUpgradePresenter> forceUpgradePresenterProvider;
    private Provider<WalletTabRepository> walletTabRepositoryProvider;
    private Provider<WalletRegistrationPresenter> walletRegistrationPresenterProvider;
    /**
     * Yields the kotlin BankRepository that appModule makes from WalletTabRepository, not the
     * repositories-package BankRepository held in bankRepositoryProvider.
     */
    private Provider<com.velleza.android.kotlin.common.repository.BankRepository> onboardingBankRepositoryProvider;
    private Provider<SetPinPresenter> setPinPresenterProvider;
    private Provider<PinPresenter> pinPresenterProvider;
    private Provider<RatesPresenter> ratesPresenterProvider;
    private Provider<SelectCountryPresenter> selectCountryPresenterProvider;
    private Provider<HelpSupportScreen> helpSupportScreenProvider;
    private Provider<QuestionsDbStore> questionsDbStoreProvider;
    private Provider<RemoteKeyValueStore> remoteKeyValueStoreProvider;
    private Provider<MemoryCachedStore> memoryCachedStoreProvider;
    private Provider<QuestionnaireStore> questionnaireStoreProvider;
    private Provider<ContactUsPresenter> contactUsPresenterProvider;
    private Provider<CustomerServiceQuestionPresenter> customerServiceQuestionPresenterProvider;
    private Provider<TransactionContactPresenter> transactionContactPresenterProvider;
    private Provider<QuestionsListPresenter> questionsListPresenterProvider;
    private Provider<TermsPresenter> termsPresenterProvider;
    private Provider<SettingsScreen> settingsScreenProvider;
    private Provider<ChangePinPresenter> changePinPresenterProvider;
    private Provider<DbNotificationPreferencesRepository> dbNotificationPreferencesRepositoryProvider;
    private Provider<ApiNotificationPreferencesRepository> apiNotificationPreferencesRepositoryProvider;
    private Provider<CombinedNotificationPreferencesRepository> combinedNotificationPreferencesRepositoryProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;
    private Provider<FieldValidator> fieldValidatorProvider;
    private Provider<FormValidator> formValidatorProvider;
    private Provider<FormMapper> formMapperProvider;
    private Provider<FormErrorsMapper> formErrorsMapperProvider;
    private Provider<FieldValueApplier> fieldValueApplierProvider;
    private Provider<FieldsValidator> fieldsValidatorProvider;
    private Provider<RemoteFieldsRepository> remoteFieldsRepositoryProvider;
    private Provider<FieldsRepository> fieldsRepositoryProvider;
    private Provider<SubFormPresenter> subFormPresenterProvider;
    private Provider<AddressPresenter> addressPresenterProvider;
    private Provider<TransactionListPresenter> transactionListPresenterProvider;
    private Provider<ActivationPresenter> activationPresenterProvider;
    private Provider<SignupPresenter> signupPresenterProvider;
    private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;
    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;
    private Provider<ProfileValidator> profileValidatorProvider;
    private Provider<RegistrationPresenter> registrationPresenterProvider;
    private Provider<EcommerceTracker> ecommerceTrackerProvider;
    private Provider<PaymentMethodPresenter> paymentMethodPresenterProvider;
    private Provider<TransferPresenter> transferPresenterProvider;
    private Provider<LookupRepositoryImpl> lookupRepositoryImplProvider;
    /**
     * The repositories-package LookupRepository over VelleZaApi, kept apart from
     * lookupRepositoryProvider, which yields the kotlin LookupRepository built from referral data.
     */
    private Provider<com.velleza.android.repositories.LookupRepository> bankDetailsLookupRepositoryProvider;
    private Provider<MoneyFormatter> moneyFormatterProvider;
    private Provider<TransferProcessPresenter> transferProcessPresenterProvider;
    private Provider<AndroidPayPresenter> androidPayPresenterProvider;
    private Provider<TransactionRatingCheck> transactionRatingCheckProvider;
    private Provider<TransactionConfirmationPresenter> transactionConfirmationPresenterProvider;
    private Provider<TransferDetailsPresenter> transferDetailsPresenterProvider;
    private Provider<DocumentVerificationPresenter> documentVerificationPresenterProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    private Provider<DocumentStatusSource> documentStatusSourceProvider;
    private Provider<DocumentUploadPresenter> documentUploadPresenterProvider;
    private Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;
    private Provider<NewTransactionCountrySelectorPresenter> newTransactionCountrySelectorPresenterProvider;
    private Provider<RecipientBankPresenter> recipientBankPresenterProvider;
    private Provider<FilteredListRepository> filteredListRepositoryProvider;
    private Provider<ListRepository> listRepositoryProvider;
    private Provider<PriceRepositoryImpl> priceRepositoryImplProvider;
    private Provider<PriceRepository> priceRepositoryProvider;
    private Provider<StaticContentRepository> staticContentRepositoryProvider;
    private Provider<StaticContentFetcher> staticContentFetcherProvider;
    private Provider<GetCountryAndCorrespondents> getCountryAndCorrespondentsProvider;
    private Provider<GetCountryUseCase> getCountryUseCaseProvider;
    private Provider<PaymentDisclaimerUseCase> paymentDisclaimerUseCaseProvider;
    private Provider<ExchangeRateUseCase> exchangeRateUseCaseProvider;
    private Provider<RateLookupUseCase> rateLookupUseCaseProvider;
    private Provider<ExchangeQuotePresenter> exchangeQuotePresenterProvider;
    private Provider<PerformanceTracer> performanceTracerProvider;
    private Provider<WalletPaymentService> walletPaymentServiceProvider;
    private Provider<CalculatorPresenter> calculatorPresenterProvider;
    private Provider<LookupApi> lookupApiProvider;
    private Provider<ApiRepository> apiRepositoryProvider;
    private Provider<AirtimeLookupRepository> airtimeLookupRepositoryProvider;
    private Provider<AirtimeCalculatorPresenter> airtimeCalculatorPresenterProvider;
    private Provider<QuotePresenter> quotePresenterProvider;
    private Provider<CashPickupLocationPresenter> cashPickupLocationPresenterProvider;
    private Provider<AccountCleanupRepository> accountCleanupRepositoryProvider;
    private Provider<ActivationCodePresenter> activationCodePresenterProvider;
    /**
     * Yields the kotlin TransferRepository over local and remote wallet sources; each get() builds
     * that whole chain again.
     */
    private Provider<TransferRepository> walletRepositoryProvider;
    private Provider<WithdrawalCalculatorPresenter> withdrawalCalculatorPresenterProvider;
    private Provider<WithdrawalFieldsPresenter> withdrawalFieldsPresenterProvider;
    private Provider<WalletBalancePresenter> walletBalancePresenterProvider;
    private Provider<WalletRecipientsPresenter> walletRecipientsPresenterProvider;
    private Provider<WalletLandingPresenter> walletLandingPresenterProvider;
    private Provider<WalletDetailPresenter> walletDetailPresenterProvider;
    private Provider<PushNotificationHandler> pushNotificationHandlerProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<UpgradePresenter> upgradePresenterProvider;
    private Provider<DashboardPresenter> dashboardPresenterProvider;
    private Provider<DestinationCheck> destinationCheckProvider;
    private Provider<SelectRecipientPresenter> selectRecipientPresenterProvider;
    private Provider<RecipientListPresenter> recipientListPresenterProvider;
    private Provider<DeeplinkPresenter> deeplinkPresenterProvider;

    /**
     * The modules must be copied before initialize runs, because almost every factory call there
     * reads one of them.
     */
    private DaggerAppComponent(Builder builder) {
        this.appModule = builder.appModule;
        this.networkModule = builder.networkModule;
        this.repositoryBindingModule = builder.repositoryBindingModule;
        initialize();
    }

    /**
     * The only way to create the component, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck runs the wrapped provider once, on the first get(), under a lock, and returns
     * that same instance on every later call; the result serves as an app-wide singleton for this
     * component.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /** A Retrofit service on the given client and base URL, made as NetworkModule makes VelleZaApi. */
    private static <T> Provider<T> service(Class<T> type, Provider<OkHttpClient> client, Provider<String> baseUrl,
                                           Provider<Gson> gson, Provider<SchedulerProvider> schedulers) {
        // Nothing is cached: each get() reads the client, URL, Gson and schedulers at that moment
        // and builds a new Retrofit and a new service object. Calls are adapted to RxJava 2 with
        // work subscribed on the io scheduler, then wrapped by ErrorHandlingCallAdapterFactory,
        // which also gets the Gson. Bodies are converted with the same Gson provider, which is
        // asked twice.
        return () -> new Retrofit.Builder()
                .client(client.get())
                .baseUrl(baseUrl.get())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create(
                        RxJava2CallAdapterFactory.createWithScheduler(schedulers.get().io()), gson.get()))
                .addConverterFactory(GsonConverterFactory.create(gson.get()))
                .build()
                .create(type);
    }

    /**
     * Order matters for factory calls that take providers as arguments: Java passes each field's
     * current value, so a field given to such a call must be assigned earlier. Lambdas instead
     * read fields through this when get() runs, so they may name fields assigned further down, as
     * long as nothing calls get() while initialize is still running.
     */
    private void initialize() {
        // The Application from AppModule is the root of most of the graph; contextProvider below
        // also reads through it.
        applicationProvider = ApplicationFactory.create(appModule);
        crashReporterProvider = CrashReporterFactory.getInstance();
        googleAnalyticsEventSenderProvider = GoogleAnalyticsEventSenderFactory.create(applicationProvider);
        // Both log trees are held once and are built from the crash reporter and the Google
        // Analytics event sender; the Logger provider is then built on them through appModule.
        logFileTreeProvider = DoubleCheck.provider(LogFileTree_Factory.create(applicationProvider, crashReporterProvider, googleAnalyticsEventSenderProvider));
        analyticsLogTreeProvider = DoubleCheck.provider(AnalyticsLogTree_Factory.create(crashReporterProvider, googleAnalyticsEventSenderProvider));
        loggerProvider = LoggerFactory.create(appModule, logFileTreeProvider, analyticsLogTreeProvider);
        stringResolverProvider = StringResolverFactory.createFactory(applicationProvider);
        // A new MessageConfiguration on every get(), built on whatever the string resolver
        // provider returns at that moment.
        messageConfigurationProvider = () -> new MessageConfiguration(stringResolverProvider.get());
        // Passes the MessageConfiguration provider itself, not a built value, through appModule on
        // every get().
        errorMessageFactoryProvider = () -> ErrorMessageFactoryFactory.provideFromProvider(appModule, messageConfigurationProvider);
        defaultSchedulerProviderProvider = DefaultSchedulerProviderFactory.create();
        // SchedulerProvider is bound through appModule with the default provider as its input, and
        // every later consumer asks for this binding rather than the default.
        schedulerProviderProvider = SchedulerProviderFactory.create(appModule, defaultSchedulerProviderProvider);
        // The core database is held once. It needs the logger and schedulers, which is why those
        // two are assigned first; it backs the OAuth credentials and, through CoreCacheRepository,
        // user security.
        coreDatabaseProvider = DoubleCheck.provider(CoreDatabaseFactory.create(applicationProvider, loggerProvider, schedulerProviderProvider));
        oAuthCredentialsDbRepositoryProvider = OAuthCredentialsDbRepositoryFactory.create(coreDatabaseProvider);
        oAuthCredentialsRepositoryProvider = OAuthCredentialsRepositoryFactory.create(appModule, oAuthCredentialsDbRepositoryProvider);
        coreCacheRepositoryProvider = CoreCacheRepositoryFactory.create(coreDatabaseProvider);
        gsonProvider = GsonFactory.create(networkModule);
        appPreferencesProvider = AppPreferencesFactory.create(applicationProvider, gsonProvider);
        // User security reads from both the core cache and AppPreferences. It feeds the token
        // refresh interceptor, the auth header provider, the Google Analytics tracker, the logout
        // handler and many presenters.
        userSecurityRepositoryProvider = UserSecurityRepositoryFactory.create(appModule, applicationProvider, coreCacheRepositoryProvider, appPreferencesProvider);
        deviceIdProviderProvider = DeviceIdProviderFactory.createFactory(applicationProvider);
        environmentProviderProvider = EnvironmentProviderFactory.create(appModule, applicationProvider);
        stringProvider = ApiUrlFactory.create(networkModule, environmentProviderProvider);
        // The token interceptor is held once, so the main, configured and plain clients all share
        // a single instance of it.
        welrorelTokenInterceptorProvider = DoubleCheck.provider(WelrorelTokenInterceptorFactory.create(networkModule, applicationProvider, stringProvider, loggerProvider));
        headerInterceptorProvider = HeaderInterceptorFactory.create(networkModule, applicationProvider);
        tokenRefreshInterceptorProvider = TokenRefreshInterceptorFactory.create(networkModule, loggerProvider, userSecurityRepositoryProvider);
        // The session database is a second store, separate from the core one. Features, settings,
        // transactions, recipients, referrals, notification preferences, questions, forms,
        // onboarding status and wallet data all go through it, and the logout handler receives it
        // too.
        sessionDatabaseProvider = DoubleCheck.provider(SessionDatabaseFactory.create(applicationProvider, loggerProvider, schedulerProviderProvider));
        dbFeatureRepositoryProvider = DbFeatureRepositoryFactory.create(sessionDatabaseProvider);
        // The auth header combines OAuth credentials, user security and stored features. The
        // document upload presenter also receives this same provider directly, outside any HTTP
        // client.
        authHeaderProviderProvider = AuthHeaderProviderFactory.create(networkModule, oAuthCredentialsRepositoryProvider, userSecurityRepositoryProvider, dbFeatureRepositoryProvider);
        authHeaderInterceptorProvider = AuthHeaderInterceptorFactory.create(networkModule, authHeaderProviderProvider);
        // A single cookie jar for the app, handed both to the main client and to OAuthLogin, so
        // both hold the same cookie store.
        inMemoryCookieJarProvider = single(() -> new InMemoryCookieJar());
        oAuthClientConfigurationProvider = OAuthClientConfigurationFactory.create(appModule, environmentProviderProvider);
        basicAuthInterceptorProvider = BasicAuthInterceptorFactory.create(networkModule, oAuthClientConfigurationProvider);
        httpLoggingInterceptorProvider = HttpLoggingInterceptorFactory.create(networkModule, loggerProvider);
        // The main client is held once and has no token refresh, auth header or OAuth interceptor;
        // only OAuthApi is built on it.
        mainOkHttpClientProvider = DoubleCheck.provider(MainOkHttpClientFactory.create(networkModule, inMemoryCookieJarProvider, welrorelTokenInterceptorProvider, headerInterceptorProvider, basicAuthInterceptorProvider, httpLoggingInterceptorProvider, loggerProvider));
        // OAuthApi has to sit on the main client. The OAuth interceptor depends on OAuthApi and is
        // itself part of the configured client, so building OAuthApi on the configured client
        // would make that chain circular.
        oAuthApiProvider = OAuthApiFactory.create(networkModule, mainOkHttpClientProvider, oAuthClientConfigurationProvider, gsonProvider, schedulerProviderProvider);
        oAuthInterceptorProvider = OAuthInterceptorFactory.create(networkModule, loggerProvider, oAuthApiProvider, oAuthCredentialsRepositoryProvider);
        // The configured client adds token refresh, auth header and OAuth handling to the token
        // and header interceptors, but takes neither the cookie jar nor the logging interceptor.
        // It is held once, and most Retrofit services built by service() use it.
        configuredOkHttpClientProvider = DoubleCheck.provider(InterceptingHttpClientFactory.create(networkModule, welrorelTokenInterceptorProvider, headerInterceptorProvider, tokenRefreshInterceptorProvider, authHeaderInterceptorProvider, oAuthInterceptorProvider, loggerProvider));
        cacheProvider = CacheFactory.create(networkModule, applicationProvider);
        // Wraps the configured client with the disk Cache and is held once; only VelleZaApi is
        // built on it.
        cachedOkHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(networkModule, configuredOkHttpClientProvider, cacheProvider));
        localizationUtilsProvider = LocalizationUtilsFactory.createFactory(applicationProvider);
        acceptLanguageInterceptorProvider = AcceptLanguageInterceptorFactory.create(networkModule, localizationUtilsProvider);
        // VelleZaApi gets the cached client plus the Accept-Language and logging interceptors and
        // the main base URL. Banks, recipients, referrals, notification preferences, lists, prices
        // and lookups all build on it.
        velleZaApiProvider = VelleZaApiFactory.create(networkModule, cachedOkHttpClientProvider, acceptLanguageInterceptorProvider, httpLoggingInterceptorProvider, stringProvider, gsonProvider, schedulerProviderProvider);
        contentLanguageInterceptorProvider = ContentLanguageInterceptorFactory.create(networkModule, localizationUtilsProvider);
        snakeGsonProvider = SnakeCaseGsonFactory.create(networkModule);
        // The account API sits on the configured client without the cache and adds
        // Content-Language. It receives the environment itself rather than a URL string, and both
        // the default and the snake-case Gson.
        velleZaAccountApiProvider = VelleZaAccountApiFactory.create(networkModule, configuredOkHttpClientProvider, contentLanguageInterceptorProvider, httpLoggingInterceptorProvider, environmentProviderProvider, gsonProvider, snakeGsonProvider, schedulerProviderProvider);
        // The remote repository joins both APIs and Gson; it is the network half of the user
        // repository below.
        remoteRepositoryProvider = RemoteRepositoryFactory.newInstance(velleZaApiProvider, velleZaAccountApiProvider, gsonProvider);
        // SessionMonitor is built once from the Application; SessionState and then the retry
        // function creator read through it.
        sessionMonitorProvider = single(() -> new SessionMonitor(applicationProvider.get()));
        sessionStateProvider = SessionStateFactory.create(appModule, sessionMonitorProvider);
        retryFunctionCreatorProvider = RetryFunctionCreatorFactory.create(sessionStateProvider);
        accountMapperProvider = AccountMapperFactory.create();
        // CachedRepository combines the remote repository, the session database, retry logic and
        // the account mapper. appModule then binds it as UserRepository, which nearly every
        // presenter receives.
        cachedRepositoryProvider = CachedRepositoryFactory.newInstance(remoteRepositoryProvider, sessionDatabaseProvider, retryFunctionCreatorProvider, accountMapperProvider);
        userRepositoryProvider = CachedRepositoryBindingFactory.create(appModule, cachedRepositoryProvider);
        // The Google Analytics tracker is held once and needs the user repository, so the whole
        // user chain above must already be assigned.
        googleAnalyticsTrackerProvider = DoubleCheck.provider(GoogleAnalyticsTrackerFactory.create(applicationProvider, deviceIdProviderProvider, userSecurityRepositoryProvider, userRepositoryProvider, loggerProvider));
        googleAnalyticsServiceProvider = GoogleAnalyticsServiceFactory.create(appModule, googleAnalyticsTrackerProvider);
        tuneTrackerProvider = single(() -> new TuneTracker(applicationProvider.get()));
        facebookAnalyticsServiceImplProvider = DoubleCheck.provider(FacebookAnalyticsServiceImplFactory.create(applicationProvider));
        // One AnalyticsTracker for the app, fanning out to Google Analytics, Tune and Facebook
        // with localization; the error handler and nearly every presenter receive it.
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModule, googleAnalyticsServiceProvider, tuneTrackerProvider, facebookAnalyticsServiceImplProvider, localizationUtilsProvider));
        observableProvider = DoubleCheck.provider(LocaleObservableFactory.create(appModule, applicationProvider));
        // The plain client: token and logging interceptors plus the disk Cache, with no auth
        // interceptors. The Emarsys manager and the static content repository use it.
        okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, welrorelTokenInterceptorProvider, httpLoggingInterceptorProvider, cacheProvider, loggerProvider));
        networkConnectivityMonitorProvider = DoubleCheck.provider(NetworkConnectivityMonitorFactory.createFactory(applicationProvider, loggerProvider));
        connectivityMonitorProvider = ConnectivityMonitorFactory.create(appModule, networkConnectivityMonitorProvider);
        // The Emarsys manager is held once and draws on the locale stream, the plain client,
        // connectivity, schedulers, the device id and localization.
        emarsysCrmManagerProvider = DoubleCheck.provider(EmarsysCrmManagerFactory.create(applicationProvider, loggerProvider, observableProvider, okHttpClientProvider, gsonProvider, connectivityMonitorProvider, schedulerProviderProvider, deviceIdProviderProvider, localizationUtilsProvider));
        // Reads the Application on every get(), so the Context handed out is always that same
        // Application.
        contextProvider = applicationProvider::get;
        notificationCancellerProvider = () -> new NotificationCanceller(contextProvider.get());
        // The logout handler reaches everything a session leaves behind: credentials, user
        // security, preferences, analytics, Emarsys, notifications, the crash reporter and the
        // session database.
        logoutHandlerProvider = LogoutHandlerFactory.create(oAuthCredentialsRepositoryProvider, userSecurityRepositoryProvider, appPreferencesProvider, analyticsTrackerProvider, emarsysCrmManagerProvider, notificationCancellerProvider, crashReporterProvider, schedulerProviderProvider, sessionDatabaseProvider);
        // Built through appModule from the logout handler provider on every get(); the set-pin,
        // pin, change-pin and profile presenters receive it, as does every ErrorHandler.
        unitCallbackRunnerProvider = () -> UnitCallbackRunnerFactory.provideFromProvider(appModule, logoutHandlerProvider);
        // A new ErrorHandler on every get(), so each activity and dialog fragment gets its own,
        // though the analytics tracker inside it is the shared instance.
        errorHandlerProvider = () -> new ErrorHandler(loggerProvider.get(), errorMessageFactoryProvider.get(), unitCallbackRunnerProvider.get(), analyticsTrackerProvider.get());
        // A new ConnectionStatusPresenter per get(), over the connectivity monitor. MVP activities
        // take it as their navigator and dialog fragments as their lifecycle delegate.
        connectionStatusPresenterProvider = () -> new ConnectionStatusPresenter(connectivityMonitorProvider.get());
        contentRootProviderProvider = ContentRootProviderFactory.create(appModule);
        helpUrlsProvider = HelpUrlsFactory.createFactory(localizationUtilsProvider);
        // AboutPresenter is constructed here directly, so withSharedMembers must fill the
        // BasePresenter members that a factory would otherwise set.
        aboutPresenterProvider = () -> withSharedMembers(new AboutPresenter(helpUrlsProvider.get()));
        screenTrackerProvider = ScreenTrackerFactory.createFactory(googleAnalyticsServiceProvider, userSecurityRepositoryProvider);
        // The selected country holder is held once. Token stores are made anew on every get(), but
        // all of them wrap this one holder.
        selectedCountryHolderProvider = DoubleCheck.provider(SelectedCountryHolderFactory.create());
        tokenStoreProvider = () -> TokenStoreFactory.provideFromProvider(appModule, selectedCountryHolderProvider);
        // The last six providers (connectivity, screen tracker, token store, schedulers, user
        // repository, analytics) are the BasePresenter members and recur at the end of almost
        // every presenter factory call below. They are passed as providers, not values, and a new
        // presenter is made on every get().
        finishPresenterProvider = () -> FinishPresenterFactory.newInstance(connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        emptyPresenterProvider = () -> EmptyPresenterFactory.createWithDependencies(connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        bankRepositoryImplProvider = BankRepositoryImplFactory.create(velleZaApiProvider);
        // Binds BankRepositoryImpl through appModule on every get(); only the bank list and
        // recipient bank presenters use it.
        bankRepositoryProvider = () -> BankRepositoryBindingFactory.provideFromProvider(appModule, bankRepositoryImplProvider);
        bankListPresenterProvider = () -> BankListPresenterFactory.newInstance(bankRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        apiServiceRepositoryProvider = ApiServiceRepositoryFactory.create(velleZaApiProvider, velleZaAccountApiProvider);
        deviceRepositoryProvider = () -> DeviceRepositoryFactory.provideFromProvider(appModule, apiServiceRepositoryProvider);
        // LoginApi uses the configured client and the main base URL; AuthRepository combines it
        // with AccountApi and the payload encryptor.
        loginApiProvider = service(LoginApi.class, configuredOkHttpClientProvider, stringProvider, gsonProvider, schedulerProviderProvider);
        countrySettingsRepositoryProvider = CountrySettingsRepositoryFactory.create(velleZaAccountApiProvider, userRepositoryProvider);
        cachedSettingsRepositoryProvider = CachedSettingsRepositoryFactory.create(sessionDatabaseProvider, gsonProvider);
        combinedSettingsRepositoryProvider = CombinedSettingsRepositoryFactory.create(countrySettingsRepositoryProvider, cachedSettingsRepositoryProvider);
        // AccountApi comes from RepositoryBindingModule over settings that combine the remote
        // country settings with the copy cached in the session database.
        accountApiProvider = AccountApiFactory.create(repositoryBindingModule, combinedSettingsRepositoryProvider);
        payloadEncryptorProvider = PayloadEncryptorFactory.create(loggerProvider);
        authRepositoryProvider = AuthRepository_Factory.create(loginApiProvider, accountApiProvider, payloadEncryptorProvider);
        // TokenApi is the appModule binding of AuthRepository; the change-password, login and
        // signup presenters use it.
        tokenApiProvider = () -> TokenApiFactory.provideFromProvider(appModule, authRepositoryProvider);
        changePasswordPresenterProvider = () -> ChangePasswordPresenterFactory.createWithDependencies(userSecurityRepositoryProvider, deviceRepositoryProvider, tokenApiProvider, payloadEncryptorProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        verificationPresenterProvider = () -> VerificationPresenterFactory.newInstance(screenTrackerProvider, connectivityMonitorProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Receives the Application provider directly, unlike most presenters.
        sharePresenterProvider = () -> SharePresenterFactory.newSharePresenter(applicationProvider, analyticsTrackerProvider);
        // Takes no dependencies; each get() gives a new presenter.
        amountInputPresenterProvider = () -> AmountInputPresenterFactory.newInstance();
        // A new DeeplinkHandler per get(), built from values taken at that moment; the starter
        // presenter receives its provider.
        deeplinkHandlerProvider = () -> new DeeplinkHandler(tokenStoreProvider.get(), googleAnalyticsServiceProvider.get(), loggerProvider.get());
        safetyNetCheckerProvider = SafetyNetCheckerFactory.create(applicationProvider, schedulerProviderProvider, loggerProvider);
        dbCountryRepositoryProvider = DbCountryRepositoryFactory.create(sessionDatabaseProvider);
        // Calls getEnvironment().getApi2Url() on every get() rather than once during initialize.
        api2StringProvider = () -> environmentProviderProvider.get().getEnvironment().getApi2Url();
        // The country and feature repositories both build on this service.
        apiServiceProvider = service(com.velleza.android.api.ApiService.class, configuredOkHttpClientProvider, api2StringProvider, gsonProvider, schedulerProviderProvider);
        apiCountryRepositoryProvider = ApiCountryRepositoryFactory.create(apiServiceProvider);
        cachedCountryRepositoryProvider = CachedCountryRepositoryFactory.create(dbCountryRepositoryProvider, apiCountryRepositoryProvider);
        // Country profiles come from the cached country repository, which pairs the
        // session-database copy with the API copy.
        countryProfileRepositoryProvider = () -> CountryProfileRepositoryFactory.provideFromProvider(appModule, cachedCountryRepositoryProvider);
        formLocalSourceProvider = FormLocalSourceFactory.newInstance(sessionDatabaseProvider, gsonProvider);
        prerequisiteDefaultsProvider = PrerequisiteDefaultsFactory.create();
        checkboxDefaultSetterProvider = CheckboxDefaultSetterFactory.getInstance();
        remoteUserRepositoryProvider = RemoteUserRepositoryFactory.create(velleZaAccountApiProvider, prerequisiteDefaultsProvider, checkboxDefaultSetterProvider);
        // CachingDataRepository pairs stored form data with the remote user repository; the
        // edit-details presenter receives both it and the remote repository on their own.
        cachingDataRepositoryProvider = CachingDataRepositoryFactory.newInstance(formLocalSourceProvider, remoteUserRepositoryProvider);
        apiService2Provider = () -> ApiServiceBindingFactory.provideRepositoryBinding(appModule, cachingDataRepositoryProvider);
        upgradePromptStoreProvider = UpgradePromptStoreFactory.createFactory(applicationProvider);
        integerProvider = VersionCodeFactory.create(appModule, applicationProvider);
        // The prompt tracker combines stored upgrade prompts with the app's version code; the
        // login upgrade and dashboard upgrade presenters read it.
        promptTrackerProvider = PromptTrackerFactory.create(appModule, upgradePromptStoreProvider, integerProvider);
        loginUpgradePresenterProvider = () -> new LoginUpgradePresenter(promptTrackerProvider.get(), analyticsTrackerProvider.get(), userSecurityRepositoryProvider.get());
        // The starter presenter takes the startup inputs: preferences, deeplinks, user security,
        // the SafetyNet checker, country profiles, both account services and the login upgrade
        // presenter, followed by the six shared members.
        starterPresenterProvider = () -> StarterPresenterFactory.createInstance(appPreferencesProvider, deeplinkHandlerProvider, userSecurityRepositoryProvider, safetyNetCheckerProvider, countryProfileRepositoryProvider, apiService2Provider, accountApiProvider, loginUpgradePresenterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        localTransactionDataSourceProvider = LocalTransactionDataSourceFactory.create(sessionDatabaseProvider, gsonProvider);
        transferApiProvider = service(TransferApi.class, configuredOkHttpClientProvider, stringProvider, gsonProvider, schedulerProviderProvider);
        transferDetailsApiProvider = service(TransferDetailsApi.class, configuredOkHttpClientProvider, api2StringProvider, gsonProvider, schedulerProviderProvider);
        // Remote transactions use two Retrofit services on different base URLs, TransferApi on the
        // main one and TransferDetailsApi on the second, and also receive the configured client
        // itself.
        remoteTransactionRepositoryProvider = RemoteTransactionRepositoryFactory.create(transferApiProvider, configuredOkHttpClientProvider, schedulerProviderProvider, gsonProvider, loggerProvider, transferDetailsApiProvider);
        cachedTransactionRepositoryProvider = CachedTransactionRepositoryFactory.create(localTransactionDataSourceProvider, remoteTransactionRepositoryProvider);
        // The local source stores transactions in the session database with Gson; the cached
        // repository pairs it with the remote one, and appModule binds that as the
        // TransactionDataSource used by the payment, confirmation, contact and recipient screens.
        transactionDataSourceProvider = TransactionDataSourceFactory.create(appModule, cachedTransactionRepositoryProvider);
        localRecipientRepositoryProvider = LocalRecipientRepositoryFactory.create(sessionDatabaseProvider);
        remoteRecipientRepositoryProvider = RemoteRecipientRepositoryFactory.create(velleZaApiProvider);
        compositeRecipientRepositoryProvider = CompositeRecipientRepositoryFactory.create(localRecipientRepositoryProvider, remoteRecipientRepositoryProvider);
        // Recipients follow the same split: a session-database source and a VelleZaApi source,
        // combined and bound through appModule as BeneficiaryRepository.
        beneficiaryRepositoryProvider = BeneficiaryRepositoryFactory.create(appModule, compositeRecipientRepositoryProvider);
        // A new TransferLoader per get(), taking values rather than providers; the login, pin,
        // signup and registration presenters receive its provider.
        transferLoaderProvider = () -> new TransferLoader(appPreferencesProvider.get(), analyticsTrackerProvider.get(), crashReporterProvider.get(), transactionDataSourceProvider.get(), beneficiaryRepositoryProvider.get(), apiService2Provider.get(), userRepositoryProvider.get(), accountApiProvider.get());
        // OAuthLogin gets the same cookie jar and OAuthApi as the main-client path, plus
        // credentials storage and the OAuth client configuration.
        oAuthLoginProvider = OAuthLoginFactory.create(loggerProvider, inMemoryCookieJarProvider, oAuthApiProvider, oAuthClientConfigurationProvider, oAuthCredentialsRepositoryProvider, gsonProvider);
        apiFeatureRepositoryProvider = ApiFeatureRepositoryFactory.create(apiServiceProvider);
        cachedFeatureRepositoryProvider = CachedFeatureRepositoryFactory.create(dbFeatureRepositoryProvider, apiFeatureRepositoryProvider);
        featureQualificationApiProvider = () -> FeatureQualificationApiFactory.provideFromProvider(appModule, cachedFeatureRepositoryProvider);
        // The experiment manager is held once and built from the Application and the device id.
        experimentManagerProvider = DoubleCheck.provider(ExperimentManagerFactory.createFactory(applicationProvider, deviceIdProviderProvider));
        loginAnalyticsProvider = LoginAnalyticsFactory.create(googleAnalyticsServiceProvider);
        // The presenters-package LoginPresenterFactory is named in full. This presenter goes to
        // LoginScreen, not to LoginActivity.
        loginPresenterProvider = () -> com.velleza.android.presenters.LoginPresenterFactory.createWithDependencies(userSecurityRepositoryProvider, transferLoaderProvider, oAuthLoginProvider, featureQualificationApiProvider, accountApiProvider, tokenApiProvider, experimentManagerProvider, loginAnalyticsProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // formMapperProvider and fieldValidatorProvider are assigned further down; the lambda
        // reads them only when called, so it sees the assigned values.
        myDetailsPresenterProvider = () -> MyDetailsPresenterFactory.newInstance(formMapperProvider, apiService2Provider, accountApiProvider, fieldValidatorProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Constructor references: each get() makes a new instance with no dependencies.
        mfaInstructionsPresenterProvider = MfaInstructionsPresenter::new;
        // A new event tracking object on every get(), over the Google Analytics service.
        myDetailsEventTrackingProvider = () -> new MyDetailsEventTracking(googleAnalyticsServiceProvider.get());
        updateAccountQuestionSplitterProvider = UpdateAccountQuestionSplitter::new;
        // questionnaireStoreProvider is assigned further down and is read through the lambda only
        // when it is called.
        verifyAccountPresenterProvider = () -> com.velleza.android.kotlin.contactus.ContactUsPresenterFactory.create(questionnaireStoreProvider, myDetailsEventTrackingProvider, updateAccountQuestionSplitterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // AccountApiService sits on the second base URL; the MFA and profile repositories both
        // build on it.
        accountApiServiceProvider = service(AccountApiService.class, configuredOkHttpClientProvider, api2StringProvider, gsonProvider, schedulerProviderProvider);
        mfaRepositoryProvider = MfaRepositoryFactory.create(accountApiServiceProvider);
        // The verification-code presenter shares the questionnaire store, event tracking and
        // question splitter inputs with the MFA instructions presenter, and adds the MFA
        // repository and preferences.
        enterVerificationCodePresenterProvider = () -> EnterVerificationCodePresenterFactory.createWithProviders(mfaRepositoryProvider, appPreferencesProvider, questionnaireStoreProvider, myDetailsEventTrackingProvider, updateAccountQuestionSplitterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // A new tracker per get(), each with its own event tracking object, because
        // myDetailsEventTrackingProvider is not held.
        changedFieldsTrackerProvider = () -> new ChangedFieldsTracker(myDetailsEventTrackingProvider.get());
        editDetailsPresenterProvider = () -> EditDetailsPresenterFactory.createInstance(formMapperProvider, cachingDataRepositoryProvider, remoteUserRepositoryProvider, formValidatorProvider, fieldValidatorProvider, changedFieldsTrackerProvider, appPreferencesProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        myRecipientsPresenterProvider = () -> MyRecipientsPresenterFactory.createWithProviders(beneficiaryRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        localReferralRepositoryProvider = LocalReferralRepositoryFactory.create(sessionDatabaseProvider);
        remoteReferralRepositoryProvider = RemoteReferralRepositoryFactory.create(velleZaApiProvider);
        // Referral data is kept both in the session database and remotely; the composite of the
        // two is bound through appModule as the kotlin LookupRepository.
        compositeReferralRepositoryProvider = CompositeReferralRepositoryFactory.create(localReferralRepositoryProvider, remoteReferralRepositoryProvider);
        lookupRepositoryProvider = () -> CompositeReferralRepositoryBindingFactory.provideFromProvider(appModule, compositeReferralRepositoryProvider);
        numberFormatterProvider = NumberFormatterFactory.create(localizationUtilsProvider);
        // The amount formatter is the appModule binding of the number formatter, which reads
        // localization.
        amountFormatterProvider = () -> AmountFormatterFactory.provideFromProvider(appModule, numberFormatterProvider);
        referAFriendPresenterProvider = () -> ReferAFriendPresenterFactory.createWithDependencies(lookupRepositoryProvider, stringResolverProvider, localizationUtilsProvider, amountFormatterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        forceUpgradePresenterProvider = () -> ForceUpgradePresenterFactory.createWithDependencies(connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // The two onboarding status factories are made inline and are not kept in fields: one
        // reads the session database with Gson, the other the account API.
        walletTabRepositoryProvider = WalletTabRepositoryFactory.create(accountApiProvider, DbOnboardingStatusRepositoryFactory.create(sessionDatabaseProvider, gsonProvider), ApiOnboardingStatusRepositoryFactory.create(velleZaAccountApiProvider));
        onboardingBankRepositoryProvider = () -> WalletTabRepositoryBindingFactory.provideFromProvider(appModule, walletTabRepositoryProvider);
        walletRegistrationPresenterProvider = () -> WalletRegistrationPresenterFactory.injectPresenter(onboardingBankRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Set-pin combines user security, preferences, the callback runner and the wallet-tab bank
        // binding with the shared members.
        setPinPresenterProvider = () -> SetPinPresenterFactory.createWithDependencies(userSecurityRepositoryProvider, appPreferencesProvider, unitCallbackRunnerProvider, onboardingBankRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // The pin presenter takes the same inputs as set-pin plus the transfer loader.
        pinPresenterProvider = () -> PinPresenterFactory.buildWithProviders(userSecurityRepositoryProvider, appPreferencesProvider, transferLoaderProvider, unitCallbackRunnerProvider, onboardingBankRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // exchangeQuotePresenterProvider and listRepositoryProvider are assigned further down; the
        // lambda reads them only when called.
        ratesPresenterProvider = () -> RatesPresenterFactory.createWithMembers(exchangeQuotePresenterProvider, listRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        selectCountryPresenterProvider = () -> SelectCountryPresenterFactory.createWithMembers(countryProfileRepositoryProvider, appPreferencesProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        helpSupportScreenProvider = () -> HelpSupportScreenFactory.newInstance(connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        questionsDbStoreProvider = QuestionsDbStoreFactory.create(sessionDatabaseProvider);
        remoteKeyValueStoreProvider = RemoteKeyValueStoreFactory.create(velleZaAccountApiProvider);
        // One store for the app, so a message draft stays with its question between screens.
        memoryCachedStoreProvider = DoubleCheck.provider(MemoryCachedStoreFactory.create(questionsDbStoreProvider, remoteKeyValueStoreProvider));
        // A new questionnaire store on every get(), but each one is built on the single memory
        // cached store, so all contact-us screens work on the same data.
        questionnaireStoreProvider = () -> QuestionnaireStoreFactory.provideFromProvider(appModule, memoryCachedStoreProvider);
        contactUsPresenterProvider = () -> ContactUsPresenterFactory.newInstance(questionnaireStoreProvider, transactionDataSourceProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        customerServiceQuestionPresenterProvider = () -> CustomerServiceQuestionPresenterFactory.newInstanceWithMixins(questionnaireStoreProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Like the contact-us presenter, but with the logger added.
        transactionContactPresenterProvider = () -> TransactionContactPresenterFactory.newInstance(questionnaireStoreProvider, transactionDataSourceProvider, loggerProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        questionsListPresenterProvider = () -> QuestionsListPresenterFactory.newInstance(transactionDataSourceProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        termsPresenterProvider = () -> TermsPresenterFactory.createWithProviders(localizationUtilsProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        settingsScreenProvider = () -> SettingsScreenFactory.newInstance(connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        changePinPresenterProvider = () -> ChangePinPresenterFactory.createWithDependencies(unitCallbackRunnerProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        dbNotificationPreferencesRepositoryProvider = DbNotificationPreferencesRepositoryFactory.create(sessionDatabaseProvider);
        apiNotificationPreferencesRepositoryProvider = ApiNotificationPreferencesRepositoryFactory.create(velleZaApiProvider);
        combinedNotificationPreferencesRepositoryProvider = CombinedNotificationPreferencesRepositoryFactory.create(dbNotificationPreferencesRepositoryProvider, apiNotificationPreferencesRepositoryProvider);
        // Notification settings combine the session-database copy with the API copy; this binding
        // also goes to the confirmation and dashboard presenters.
        settingsRepositoryProvider = () -> ProvideSettingsRepoFactory.provideFromProvider(appModule, combinedNotificationPreferencesRepositoryProvider);
        notificationSettingsPresenterProvider = () -> NotificationSettingsPresenter_Factory.newInstance(settingsRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // The field validator is built on the string resolver, and the form validator on the field
        // validator.
        fieldValidatorProvider = FieldValidatorFactory.of(stringResolverProvider);
        formValidatorProvider = FormValidatorFactory.of(fieldValidatorProvider);
        // The mapper, error mapper, value applier and fields validator take no dependencies.
        formMapperProvider = FormMapperFactory.getInstance();
        formErrorsMapperProvider = FormErrorsMapperFactory.getInstance();
        fieldValueApplierProvider = FieldValueApplierFactory.getInstance();
        fieldsValidatorProvider = FieldsValidatorFactory.getInstance();
        remoteFieldsRepositoryProvider = RemoteFieldsRepositoryFactory.newInstance(velleZaAccountApiProvider);
        // Fields come only from the remote repository on the account API, bound through appModule
        // on every get().
        fieldsRepositoryProvider = () -> FieldsRepositoryBindingFactory.provideBinding(appModule, remoteFieldsRepositoryProvider);
        subFormPresenterProvider = () -> SubFormPresenterFactory.newInstance(formMapperProvider, formValidatorProvider, stringResolverProvider, fieldValidatorProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Argument order differs here: the user repository comes second, so the trailing shared
        // providers are the other five.
        addressPresenterProvider = () -> AddressPresenterFactory.provideTransfer(fieldsRepositoryProvider, userRepositoryProvider, fieldValueApplierProvider, fieldsValidatorProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, analyticsTrackerProvider);
        // This field is filled by FormPresenterFactory over the fields repository, value applier
        // and fields validator.
        transactionListPresenterProvider = () -> FormPresenterFactory.createWithDependencies(fieldsRepositoryProvider, fieldValueApplierProvider, fieldsValidatorProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Built directly, like AboutPresenter. Its six constructor values are taken once, at get()
        // time, and withSharedMembers then adds the BasePresenter members.
        activationPresenterProvider = () -> withSharedMembers(new ActivationPresenter(formMapperProvider.get(), formErrorsMapperProvider.get(), formValidatorProvider.get(), apiService2Provider.get(), stringResolverProvider.get(), fieldValidatorProvider.get()));
        // Signup combines form validation, the kotlin ApiService, user security, the transfer
        // loader, country profiles and TokenApi.
        signupPresenterProvider = () -> SignupPresenterFactory.newSignupPresenter(formValidatorProvider, apiService2Provider, userSecurityRepositoryProvider, transferLoaderProvider, countryProfileRepositoryProvider, tokenApiProvider, stringResolverProvider, fieldValidatorProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);

        forgotPasswordPresenterProvider = () -> ForgotPasswordPresenterFactory.createWithDependencies(deviceRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        resetPasswordPresenterProvider = () -> ResetPasswordPresenterFactory.createWithDependencies(deviceRepositoryProvider, userSecurityRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // ProfileValidator needs nothing and is new on every get().
        profileValidatorProvider = () -> new ProfileValidator();
        registrationPresenterProvider = () -> RegistrationPresenterFactory.create(payloadEncryptorProvider, countryProfileRepositoryProvider, userSecurityRepositoryProvider, transferLoaderProvider, profileValidatorProvider, helpUrlsProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // The Tune tracker is passed through a new lambda that defers to the held provider, so the
        // ecommerce tracker still reaches the single Tune instance.
        ecommerceTrackerProvider = () -> EcommerceTrackerFactory.newInstance(googleAnalyticsServiceProvider, () -> tuneTrackerProvider.get(), facebookAnalyticsServiceImplProvider, loggerProvider);
        paymentMethodPresenterProvider = () -> PaymentMethodPresenterFactory.newInstance(transactionDataSourceProvider, ecommerceTrackerProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        transferPresenterProvider = () -> TransferPresenterFactory.createWithProviders(googleAnalyticsEventSenderProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        lookupRepositoryImplProvider = LookupRepositoryImplFactory.create(velleZaApiProvider);
        // Bound through appModule on every get(); only the bank transfer presenter uses it.
        bankDetailsLookupRepositoryProvider = () -> LookupRepositoryBindingFactory.provideFromProvider(appModule, lookupRepositoryImplProvider);
        moneyFormatterProvider = MoneyFormatterFactory.create();
        transferProcessPresenterProvider = () -> TransferProcessPresenterFactory.createWithDependencies(bankDetailsLookupRepositoryProvider, transactionDataSourceProvider, moneyFormatterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        androidPayPresenterProvider = () -> AndroidPayPresenterFactory.newInstance(transactionDataSourceProvider, loggerProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // TransactionRatingCheck reads AppPreferences; each get() makes a new one.
        transactionRatingCheckProvider = () -> new TransactionRatingCheck(appPreferencesProvider.get());
        transactionConfirmationPresenterProvider = () -> TransactionConfirmationPresenterFactory.newInstanceWithMixins(transactionDataSourceProvider, appPreferencesProvider, ecommerceTrackerProvider, transactionRatingCheckProvider, settingsRepositoryProvider, numberFormatterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        transferDetailsPresenterProvider = () -> TransferDetailsPresenterFactory.createInstance(transactionDataSourceProvider, accountApiProvider, numberFormatterProvider, appPreferencesProvider, stringResolverProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        documentVerificationPresenterProvider = () -> DocumentVerificationPresenterFactory.createWith(helpUrlsProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Document status comes from the profile repository on AccountApiService, bound through
        // appModule.
        profileRepositoryProvider = ProfileRepositoryFactory.create(accountApiServiceProvider);
        documentStatusSourceProvider = () -> DocumentStatusSourceFactory.provideFromProvider(appModule, profileRepositoryProvider);
        // Document upload also takes the auth header provider itself, along with the logger.
        documentUploadPresenterProvider = () -> DocumentUploadPresenterFactory.createWith(documentStatusSourceProvider, authHeaderProviderProvider, loggerProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Recent searches are kept in AppPreferences.
        recentSearchesRepositoryProvider = RecentSearchesRepositoryFactory.create(appPreferencesProvider);
        newTransactionCountrySelectorPresenterProvider = () -> NewTransactionCountrySelectorPresenterFactory.newInstance(recentSearchesRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        recipientBankPresenterProvider = () -> RecipientBankPresenterFactory.newInstance(beneficiaryRepositoryProvider, bankRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        filteredListRepositoryProvider = FilteredListRepositoryFactory.create(velleZaApiProvider);
        // Lists come from FilteredListRepository on VelleZaApi; the rates, airtime, cash pickup
        // and country-and-correspondent lookups use this binding.
        listRepositoryProvider = () -> ListRepositoryBindingFactory.provideFromProvider(appModule, filteredListRepositoryProvider);
        priceRepositoryImplProvider = PriceRepositoryImplFactory.create(velleZaApiProvider, gsonProvider, loggerProvider);
        // Prices use VelleZaApi, Gson and the logger; the exchange rate and rate lookup use cases
        // each wrap the bound repository.
        priceRepositoryProvider = () -> PriceRepositoryFactory.provideFromProvider(appModule, priceRepositoryImplProvider);
        // Static content uses the plain client, so its requests go out without the auth header,
        // token refresh or OAuth interceptors.
        staticContentRepositoryProvider = StaticContentRepositoryFactory.create(okHttpClientProvider, loggerProvider, schedulerProviderProvider);
        staticContentFetcherProvider = () -> StaticContentFetcherFactory.provideFromProvider(appModule, staticContentRepositoryProvider);
        getCountryAndCorrespondentsProvider = () -> GetCountryAndCorrespondentsFactory.provideInstance(countryProfileRepositoryProvider, listRepositoryProvider);
        getCountryUseCaseProvider = () -> new GetCountryUseCase(beneficiaryRepositoryProvider.get());
        // The payment disclaimer combines the user repository with the static content fetcher.
        paymentDisclaimerUseCaseProvider = () -> new PaymentDisclaimerUseCase(userRepositoryProvider.get(), staticContentFetcherProvider.get());
        exchangeRateUseCaseProvider = () -> new ExchangeRateUseCase(priceRepositoryProvider.get());
        rateLookupUseCaseProvider = () -> new RateLookupUseCase(priceRepositoryProvider.get());
        // The exchange quote presenter takes only the rate lookup and schedulers; its provider
        // goes to the rates, calculator and withdrawal presenters.
        exchangeQuotePresenterProvider = () -> ExchangeQuotePresenterFactory.createWithProviders(rateLookupUseCaseProvider, schedulerProviderProvider);
        performanceTracerProvider = PerformanceTracerFactory.getInstance();
        walletPaymentServiceProvider = WalletPaymentServiceFactory.create(transactionDataSourceProvider);
        // The calculator takes the longest list: country and correspondents, country, disclaimer,
        // exchange rate, quote presenter, preferences, device id, ecommerce, performance tracing,
        // wallet payment, number formatting and AccountApi, followed by the six shared members.
        calculatorPresenterProvider = () -> CalculatorPresenterFactory.createWithDependencies(getCountryAndCorrespondentsProvider, getCountryUseCaseProvider, paymentDisclaimerUseCaseProvider, exchangeRateUseCaseProvider, exchangeQuotePresenterProvider, appPreferencesProvider, deviceIdProviderProvider, ecommerceTrackerProvider, performanceTracerProvider, walletPaymentServiceProvider, numberFormatterProvider, accountApiProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // LookupApi sits on the configured client and the main URL; ApiRepository wraps it and
        // appModule binds that for airtime lookups.
        lookupApiProvider = service(LookupApi.class, configuredOkHttpClientProvider, stringProvider, gsonProvider, schedulerProviderProvider);
        apiRepositoryProvider = () -> ApiRepository_Factory.newInstance(lookupApiProvider);
        airtimeLookupRepositoryProvider = () -> AirtimeLookupRepositoryFactory.provideFromProvider(appModule, apiRepositoryProvider);
        airtimeCalculatorPresenterProvider = () -> AirtimeCalculatorPresenterFactory.newInstance(airtimeLookupRepositoryProvider, countryProfileRepositoryProvider, priceRepositoryProvider, listRepositoryProvider, exchangeRateUseCaseProvider, paymentDisclaimerUseCaseProvider, beneficiaryRepositoryProvider, appPreferencesProvider, deviceIdProviderProvider, ecommerceTrackerProvider, walletPaymentServiceProvider, numberFormatterProvider, accountApiProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        quotePresenterProvider = () -> QuotePresenterFactory.newInstanceWithMixins(exchangeRateUseCaseProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        cashPickupLocationPresenterProvider = () -> CashPickupLocationPresenterFactory.createWithDependencies(listRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        accountCleanupRepositoryProvider = AccountCleanupRepositoryFactory.create(velleZaAccountApiProvider);
        activationCodePresenterProvider = () -> ActivationCodePresenterFactory.newActivationPresenter(accountCleanupRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Each get() builds the whole chain: a wallet local source over the session database, a
        // remote source over the account API, their combination, and the appModule binding.
        walletRepositoryProvider = () -> TransferRepositoryFactory.provideFromProvider(appModule, CombinedDataSourceFactory.newInstance(WalletLocalSourceFactory.newInstance(sessionDatabaseProvider, gsonProvider), RemoteDataSourceFactory.newInstance(velleZaAccountApiProvider, gsonProvider)));
        // Correspondent and delivery-method flows are supplied by inline lambdas, each built from
        // the screen tracker provider when called.
        withdrawalCalculatorPresenterProvider = () -> WithdrawalCalculatorPresenterFactory.createWithProviders(exchangeQuotePresenterProvider, getCountryAndCorrespondentsProvider, deviceIdProviderProvider, () -> CorrespondentFlowFactory.provideInstance(screenTrackerProvider), () -> DeliveryMethodFlowFactory.provideInstance(screenTrackerProvider), numberFormatterProvider, walletPaymentServiceProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        withdrawalFieldsPresenterProvider = () -> WithdrawalFieldsPresenterFactory.createWithProviders(walletRepositoryProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        walletBalancePresenterProvider = () -> WalletBalancePresenterFactory.injectPresenter(walletRepositoryProvider, numberFormatterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // The recipient list builder lambda makes a new builder from the current beneficiary
        // repository, schedulers and string resolver; the screen state comes straight from
        // appModule.
        walletRecipientsPresenterProvider = () -> WalletRecipientsPresenterFactory.newInstance(amountFormatterProvider, () -> new RecipientListBuilder(beneficiaryRepositoryProvider.get(), schedulerProviderProvider.get(), stringResolverProvider.get()), () -> WalletRecipientsStateFactory.provideFromModule(appModule), connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        walletLandingPresenterProvider = () -> WalletLandingPresenterFactory.newInstance(() -> WalletLandingStateFactory.provideFromModule(appModule), walletRepositoryProvider, moneyFormatterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // State, coroutine context and history builder are each given as lambdas that make a new
        // object when called.
        walletDetailPresenterProvider = () -> WalletDetailPresenterFactory.newInstance(() -> WalletDetailStateFactory.provideFromModule(appModule), CoroutineContextProvider::new, () -> new TransferHistoryBuilder(stringResolverProvider.get()), connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // Push notifications go to the held Emarsys manager, with Gson.
        pushNotificationHandlerProvider = () -> PushNotificationHandler_Factory.newInstance(emarsysCrmManagerProvider, gsonProvider);
        // Built directly from the prompt tracker and analytics; the dashboard presenter receives
        // this provider.
        upgradePresenterProvider = () -> new UpgradePresenter(promptTrackerProvider.get(), analyticsTrackerProvider.get());
        dashboardPresenterProvider = () -> DashboardPresenterFactory.createWith(appPreferencesProvider, accountApiProvider, settingsRepositoryProvider, featureQualificationApiProvider, safetyNetCheckerProvider, upgradePresenterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        destinationCheckProvider = () -> DestinationCheckFactory.provideInstance(userRepositoryProvider);
        // Analytics comes first here, so the trailing shared providers are the other five.
        selectRecipientPresenterProvider = () -> SelectRecipientPresenterFactory.createWithDependencies(analyticsTrackerProvider, destinationCheckProvider, transactionDataSourceProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider);
        recipientListPresenterProvider = () -> RecipientListPresenterFactory.createWithProviders(transactionDataSourceProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
        // The deeplink presenter takes no connectivity monitor or screen tracker.
        deeplinkPresenterProvider = () -> DeeplinkPresenterFactory.createWith(tokenStoreProvider, userRepositoryProvider, featureQualificationApiProvider, schedulerProviderProvider, loggerProvider);
        // The profile presenter combines the callback runner, features, the referral lookup
        // binding, strings and amount formatting.
        profilePresenterProvider = () -> ProfilePresenterFactory.newInstance(unitCallbackRunnerProvider, featureQualificationApiProvider, lookupRepositoryProvider, stringResolverProvider, amountFormatterProvider, connectivityMonitorProvider, screenTrackerProvider, tokenStoreProvider, schedulerProviderProvider, userRepositoryProvider, analyticsTrackerProvider);
    }

    @Override
    public AnalyticsLogTree analyticsLogTree() {
        // Returns the held tree, so every call gives the same instance.
        return analyticsLogTreeProvider.get();
    }

    @Override
    public PreferencesMigrator preferencesMigrator() {
        // Builds a new migrator on every call from the Application, AppPreferences and the user
        // security repository.
        return new PreferencesMigrator(applicationProvider.get(), appPreferencesProvider.get(), userSecurityRepositoryProvider.get());
    }

    @Override
    public void inject(AboutActivity target) {
        // Every MVP activity gets the same three base members first: a fresh error handler, a
        // fresh connection status presenter as navigator, and the content root provider as
        // presenter holder; its own presenter follows.
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // A new AboutPresenter each time, already carrying its shared members.
        AboutActivityInjector.inject(target, aboutPresenterProvider.get());
    }

    @Override
    public void inject(AndroidPayFailedActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The failed-payment screen gets the finish presenter, which carries only the shared
        // members.
        AndroidPayFailedActivityInjector.inject(target, finishPresenterProvider.get());
    }

    @Override
    public void inject(BankStateSelectorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // This screen also receives the empty presenter through SelectorListActivityInjector
        // before its own bank list presenter.
        SelectorListActivityInjector.inject(target, emptyPresenterProvider.get());
        BankStateSelectorActivityInjector.inject(target, bankListPresenterProvider.get());
    }

    @Override
    public void inject(CallUsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Three injector methods here: injectPresenter receives the screen tracker,
        // injectNavigator the analytics tracker and injectRouter the empty presenter.
        CallUsActivityInjector.injectPresenter(target, screenTrackerProvider.get());
        CallUsActivityInjector.injectNavigator(target, analyticsTrackerProvider.get());
        CallUsActivityInjector.injectRouter(target, emptyPresenterProvider.get());
    }

    @Override
    public void inject(ChangePasswordActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Change password draws on user security, the device repository, TokenApi and the payload
        // encryptor.
        ChangePasswordActivityInjector.inject(target, changePasswordPresenterProvider.get());
    }

    @Override
    public void inject(ContactUsVerificationActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The verification screen's presenter carries only the shared members.
        ContactUsVerificationActivityInjector.inject(target, verificationPresenterProvider.get());
    }

    @Override
    public void inject(SelectorListActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Selector lists get the empty presenter, which carries only the shared members.
        SelectorListActivityInjector.inject(target, emptyPresenterProvider.get());
    }

    @Override
    public void inject(WebViewActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The web view screen gets the terms presenter, which adds localization utilities.
        WebViewActivityInjector.inject(target, termsPresenterProvider.get());
    }

    @Override
    public void inject(NotificationDialog target) {
        // This dialog gets no MVP base members, only the analytics tracker.
        NotificationDialogInjector.injectErrorReporter(target, analyticsTrackerProvider.get());
    }

    @Override
    public void inject(ShareBottomSheetDialogFragment target) {
        // A new share presenter per injection, built from the Application and analytics.
        ShareBottomSheetDialogFragmentInjector.injectSharePresenter(target, sharePresenterProvider.get());
    }

    @Override
    public void inject(EnterAmountView target) {
        // A custom view: it receives only its amount presenter, with no error handler or
        // navigator.
        EnterAmountViewInjector.inject(target, amountInputPresenterProvider.get());
    }

    @Override
    public void inject(PinDotsWidget target) {
        // The pin dots view only needs the logger.
        PinDotsWidgetInjector.inject(target, loggerProvider.get());
    }

    @Override
    public void inject(InstallTrackingReceiver target) {
        // The install receiver only needs the logger.
        InstallTrackingReceiverInjector.injectReporter(target, loggerProvider.get());
    }

    @Override
    public void inject(StarterActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The starter screen gets a new starter presenter built with all the startup inputs.
        StarterActivityInjector.inject(target, starterPresenterProvider.get());
    }

    @Override
    public void inject(LoginScreen target) {
        // LoginScreen is a view, so it receives only the login presenter.
        LoginScreenInjector.inject(target, loginPresenterProvider.get());
    }

    @Override
    public void inject(MyDetailsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // My details uses the form mapper, both account services and the field validator.
        MyDetailsActivityInjector.inject(target, myDetailsPresenterProvider.get());
    }

    @Override
    public void inject(MfaVerificationInstructionsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // This screen takes two presenters: the dependency-free MFA instructions presenter and the
        // kotlin.contactus presenter.
        MfaVerificationInstructionsActivityInjector.inject(target, mfaInstructionsPresenterProvider.get());
        MfaVerificationInstructionsActivityInjector.injectPresenter(target, verifyAccountPresenterProvider.get());
    }

    @Override
    public void inject(MfaVerificationActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Verification-code entry uses the MFA repository on AccountApiService.
        MfaVerificationActivityInjector.inject(target, enterVerificationCodePresenterProvider.get());
    }

    @Override
    public void inject(UpdateMyDetailsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Editing details uses the edit-details presenter with its changed-fields tracker.
        UpdateMyDetailsActivityInjector.inject(target, editDetailsPresenterProvider.get());
    }

    @Override
    public void inject(SubFormActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Sub-forms get the sub-form presenter with form mapping and validation.
        SubFormActivityInjector.inject(target, subFormPresenterProvider.get());
    }

    @Override
    public void inject(AddressSearchActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Schedulers are written straight into this activity, before its address presenter.
        AddressSearchActivityInjector.injectSchedulers(target, schedulerProviderProvider.get());
        AddressSearchActivityInjector.injectPresenter(target, addressPresenterProvider.get());
    }

    @Override
    public void inject(AddressContainerDetailsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The container screen receives the FormPresenterFactory presenter held in
        // transactionListPresenterProvider.
        AddressContainerDetailsActivityInjector.inject(target, transactionListPresenterProvider.get());
    }

    @Override
    public void inject(MyRecipientsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        MyRecipientsActivityInjector.inject(target, myRecipientsPresenterProvider.get());
        // The analytics tracker also goes into this activity's navigator slot.
        MyRecipientsActivityInjector.injectNavigator(target, analyticsTrackerProvider.get());
    }

    @Override
    public void inject(ReferralActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The referral screen uses the referral lookup binding, strings, localization and amount
        // formatting.
        ReferralActivityInjector.inject(target, referAFriendPresenterProvider.get());
    }

    @Override
    public void inject(LoginActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The login activity takes the empty presenter as router and the screen tracker as
        // presenter; the login presenter itself goes to LoginScreen.
        LoginActivityInjector.injectRouter(target, emptyPresenterProvider.get());
        LoginActivityInjector.injectPresenter(target, screenTrackerProvider.get());
    }

    @Override
    public void inject(ForceUpgradeActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The force-upgrade screen's presenter carries only the shared members.
        ForceUpgradeActivityInjector.inject(target, forceUpgradePresenterProvider.get());
    }

    @Override
    public void inject(SetPinActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Set-pin uses user security, preferences, the callback runner and the wallet-tab bank
        // binding.
        SetPinActivityInjector.inject(target, setPinPresenterProvider.get());
    }

    @Override
    public void inject(LoginWithPinActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Pin login gets the pin presenter, which adds the transfer loader to the set-pin inputs.
        LoginWithPinActivityInjector.inject(target, pinPresenterProvider.get());
    }

    @Override
    public void inject(OnboardingScreen target) {
        // The onboarding view gets only the screen tracker.
        OnboardingScreenInjector.inject(target, screenTrackerProvider.get());
    }

    @Override
    public void inject(CheckRatesCorridorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Corridor selection uses country profiles and preferences.
        CheckRatesCorridorActivityInjector.inject(target, selectCountryPresenterProvider.get());
    }

    @Override
    public void inject(CheckRatesCalculatorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The rates calculator gets the rates presenter over the exchange quote presenter and list
        // binding.
        CheckRatesCalculatorActivityInjector.inject(target, ratesPresenterProvider.get());
    }

    @Override
    public void inject(HelpAndSupportActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Help and support gets a screen object that carries only the shared members.
        HelpAndSupportActivityInjector.inject(target, helpSupportScreenProvider.get());
    }

    @Override
    public void inject(ContactUsQuestionsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Three extra members: analytics as navigator, the presenters-package ContactUsPresenter
        // as router and the screen tracker as presenter.
        ContactUsQuestionsActivityInjector.injectNavigator(target, analyticsTrackerProvider.get());
        ContactUsQuestionsActivityInjector.injectRouter(target, contactUsPresenterProvider.get());
        ContactUsQuestionsActivityInjector.injectPresenter(target, screenTrackerProvider.get());
    }

    @Override
    public void inject(ContactUsDateEditorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The date editor uses the customer service question presenter over the shared
        // questionnaire store.
        ContactUsDateEditorActivityInjector.inject(target, customerServiceQuestionPresenterProvider.get());
    }

    @Override
    public void inject(ContactUsMessageEditorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The same three slots as the questions screen in another order, with the transaction
        // contact presenter as router.
        ContactUsMessageEditorActivityInjector.injectPresenter(target, screenTrackerProvider.get());
        ContactUsMessageEditorActivityInjector.injectNavigator(target, analyticsTrackerProvider.get());
        ContactUsMessageEditorActivityInjector.injectRouter(target, transactionContactPresenterProvider.get());
    }

    @Override
    public void inject(ContactUsTransactionsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The transactions screen lists questions from the transaction data source.
        ContactUsTransactionsActivityInjector.inject(target, questionsListPresenterProvider.get());
    }

    @Override
    public void inject(ContactUsConfirmationActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Confirmation takes the empty presenter as router and the user repository as presenter.
        ContactUsConfirmationActivityInjector.injectRouter(target, emptyPresenterProvider.get());
        ContactUsConfirmationActivityInjector.injectPresenter(target, userRepositoryProvider.get());
    }

    @Override
    public void inject(SettingsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Settings gets a screen object that carries only the shared members.
        SettingsActivityInjector.inject(target, settingsScreenProvider.get());
    }

    @Override
    public void inject(ChangePinActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Change pin uses the callback runner.
        ChangePinActivityInjector.inject(target, changePinPresenterProvider.get());
    }

    @Override
    public void inject(NotificationSettingsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Notification settings use the combined preferences binding.
        NotificationSettingsActivityInjector.inject(target, notificationSettingsPresenterProvider.get());
    }

    @Override
    public void inject(ActivationActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Activation gets a directly built presenter carrying its shared members.
        ActivationActivityInjector.inject(target, activationPresenterProvider.get());
    }

    @Override
    public void inject(SignupActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Signup gets the signup presenter with form validation and TokenApi.
        SignupActivityInjector.inject(target, signupPresenterProvider.get());
    }

    @Override
    public void inject(ForgottenPasswordActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Forgotten password uses the device repository.
        ForgottenPasswordActivityInjector.inject(target, forgotPasswordPresenterProvider.get());
    }

    @Override
    public void inject(ResetPasswordActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Reset password uses the device repository and user security.
        ResetPasswordActivityInjector.inject(target, resetPasswordPresenterProvider.get());
    }

    @Override
    public void inject(OldRegistrationActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Registration uses the payload encryptor, country profiles, user security, the transfer
        // loader, the profile validator and help URLs.
        OldRegistrationActivityInjector.inject(target, registrationPresenterProvider.get());
    }

    @Override
    public void inject(AndroidPayActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The wallet pay screen uses the transaction data source and the logger.
        AndroidPayActivityInjector.inject(target, androidPayPresenterProvider.get());
    }

    @Override
    public void inject(BankTransferActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Bank transfer uses the bank-details lookup, transaction data and money formatting.
        BankTransferActivityInjector.inject(target, transferProcessPresenterProvider.get());
    }

    @Override
    public void inject(ConfirmationActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Confirmation combines transaction data, preferences, ecommerce, the rating check,
        // notification settings and number formatting.
        ConfirmationActivityInjector.inject(target, transactionConfirmationPresenterProvider.get());
    }

    @Override
    public void inject(DocumentUploadActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Document upload uses the verification presenter with help URLs.
        DocumentUploadActivityInjector.inject(target, documentVerificationPresenterProvider.get());
    }

    @Override
    public void inject(DocumentUploadWebActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The web upload screen uses document status and the auth header provider.
        DocumentUploadWebActivityInjector.inject(target, documentUploadPresenterProvider.get());
    }

    @Override
    public void inject(PaymentMethodActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Payment method uses transaction data and ecommerce tracking.
        PaymentMethodActivityInjector.inject(target, paymentMethodPresenterProvider.get());
    }

    @Override
    public void inject(TransactionDetailsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Transaction details use transaction data, AccountApi, number formatting, preferences and
        // strings.
        TransactionDetailsActivityInjector.inject(target, transferDetailsPresenterProvider.get());
    }

    @Override
    public void inject(WebPaymentActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Web payment uses the transfer presenter over the Google Analytics event sender.
        WebPaymentActivityInjector.inject(target, transferPresenterProvider.get());
    }

    @Override
    public void inject(NewTransactionCountrySelectorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The country selector uses recent searches from AppPreferences.
        NewTransactionCountrySelectorActivityInjector.injectNavigator(target, newTransactionCountrySelectorPresenterProvider.get());
    }

    @Override
    public void inject(RecipientDetailsDialogFragment target) {
        // Dialog fragments get the connection status presenter as lifecycle delegate and a fresh
        // error handler, but no content root provider.
        MvpDialogFragmentInjector.injectLifecycleDelegate(target, connectionStatusPresenterProvider.get());
        MvpDialogFragmentInjector.injectErrorHandler(target, errorHandlerProvider.get());
        // Recipient details use the beneficiary and bank repositories.
        RecipientDetailsDialogFragmentInjector.injectPresenter(target, recipientBankPresenterProvider.get());
    }

    @Override
    public void inject(CalculatorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The calculator screen gets the calculator presenter with its long list of inputs.
        CalculatorActivityInjector.inject(target, calculatorPresenterProvider.get());
    }

    @Override
    public void inject(AirtimeCalculatorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Airtime uses the airtime lookup binding plus the price, list, beneficiary and payment
        // inputs.
        AirtimeCalculatorActivityInjector.injectPresenter(target, airtimeCalculatorPresenterProvider.get());
    }

    @Override
    public void inject(AddPromoCodeDialogFragment target) {
        MvpDialogFragmentInjector.injectLifecycleDelegate(target, connectionStatusPresenterProvider.get());
        MvpDialogFragmentInjector.injectErrorHandler(target, errorHandlerProvider.get());
        // The promo code dialog also takes the logger before its quote presenter.
        AddPromoCodeDialogFragmentInjector.injectLogger(target, loggerProvider.get());
        AddPromoCodeDialogFragmentInjector.injectPresenter(target, quotePresenterProvider.get());
    }

    @Override
    public void inject(CashPickupLocationDialogFragment target) {
        MvpDialogFragmentInjector.injectLifecycleDelegate(target, connectionStatusPresenterProvider.get());
        MvpDialogFragmentInjector.injectErrorHandler(target, errorHandlerProvider.get());
        // Cash pickup uses the list binding.
        CashPickupLocationDialogFragmentInjector.injectPresenter(target, cashPickupLocationPresenterProvider.get());
    }

    @Override
    public void inject(CorrespondentDialogFragment target) {
        MvpDialogFragmentInjector.injectLifecycleDelegate(target, connectionStatusPresenterProvider.get());
        // This dialog receives only the two dialog base members.
        MvpDialogFragmentInjector.injectErrorHandler(target, errorHandlerProvider.get());
    }

    @Override
    public void inject(CurrencyDialogFragment target) {
        MvpDialogFragmentInjector.injectLifecycleDelegate(target, connectionStatusPresenterProvider.get());
        MvpDialogFragmentInjector.injectErrorHandler(target, errorHandlerProvider.get());
        // The currency dialog gets the empty presenter.
        CurrencyDialogFragmentInjector.injectPresenter(target, emptyPresenterProvider.get());
    }

    @Override
    public void inject(DeliveryMethodDialogFragment target) {
        MvpDialogFragmentInjector.injectLifecycleDelegate(target, connectionStatusPresenterProvider.get());
        // This dialog receives only the two dialog base members.
        MvpDialogFragmentInjector.injectErrorHandler(target, errorHandlerProvider.get());
    }

    @Override
    public void inject(SmsVerificationActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // SMS verification uses the activation code presenter over the account cleanup repository.
        SmsVerificationActivityInjector.inject(target, activationCodePresenterProvider.get());
    }

    @Override
    public void inject(WalletOnboardingActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Wallet onboarding uses the wallet-tab bank binding.
        WalletOnboardingActivityInjector.inject(target, walletRegistrationPresenterProvider.get());
    }

    @Override
    public void inject(WalletWithdrawalCalculatorActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The withdrawal calculator uses quotes, correspondents, device id, the two flows, number
        // formatting and wallet payment.
        WalletWithdrawalCalculatorActivityInjector.inject(target, withdrawalCalculatorPresenterProvider.get());
    }

    @Override
    public void inject(WithdrawalFieldsDialogFragment target) {
        // Here the error handler is written before the lifecycle delegate, the reverse of the
        // other dialog fragments.
        MvpDialogFragmentInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpDialogFragmentInjector.injectLifecycleDelegate(target, connectionStatusPresenterProvider.get());
        // Withdrawal fields use the wallet repository, rebuilt for this presenter.
        WithdrawalFieldsDialogFragmentInjector.inject(target, withdrawalFieldsPresenterProvider.get());
    }

    @Override
    public void inject(WalletRecipientsActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Wallet recipients use amount formatting, the recipient list builder and module state.
        WalletRecipientsActivityInjector.inject(target, walletRecipientsPresenterProvider.get());
    }

    @Override
    public void inject(WalletDetailActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // Wallet detail uses module state, a coroutine context and the history builder.
        WalletDetailActivityInjector.inject(target, walletDetailPresenterProvider.get());
    }

    @Override
    public void inject(WalletFragment target) {
        // Fragments get only the content root provider as their base member.
        MvpFragmentInjector.injectContentRootProvider(target, contentRootProviderProvider.get());
        // The wallet balance uses the wallet repository and number formatting.
        WalletFragmentInjector.injectPresenter(target, walletBalancePresenterProvider.get());
    }

    @Override
    public void inject(WalletLandingFragment target) {
        MvpFragmentInjector.injectContentRootProvider(target, contentRootProviderProvider.get());
        // The wallet landing screen uses module state, the wallet repository and money formatting.
        WalletLandingFragmentInjector.injectPresenter(target, walletLandingPresenterProvider.get());
    }

    @Override
    public void inject(NotificationHandlerActivity target) {
        // This activity gets no MVP base members, only the push notification handler.
        NotificationHandlerActivityInjector.inject(target, pushNotificationHandlerProvider.get());
    }

    @Override
    public void inject(DashboardActivity target) {
        MvpActivityInjector.injectErrorHandler(target, errorHandlerProvider.get());
        MvpActivityInjector.injectNavigator(target, connectionStatusPresenterProvider.get());
        MvpActivityInjector.injectPresenterHolder(target, contentRootProviderProvider.get());
        // The dashboard combines preferences, AccountApi, notification settings, features, the
        // SafetyNet checker and the upgrade presenter.
        DashboardActivityInjector.inject(target, dashboardPresenterProvider.get());
    }

    @Override
    public void inject(SendMoneyFragment target) {
        // This fragment receives only its select-recipient presenter, with no content root
        // provider.
        SendMoneyFragmentInjector.injectPresenter(target, selectRecipientPresenterProvider.get());
    }

    @Override
    public void inject(MyTransactionsFragment target) {
        MvpFragmentInjector.injectContentRootProvider(target, contentRootProviderProvider.get());
        // My transactions uses the recipient list presenter over transaction data.
        MyTransactionsFragmentInjector.injectPresenter(target, recipientListPresenterProvider.get());
    }

    @Override
    public void inject(PinFragment target) {
        // The pin fragment gets the deeplink presenter through NavigationFragmentInjector.
        NavigationFragmentInjector.injectPresenter(target, deeplinkPresenterProvider.get());
    }

    @Override
    public void inject(ProfileFragment target) {
        MvpFragmentInjector.injectContentRootProvider(target, contentRootProviderProvider.get());
        // Profile uses the profile presenter with features, referral lookup and amount formatting.
        ProfileFragmentInjector.injectPresenter(target, profilePresenterProvider.get());
    }

    /** Writes BasePresenter's shared members into a presenter the component creates itself, as its factories do. */
    private <V extends BaseView, P extends BasePresenter<V>> P withSharedMembers(P instance) {
        // Uses the same six providers, in the same order, that the factory calls pass last, so
        // presenters built here match the factory-built ones; each unheld provider gives a fresh
        // value, such as a new token store.
        MemberInjector.setConfig(instance, connectivityMonitorProvider.get());
        MemberInjector.setSession(instance, screenTrackerProvider.get());
        MemberInjector.setTokenStore(instance, tokenStoreProvider.get());
        MemberInjector.setNavigator(instance, schedulerProviderProvider.get());
        MemberInjector.setAnalytics(instance, userRepositoryProvider.get());
        MemberInjector.setLogger(instance, analyticsTrackerProvider.get());
        // Returns the same instance it was given, now carrying the shared members, so it can be
        // used inline.
        return instance;
    }

    /**
     * Only appModule can be set from outside; the other two modules are always created in build().
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;
        private RepositoryBindingModule repositoryBindingModule;

        /**
         * Private so that builder() stays the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Returns this so calls can be chained before build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public AppComponent build() {
            // Checked first because nearly every factory in initialize reads appModule.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Both modules are always new here, since nothing else can set these fields.
            networkModule = new NetworkModule();
            repositoryBindingModule = new RepositoryBindingModule();
            // The constructor copies the three modules and runs initialize, so the component is
            // fully wired when returned.
            return new DaggerAppComponent(this);
        }
    }
}
