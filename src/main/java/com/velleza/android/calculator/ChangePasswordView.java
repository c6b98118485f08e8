/*
 * Commands for the change-password screen: report success, show an error string resource under
 * either password field, and toggle password visibility.
 */
package com.velleza.android.calculator;

import com.velleza.android.kotlin.common.navigation.BaseView;

/**
 * View of the change-password screen.
 */
public interface ChangePasswordView extends BaseView {
    void onPasswordChanged();

    void showCurrentPasswordError(int stringResId);

    void showNewPasswordError(int stringResId);

    void setPasswordVisible(boolean visible);
}
