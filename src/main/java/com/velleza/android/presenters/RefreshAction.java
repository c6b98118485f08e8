/*
 * Wraps a SendMoneyView in an RxJava Action whose run() calls hideLoading, so a stream's doFinally
 * can end the loading state.
 */
package com.velleza.android.presenters;

import com.velleza.android.calculator.SendMoneyView;

import io.reactivex.functions.Action;

final class RefreshAction implements Action {
    private final SendMoneyView view;

    private RefreshAction(SendMoneyView view) {
        this.view = view;
    }

    static Action create(SendMoneyView view) {
        return new RefreshAction(view);
    }

    @Override
    public void run() throws Exception {
        view.hideLoading();
    }
}
