/*
 * Static setter that assigns the DeeplinkPresenter field of a PinFragment.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.presenters.DeeplinkPresenter;

final public class NavigationFragmentInjector {

    public static void injectPresenter(PinFragment target, DeeplinkPresenter presenter) {
        target.presenter = presenter;
    }

}
