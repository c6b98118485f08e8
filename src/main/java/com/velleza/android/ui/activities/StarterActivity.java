/*
 * Lets StarterPresenter choose the layout through getLayoutResId. initViews then sets up whichever
 * login view that layout holds and asks the presenter for starter data, passing the intent's data
 * string and the referrer. The presenter answers through showHome, showLogin, showForceAppUpdate
 * or showRetry. Only showHome finishes this screen.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.AppUpdateOffer;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.StarterPresenter;
import com.velleza.android.ui.customviews.LoginScreen;
import com.velleza.android.ui.customviews.ProgressDialogLoader;

/**
 * The launcher. The presenter picks its layout: the onboarding pages with the login page, the
 * login screen, or the splash of a stored session.
 */
public class StarterActivity extends MvpActivity implements StarterPresenter.StarterView {

    /**
     * Assigned by StarterActivityInjector.inject. getLayoutResId reads it, so it must be set
     * before the layout is requested.
     */
    StarterPresenter presenter;

    /**
     * Clears the task, so the starter is the only screen left (used on logout).
     */
    public static Intent createIntent(Context context) {
        Intent intent = newIntent(context);
        // CLEAR_TASK only takes effect together with NEW_TASK, which is why both flags are set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, StarterActivity.class);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        // The layout id comes from the presenter's sendScreenView, so the layout is chosen again
        // each time the activity is created.
        return presenter.sendScreenView();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The onboarding layout holds the login form as its second page; its back arrow returns
        // to the first page (as OnboardingScreen.showEntryPage does).
        View screen = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        LoginScreen onboardingLogin = findViewById(R.id.login_page);
        // The onboarding layout is recognised by its R.id.login_page. Otherwise the content root
        // itself may be a LoginScreen. A layout that is neither gets no login setup.
        if (onboardingLogin != null) {
            ViewPager pages = findViewById(R.id.parent_view_pager);
            onboardingLogin.initialize(getErrorHandler(), new ProgressDialogLoader(this), view -> pages.setCurrentItem(0));
        } else if (screen instanceof LoginScreen) {
            ((LoginScreen) screen).initialize(getErrorHandler(), new ProgressDialogLoader(this), null);
        }

        // getReferrer can return null. In that case null is passed on instead of a string.
        Uri referrer = getReferrer();
        presenter.trackReferral(getIntent().getDataString());
        presenter.fetchStarterData(-1, getIntent().getDataString(), referrer == null ? null : referrer.toString());
    }

    @Override
    public void showHome() {
        startActivity(LoginWithPinActivity.createIntent(this));
        // finish keeps back from the PIN login from returning to the starter.
        finish();
    }

    // The session was cleared: starting over picks the layout again.
    @Override
    public void showRetry() {
        recreate();
    }

    @Override
    public void showLogin() {
        // This screen is not finished, so back from the login comes back here.
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void showForceAppUpdate(AppUpdateOffer offer) {
        startActivity(ForceUpgradeActivity.createIntent(this, offer));
    }
}
