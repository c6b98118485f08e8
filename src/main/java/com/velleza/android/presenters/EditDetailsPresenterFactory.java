/*
 * Builds EditDetailsPresenter instances from thirteen injected providers. get delegates to
 * createPresenter, which passes the stored providers to the static createInstance. createInstance
 * builds the presenter from the first seven providers and then hands the other six to
 * MemberInjector setters. newInstance runs only the constructor, from ready-made dependencies.
 */
package com.velleza.android.presenters;

import dagger.internal.Factory;

import com.velleza.android.services.AppPreferences;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.forms.FieldValidator;
import com.velleza.android.kotlin.forms.FormMapper;
import com.velleza.android.kotlin.forms.FormValidator;
import com.velleza.android.kotlin.mydetails.ChangedFieldsTracker;
import com.velleza.android.repositories.CachingDataRepository;
import com.velleza.android.repositories.RemoteUserRepository;

import javax.inject.Provider;

public final class EditDetailsPresenterFactory implements Factory<EditDetailsPresenter>
{
  /**
   * The type parameter, not the field name, decides which slot each provider fills. For example,
   * mapperProvider supplies the FieldValidator and detailsUpdaterProvider supplies the
   * SchedulerProvider.
   */
  private Provider<FormMapper> formRepository;

  private Provider<CachingDataRepository> profileRepository;

  private Provider<RemoteUserRepository> addressRepository;

  private Provider<FormValidator> validatorProvider;

  private Provider<FieldValidator> mapperProvider;

  private Provider<ChangedFieldsTracker> detailsStoreProvider;

  private Provider<AppPreferences> sessionManagerProvider;

  private Provider<ConnectivityMonitor> eventsProvider;

  private Provider<ScreenTracker> navigatorProvider;

  private Provider<TokenStore> viewStateProvider;

  private Provider<SchedulerProvider> detailsUpdaterProvider;

  private Provider<UserRepository> apiProviderProvider;

  private Provider<AnalyticsTracker> loggerProvider;

  /**
   * Only stores the providers; no dependency is requested until a presenter is built.
   */
  public EditDetailsPresenterFactory(Provider<FormMapper> formRepository, Provider<CachingDataRepository> profileRepository, Provider<RemoteUserRepository> addressRepository, Provider<FormValidator> validatorProvider, Provider<FieldValidator> mapperProvider, Provider<ChangedFieldsTracker> detailsStoreProvider, Provider<AppPreferences> sessionManagerProvider, Provider<ConnectivityMonitor> eventsProvider, Provider<ScreenTracker> navigatorProvider, Provider<TokenStore> viewStateProvider, Provider<SchedulerProvider> detailsUpdaterProvider, Provider<UserRepository> apiProviderProvider, Provider<AnalyticsTracker> loggerProvider)
  {
    this.formRepository = formRepository;
    this.profileRepository = profileRepository;
    this.addressRepository = addressRepository;
    this.validatorProvider = validatorProvider;
    this.mapperProvider = mapperProvider;
    this.detailsStoreProvider = detailsStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventsProvider = eventsProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.detailsUpdaterProvider = detailsUpdaterProvider;
    this.apiProviderProvider = apiProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Keeps no instance, so every call goes through createInstance again and asks each provider
   * anew.
   */
  @Override
  public EditDetailsPresenter get()
  {
    return createPresenter();
  }

  public EditDetailsPresenter createPresenter()
  {
    // Passes the stored providers in the same order createInstance declares them.
    return createInstance(formRepository, profileRepository, addressRepository, validatorProvider, mapperProvider, detailsStoreProvider, sessionManagerProvider, eventsProvider, navigatorProvider, viewStateProvider, detailsUpdaterProvider, apiProviderProvider, loggerProvider);
  }

  public static EditDetailsPresenter createInstance(Provider<FormMapper> formRepository, Provider<CachingDataRepository> profileRepository, Provider<RemoteUserRepository> addressRepository, Provider<FormValidator> validatorProvider, Provider<FieldValidator> mapperProvider, Provider<ChangedFieldsTracker> detailsStoreProvider, Provider<AppPreferences> sessionManagerProvider, Provider<ConnectivityMonitor> eventsProvider, Provider<ScreenTracker> navigatorProvider, Provider<TokenStore> viewStateProvider, Provider<SchedulerProvider> detailsUpdaterProvider, Provider<UserRepository> apiProviderProvider, Provider<AnalyticsTracker> loggerProvider)
  {
    // Calls get once on each of the first seven providers, in constructor order, matching the
    // constructor by type.
    EditDetailsPresenter editDetailsPresenter = new EditDetailsPresenter(formRepository.get(), profileRepository.get(), addressRepository.get(), validatorProvider.get(), mapperProvider.get(), detailsStoreProvider.get(), sessionManagerProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on any of these six
    // values. Here eventsProvider supplies the ConnectivityMonitor given to setConfig and
    // navigatorProvider the ScreenTracker given to setSession.
    MemberInjector.setConfig(editDetailsPresenter, eventsProvider.get());
    MemberInjector.setSession(editDetailsPresenter, navigatorProvider.get());
    MemberInjector.setTokenStore(editDetailsPresenter, viewStateProvider.get());
    // setNavigator receives the SchedulerProvider, setAnalytics the UserRepository and setLogger
    // the AnalyticsTracker.
    MemberInjector.setNavigator(editDetailsPresenter, detailsUpdaterProvider.get());
    MemberInjector.setAnalytics(editDetailsPresenter, apiProviderProvider.get());
    MemberInjector.setLogger(editDetailsPresenter, loggerProvider.get());
    return editDetailsPresenter;
  }

  /**
   * Builds a presenter from the seven constructor dependencies only; none of the MemberInjector
   * setters is applied.
   */
  public static EditDetailsPresenter newInstance(FormMapper formRepository, CachingDataRepository profileRepository, RemoteUserRepository addressRepository, FormValidator validatorProvider, FieldValidator mapperProvider, ChangedFieldsTracker detailsStoreProvider, AppPreferences sessionManagerProvider)
  {
    return new EditDetailsPresenter(formRepository, profileRepository, addressRepository, validatorProvider, mapperProvider, detailsStoreProvider, sessionManagerProvider);
  }
}
