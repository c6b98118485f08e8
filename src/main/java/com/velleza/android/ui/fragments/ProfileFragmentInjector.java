/*
 * Static setter that gives a ProfileFragment its ProfilePresenter through the package-visible
 * field.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.kotlin.profile.ProfilePresenter;

final public class ProfileFragmentInjector {

    public static void injectPresenter(ProfileFragment target, ProfilePresenter presenter) {
        target.presenter = presenter;
    }

}
