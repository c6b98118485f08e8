/*
 * Stores a SelectCountryPresenter in CheckRatesCorridorActivity's presenter field; the method is a
 * plain assignment.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.SelectCountryPresenter;

public final class CheckRatesCorridorActivityInjector {
    public static void inject(CheckRatesCorridorActivity activity, SelectCountryPresenter presenter) {
        activity.presenter = presenter;
    }
}
