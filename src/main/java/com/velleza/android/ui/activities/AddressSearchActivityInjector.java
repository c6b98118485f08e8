/*
 * Two independent setters write the activity's schedulers and presenter fields. Neither reads the
 * other's field, so they may be called in either order.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.common.platform.SchedulerProvider;
import com.velleza.android.presenters.AddressPresenter;

/**
 * Sets the schedulers and the address presenter fields.
 */
public final class AddressSearchActivityInjector {
    public static void injectSchedulers(AddressSearchActivity activity, SchedulerProvider schedulers) {
        activity.schedulers = schedulers;
    }

    public static void injectPresenter(AddressSearchActivity activity, AddressPresenter presenter) {
        activity.presenter = presenter;
    }
}
