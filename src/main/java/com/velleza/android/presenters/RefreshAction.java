package com.velleza.android.presenters;

import com.velleza.android.calculator.ReviewView;

import io.reactivex.functions.Action;

/**
 * Hides the view's loading indicator; used as the end action of the recipient stream.
 */
final class RefreshAction implements Action {
    private final ReviewView view;

    private RefreshAction(ReviewView view) {
        this.view = view;
    }

    static Action create(ReviewView view) {
        return new RefreshAction(view);
    }

    @Override
    public void run() throws Exception {
        view.hideLoading();
    }
}
