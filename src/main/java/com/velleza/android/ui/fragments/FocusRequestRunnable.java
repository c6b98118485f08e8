/*
 * Runnable that asks one view for input focus when it runs, so callers can post the request to run
 * later.
 */
package com.velleza.android.ui.fragments;

import android.view.View;

final class FocusRequestRunnable implements Runnable {
    private final View view;

    private FocusRequestRunnable(View view) {
        this.view = view;
    }

    static Runnable create(View view) {
        return new FocusRequestRunnable(view);
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
