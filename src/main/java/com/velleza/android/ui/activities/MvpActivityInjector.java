/*
 * Three static setters fill MvpActivity's fields. injectErrorHandler stores the ErrorHandler,
 * injectNavigator puts the ConnectionStatusPresenter in connectivityMonitor, and
 * injectPresenterHolder puts the ContentRootProvider in rootViewHelper. Each one only assigns its
 * argument.
 */
package com.velleza.android.ui.activities;

import com.velleza.android.kotlin.common.error.ErrorHandler;
import com.velleza.android.presenters.ConnectionStatusPresenter;

public final class MvpActivityInjector {
    public static void injectErrorHandler(MvpActivity target, ErrorHandler errorHandler) {
        target.errorHandler = errorHandler;
    }

    public static void injectNavigator(MvpActivity target, ConnectionStatusPresenter connectivityMonitor) {
        target.connectivityMonitor = connectivityMonitor;
    }

    public static void injectPresenterHolder(MvpActivity target, ContentRootProvider rootViewHelper) {
        target.rootViewHelper = rootViewHelper;
    }
}
