/*
 * Sets up the login screen. The base class injects, binds and attaches the presenter before
 * initViews runs. initViews then gives the login view the shared error handler, a progress loader
 * and a back action, and labels the screen for tracking.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.presenters.EmptyPresenter;
import com.velleza.android.ui.customviews.LoginScreen;
import com.velleza.android.ui.customviews.ProgressDialogLoader;

/**
 * The login form on a screen of its own, opened from the check-rates calculator; its back arrow
 * returns there.
 */
public class LoginActivity extends MvpActivity {

    @BindView(R.id.login_page) LoginScreen loginScreen;
    EmptyPresenter presenter;
    ScreenTracker screenTracker;

    /**
     * Takes no extras, so callers pass nothing but a context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The third argument makes the login view's own back control act like the system back
        // button, returning to whatever screen opened this one.
        loginScreen.initialize(getErrorHandler(), new ProgressDialogLoader(this), view -> onBackPressed());
        // The category and path are handed to the presenter as given.
        presenter.setScreenTrackingParams(ScreenCategory.ENTRY, "/entry/login");
    }
}
