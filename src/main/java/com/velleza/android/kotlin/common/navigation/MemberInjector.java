package com.velleza.android.kotlin.common.navigation;

import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.platform.ConnectivityMonitor;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.kotlin.common.repository.TokenStore;
import com.velleza.android.kotlin.common.repository.UserRepository;

/**
 * Static setters that write BasePresenter fields directly, one field per setter. The parameter
 * names do not match the field names, so go by the assigned field.
 */
public final class MemberInjector<V extends BaseView> {

  /**
   * Injects members into the fields or methods of{@code instance}.
   */
  public static <V extends BaseView> void setConfig(BasePresenter<V> instance,
      ConnectivityMonitor config) {
    // Stores the ConnectivityMonitor in networkService, overwriting any earlier value.
    instance.networkService = config;
  }

  /**
   * Injects members into the fields or methods of{@code instance}.
   */
  public static <V extends BaseView> void setSession(BasePresenter<V> instance,
      ScreenTracker session) {
    // Stores the ScreenTracker in screenViewService.
    instance.screenViewService = session;
  }

  /**
   * Injects members into the fields or methods of{@code instance}.
   */
  public static <V extends BaseView> void setTokenStore(BasePresenter<V> instance,
      TokenStore tokenStore) {
    // Stores the TokenStore in deeplinkRepository despite the setter name.
    instance.deeplinkRepository = tokenStore;
  }

  /**
   * Injects members into the fields or methods of{@code instance}.
   */
  public static <V extends BaseView> void setNavigator(BasePresenter<V> instance,
      SchedulerProvider navigator) {
    // Stores the SchedulerProvider in scheduler.
    instance.scheduler = navigator;
  }

  /**
   * Injects members into the fields or methods of{@code instance}.
   */
  public static <V extends BaseView> void setAnalytics(BasePresenter<V> instance,
      UserRepository analytics) {
    // Stores the UserRepository in userRepository.
    instance.userRepository = analytics;
  }

  /**
   * Injects members into the fields or methods of{@code instance}.
   */
  public static <V extends BaseView> void setLogger(BasePresenter<V> instance,
      AnalyticsTracker logger) {
    // Stores the AnalyticsTracker in eventTrackingService.
    instance.eventTrackingService = logger;
  }
}
