/*
 * Adapts a ChangePasswordView to ValidationUtils.ErrorHandler, sending each validation message
 * resource to the new-password field; ChangePasswordPresenter uses it when checking the new
 * password.
 */
package com.velleza.android.presenters;

import com.velleza.android.calculator.ChangePasswordView;
import com.velleza.android.app.ValidationUtils;

final class NewPasswordCallback implements ValidationUtils.ErrorHandler {
    private final ChangePasswordView view;

    private NewPasswordCallback(ChangePasswordView view) {
        this.view = view;
    }

    static ValidationUtils.ErrorHandler forView(ChangePasswordView view) {
        return new NewPasswordCallback(view);
    }

    @Override
    public void onError(int messageResId) {
        view.showNewPasswordError(messageResId);
    }

}
