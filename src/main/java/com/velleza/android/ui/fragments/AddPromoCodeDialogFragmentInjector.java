/*
 * Static setters that write a Logger and a QuotePresenter straight into the package-visible fields
 * of an AddPromoCodeDialogFragment, one field per call.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.presenters.QuotePresenter;

final public class AddPromoCodeDialogFragmentInjector {

    public static void injectLogger(AddPromoCodeDialogFragment target, Logger logger) {
        target.logger = logger;
    }

    public static void injectPresenter(AddPromoCodeDialogFragment target, QuotePresenter presenter) {
        target.presenter = presenter;
    }

}
