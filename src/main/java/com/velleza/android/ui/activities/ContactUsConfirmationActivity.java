/*
 * Shows a fixed confirmation text whose placeholder is filled with the email from
 * profileRepository.getConfig(). The Done button closes the screen. EmptyPresenter is only there
 * so getPresenter has something to return.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.repository.UserRepository;
import com.velleza.android.presenters.EmptyPresenter;

/**
 * Tells the user their message was sent and where the answer will go.
 */
public class ContactUsConfirmationActivity extends MvpActivity {

    @BindView(R.id.confirmation_message)
    TextView confirmationMessage;

    EmptyPresenter presenter;
    /**
     * Injected, not bound by Butter Knife, and read only in initViews.
     */
    UserRepository profileRepository;

    public static Intent createIntent(Context context) {
        return new Intent(context, ContactUsConfirmationActivity.class);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_us_confirmation;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The config email is formatted into the string resource's placeholder each time initViews
        // runs.
        confirmationMessage.setText(getString(R.string.contact_us_confirmation, profileRepository.getConfig().getEmail()));
    }

    @OnClick(R.id.done_button)
    void onDoneClick() {
        // Only this activity is closed; whatever screen is below it in the back stack shows again.
        finish();
    }
}
