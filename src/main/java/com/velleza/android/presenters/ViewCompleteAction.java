package com.velleza.android.presenters;

import com.velleza.android.kotlin.common.navigation.LoadingView;

import io.reactivex.c.a_2;

/**
 * Completion action that hides the loading indicator on the given view.
 */
final class ViewCompleteAction implements a_2 {
    private final LoadingView view;

    @Override
    public void a() {
        this.view.hideLoading();
    }

    private ViewCompleteAction(LoadingView loadingView) {
        this.view = loadingView;
    }

    /**
     * Returns a new action for each call; it holds the given view.
     */
    static a_2 of(LoadingView loadingView) {
        return new ViewCompleteAction(loadingView);
    }
}
