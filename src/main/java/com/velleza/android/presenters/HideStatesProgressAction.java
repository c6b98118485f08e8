/*
 * An Action built through create that calls hideLoading on the wrapped LoadingView; registration
 * runs it from doFinally once the US states request ends, however it ends.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.LoadingView;

import io.reactivex.functions.Action;

final class HideStatesProgressAction implements Action {

    private final LoadingView view;

    private HideStatesProgressAction(LoadingView view) {
        this.view = view;
    }

    static Action create(LoadingView view) {
        return new HideStatesProgressAction(view);
    }

    @Override
    public void run() {
        view.hideLoading();
    }
}
