/*
 * Wraps a DashboardPresenter so that code expecting a Kotlin Function1 can call into it. The
 * constructor is private, so instances come only from create.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.presenters.DashboardPresenter;

import kotlin.jvm.functions.Function1;

// Exposes DashboardPresenter.onUpdateOfferLinkClicked as a Function1.
final class DashboardSearchFunctionAdapter implements Function1 {

    private final DashboardPresenter presenter;

    private DashboardSearchFunctionAdapter(DashboardPresenter presenter) {

        this.presenter = presenter;
    }

    static Function1 create(DashboardPresenter presenter) {

        return new DashboardSearchFunctionAdapter(presenter);
    }

    @Override
    public Object invoke(Object input) {

        // The argument must be a String or null, otherwise the cast throws ClassCastException. The
        // presenter's result is returned unchanged as the function's value.
        return presenter.onUpdateOfferLinkClicked((String) input);
    }
}
