/*
 * An RxJava Action that hides one loading view when run, used with doFinally so the indicator goes
 * away on completion, error or disposal.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.LoadingView;

import io.reactivex.functions.Action;
final class HideLoadingAction implements Action {
    private final LoadingView loadingView;

    private HideLoadingAction(LoadingView loadingView) {
        this.loadingView = loadingView;
    }


    static Action create(LoadingView loadingView) {
        return new HideLoadingAction(loadingView);
    }

    @Override
    public void run() {
        loadingView.hideLoading();
    }
}
