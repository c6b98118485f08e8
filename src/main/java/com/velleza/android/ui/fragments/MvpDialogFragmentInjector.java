/*
 * Static setters that give an MvpDialogFragment its ErrorHandler and the ConnectionStatusPresenter
 * it keeps as lifecycleDelegate, each by assigning a package-visible field directly.
 */
package com.velleza.android.ui.fragments;

import com.velleza.android.kotlin.common.error.ErrorHandler;
import com.velleza.android.presenters.ConnectionStatusPresenter;

final public class MvpDialogFragmentInjector {

    public static void injectErrorHandler(MvpDialogFragment target, ErrorHandler errorHandler) {
        target.errorHandler = errorHandler;
    }

    public static void injectLifecycleDelegate(MvpDialogFragment target, ConnectionStatusPresenter lifecycleDelegate) {
        target.lifecycleDelegate = lifecycleDelegate;
    }

}
