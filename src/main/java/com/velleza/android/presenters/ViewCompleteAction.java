/*
 * RxJava Action that hides its LoadingView's indicator; built only through of, it suits doFinally,
 * which runs it after completion, error or disposal.
 */
package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.LoadingView;

import io.reactivex.functions.Action;
final class ViewCompleteAction implements Action {
    private final LoadingView view;

    @Override
    public void run() {
        this.view.hideLoading();
    }

    private ViewCompleteAction(LoadingView loadingView) {
        this.view = loadingView;
    }

    static Action of(LoadingView loadingView) {
        return new ViewCompleteAction(loadingView);
    }
}
