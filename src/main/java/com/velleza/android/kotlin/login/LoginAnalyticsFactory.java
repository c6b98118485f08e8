/*
 * Dagger factory for LoginAnalytics that wraps one GoogleAnalyticsService provider. get() goes
 * through createPresenter to the static newLoginPresenter, which reads the provider once and
 * constructs the result. The static create only wraps a provider in a new factory.
 */
package com.velleza.android.kotlin.login;

import com.velleza.android.kotlin.common.analytics.GoogleAnalyticsService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new LoginAnalytics on every get(); nothing is cached, so scoping is
 * left to the component.
 */
public final class LoginAnalyticsFactory implements Factory<LoginAnalytics> {
    /**
     * Set once in the constructor and read again on every build.
     */
    private final Provider<GoogleAnalyticsService> serviceProvider;

    @Override
    public LoginAnalytics get() {
        return createPresenter();
    }

    public LoginAnalyticsFactory(Provider<GoogleAnalyticsService> googleAnalyticsService) {
        this.serviceProvider = googleAnalyticsService;
    }

    public LoginAnalytics createPresenter() {
        return newLoginPresenter(this.serviceProvider);
    }

    /**
     * The tracker is pulled from the provider at call time, so each call may receive whatever
     * instance that provider yields.
     */
    public static LoginAnalytics newLoginPresenter(Provider<GoogleAnalyticsService> loginService) {
        return new LoginAnalytics(loginService.get());
    }

    /**
     * Makes a new factory on each call and resolves nothing.
     */
    public static LoginAnalyticsFactory create(Provider<GoogleAnalyticsService> googleAnalyticsService) {
        return new LoginAnalyticsFactory(googleAnalyticsService);
    }
}
