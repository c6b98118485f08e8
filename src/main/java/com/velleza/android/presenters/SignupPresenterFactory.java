/*
 * Dagger factory for SignupPresenter built from fourteen providers. get() goes through
 * createSignupPresenter to the static newSignupPresenter. That method resolves the first eight
 * providers into constructor arguments, then passes the remaining six resolved values, in order,
 * to MemberInjector setters. provideSignupPresenter takes the eight constructor values already
 * resolved and calls no MemberInjector setter. The type and position of each provider decide where
 * its value goes.
 */
package com.velleza.android.presenters;

import com.velleza.android.services.TransferLoader;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.navigation.MemberInjector;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.platform.StringResolver;
import com.velleza.android.kotlin.common.repository.ApiService;
import com.velleza.android.kotlin.common.repository.TokenApi;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.kotlin.common.repository.UserSecurityRepository;
import com.velleza.android.kotlin.forms.FieldValidator;
import com.velleza.android.kotlin.forms.FormValidator;
import com.velleza.android.repositories.CountryProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupPresenterFactory implements Factory<SignupPresenter> {
  /**
   * The first eight providers, up to formStateProvider, match the SignupPresenter constructor
   * parameters in order.
   */
  private Provider<FormValidator> formProvider;

  private Provider<ApiService> signupRepositoryProvider;

  private Provider<UserSecurityRepository> userRepositoryProvider;

  private Provider<TransferLoader> sessionProvider;

  private Provider<CountryProfileRepository> profileRepositoryProvider;

  private Provider<TokenApi> authServiceProvider;

  private Provider<StringResolver> analyticsProvider;

  private Provider<FieldValidator> formStateProvider;

  /**
   * From here on, each provider feeds one MemberInjector setter in newSignupPresenter rather than
   * the constructor.
   */
  private Provider<ConnectivityMonitor> schedulerProvider;

  private Provider<ScreenTracker> errorMapperProvider;

  private Provider<TokenStore> dispatcherProvider;

  private Provider<SchedulerProvider> networkStateProvider;

  private Provider<UserRepository> localeProvider;

  private Provider<AnalyticsTracker> trackerProvider;

  /**
   * Stores the providers without resolving any; resolution happens on each get().
   */
  public SignupPresenterFactory(Provider<FormValidator> formProvider,
      Provider<ApiService> signupRepositoryProvider, Provider<UserSecurityRepository> userRepositoryProvider,
      Provider<TransferLoader> sessionProvider, Provider<CountryProfileRepository> profileRepositoryProvider,
      Provider<TokenApi> authServiceProvider, Provider<StringResolver> analyticsProvider,
      Provider<FieldValidator> formStateProvider, Provider<ConnectivityMonitor> schedulerProvider,
      Provider<ScreenTracker> errorMapperProvider, Provider<TokenStore> dispatcherProvider,
      Provider<SchedulerProvider> networkStateProvider, Provider<UserRepository> localeProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.formProvider = formProvider;
    this.signupRepositoryProvider = signupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.formStateProvider = formStateProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkStateProvider = networkStateProvider;
    this.localeProvider = localeProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SignupPresenter get() {
    // Each call resolves every provider again and returns a new presenter; nothing is cached here.
    return createSignupPresenter();
  }

  public SignupPresenter createSignupPresenter() {
    // Passes the stored providers in declaration order, matching newSignupPresenter's parameter
    // list.
    return newSignupPresenter(formProvider, signupRepositoryProvider, userRepositoryProvider, sessionProvider, profileRepositoryProvider, authServiceProvider, analyticsProvider, formStateProvider, schedulerProvider, errorMapperProvider, dispatcherProvider, networkStateProvider, localeProvider, trackerProvider);
  }

  public static SignupPresenter newSignupPresenter(Provider<FormValidator> formProvider,
      Provider<ApiService> signupRepositoryProvider, Provider<UserSecurityRepository> userRepositoryProvider,
      Provider<TransferLoader> sessionProvider, Provider<CountryProfileRepository> profileRepositoryProvider,
      Provider<TokenApi> authServiceProvider, Provider<StringResolver> analyticsProvider,
      Provider<FieldValidator> formStateProvider, Provider<ConnectivityMonitor> schedulerProvider,
      Provider<ScreenTracker> errorMapperProvider, Provider<TokenStore> dispatcherProvider,
      Provider<SchedulerProvider> networkStateProvider, Provider<UserRepository> localeProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    // The argument order must match the constructor: validator, apiService, security repository,
    // loader, profile repository, token API, string resolver, field validator; the last one is
    // passed to the FormPresenter superclass.
    SignupPresenter instance = new SignupPresenter(formProvider.get(), signupRepositoryProvider.get(), userRepositoryProvider.get(), sessionProvider.get(), profileRepositoryProvider.get(), authServiceProvider.get(), analyticsProvider.get(), formStateProvider.get());
    // The setter calls come after construction, so the SignupPresenter constructor runs before any
    // of these values is handed over.
    MemberInjector.setConfig(instance, schedulerProvider.get());
    MemberInjector.setSession(instance, errorMapperProvider.get());
    MemberInjector.setTokenStore(instance, dispatcherProvider.get());
    MemberInjector.setNavigator(instance, networkStateProvider.get());
    MemberInjector.setAnalytics(instance, localeProvider.get());
    MemberInjector.setLogger(instance, trackerProvider.get());
    return instance;
  }

  public static SignupPresenter provideSignupPresenter(FormValidator formValidator,
      ApiService apiService, UserSecurityRepository userRepository, TransferLoader sessionProvider,
      CountryProfileRepository profileRepository, TokenApi authService,
      StringResolver analyticsHelper, FieldValidator formState) {
    // Same constructor call as newSignupPresenter, but none of the six MemberInjector setters run.
    return new SignupPresenter(formValidator, apiService, userRepository, sessionProvider, profileRepository, authService, analyticsHelper, formState);
  }
}
