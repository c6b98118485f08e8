/*
 * Shows the signup form inside the MvpFormActivity frame, which gets the presenter, the fields
 * container and the scroll view through the three overrides. initViews sets the header and asks
 * SignupPresenter for the form, and the sign-up button submits it. When signup succeeds the
 * presenter calls onSignupSucceeded, which opens SetPinActivity with the returned token.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.presenters.SignupPresenter;
import com.velleza.android.ui.customviews.CollapsingToolbar;

import javax.inject.Inject;

/**
 * Signs up a new sender with the form the server sends; once signed up and logged in, the PIN
 * setup takes over.
 */
public class SignupActivity extends MvpFormActivity<SignupPresenter> implements SignupPresenter.SignupView {

    @BindView(R.id.header_bar)
    CollapsingToolbar headerBarLayout;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.fields_container)
    ViewGroup fieldsContainer;

    /**
     * Assigned by SignupActivityInjector.inject. It is handed to the form base class by
     * getFormPresenter.
     */
    @Inject
    SignupPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, SignupActivity.class);
    }

    @Override
    protected SignupPresenter getFormPresenter() {
        return presenter;
    }

    @Override
    ViewGroup getFieldsContainer() {
        return fieldsContainer;
    }

    @Override
    NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // super.initViews runs first. The header then gets the same title for its collapsed and
        // expanded states.
        super.initViews(savedInstanceState);
        headerBarLayout.setNavigationClickListener(view -> onBackPressed());
        headerBarLayout.setCollapsedTitle(R.string.title_activity_signup);
        headerBarLayout.setExpandedTitle(R.string.title_activity_signup);

        // Loads the form (or shows the one kept in the presenter's state).
        presenter.sendScreenView();
    }

    @OnClick(R.id.sign_up_button)
    void onSignUp() {
        // The presenter submits the form values. Success comes back through onSignupSucceeded.
        presenter.submitForm();
    }

    @Override
    public void onSignupSucceeded(AuthToken accessToken, String digest) {
        // This screen is not finished, so backing out of PIN setup returns to the filled form.
        startActivity(SetPinActivity.createIntent(this, accessToken));
    }
}
