/*
 * Gives an OnboardingScreen its ScreenTracker by assigning its analyticsTracker field directly; a
 * later call replaces the earlier tracker.
 */
package com.velleza.android.ui.customviews;

import com.velleza.android.kotlin.common.platform.ScreenTracker;

/**
 * Sets the injected field analyticsTracker directly.
 */
public final class OnboardingScreenInjector {
    public static void inject(OnboardingScreen view, ScreenTracker analyticsTracker) {
        view.analyticsTracker = analyticsTracker;
    }
}
