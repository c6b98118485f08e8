/*
 * Gives a PinDotsWidget its Logger by assigning its errorReporter field directly; a later call
 * replaces the earlier one.
 */
package com.velleza.android.ui.customviews;

import com.velleza.android.kotlin.common.logging.Logger;

/**
 * Sets the injected field errorReporter directly.
 */
public final class PinDotsWidgetInjector {
    public static void inject(PinDotsWidget view, Logger errorReporter) {
        view.errorReporter = errorReporter;
    }
}
