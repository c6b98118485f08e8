/*
 * An RxJava Action that hides the wrapped LoadingView's indicator when run; the registration flow
 * attaches it with doFinally to the token check after sign-up.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.LoadingView;

import io.reactivex.functions.Action;

final class HideProgressAction3 implements Action {

    private final LoadingView view;

    private HideProgressAction3(LoadingView view) {
        this.view = view;
    }

    static Action create(LoadingView view) {
        return new HideProgressAction3(view);
    }

    @Override public void run() {
        view.hideLoading();
    }
}
