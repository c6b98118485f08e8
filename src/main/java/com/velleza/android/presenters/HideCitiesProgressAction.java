/*
 * Wraps a LoadingView in an RxJava Action whose run hides the loading indicator; the registration
 * flow passes it to doFinally after looking up a country profile.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.LoadingView;

import io.reactivex.functions.Action;

final class HideCitiesProgressAction implements Action {

    private final LoadingView view;

    private HideCitiesProgressAction(LoadingView view) {
        this.view = view;
    }

    static Action create(LoadingView view) {
        return new HideCitiesProgressAction(view);
    }

    @Override
    public void run() {
        view.hideLoading();
    }
}
