/*
 * Implements LoadingView with at most one ProgressDialog at a time. showLoading opens an
 * indeterminate dialog with no title or message unless one is already showing, and hideLoading
 * dismisses it and drops the reference.
 */
package com.velleza.android.ui.customviews;

import android.app.ProgressDialog;
import android.content.Context;

import com.velleza.android.kotlin.common.navigation.LoadingView;

/**
 * Shows loading as a modal spinner dialog that the user cannot cancel.
 */
public class ProgressDialogLoader implements LoadingView {
    private final Context context;
    private ProgressDialog dialog;

    public ProgressDialogLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean isLoading() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void showLoading() {
        // Repeated show calls while the dialog is up do nothing, so one hideLoading closes it
        // however many shows came first.
        if (isLoading()) return;
        dialog = ProgressDialog.show(context, null, null, true, false);
    }

    @Override
    public void hideLoading() {
        if (dialog != null) dialog.dismiss();
        // The reference is cleared even when there was no dialog, so isLoading reports false
        // afterwards.
        dialog = null;
    }
}
