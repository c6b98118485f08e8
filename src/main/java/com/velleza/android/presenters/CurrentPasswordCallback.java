/*
 * Adapts a ChangePasswordView to ValidationUtils.ErrorHandler so that a validation message for the
 * current password appears on that field; ChangePasswordPresenter passes one to isValidPassword
 * when checking the current password.
 */
package com.velleza.android.presenters;

import com.velleza.android.calculator.ChangePasswordView;
import com.velleza.android.app.ValidationUtils;

final class CurrentPasswordCallback implements ValidationUtils.ErrorHandler {
    private final ChangePasswordView view;

    private CurrentPasswordCallback(ChangePasswordView view) {
        this.view = view;
    }

    static ValidationUtils.ErrorHandler forView(ChangePasswordView view) {
        return new CurrentPasswordCallback(view);
    }

    @Override
    public void onError(int messageResId) {
        view.showCurrentPasswordError(messageResId);
    }
}
