/*
 * Shows an update offer passed in the intent and sends the user to this app's store page when they
 * tap its button. initViews copies the offer's title, content and button label into the views. The
 * tap goes to the presenter, which calls back openStoreListing.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.AppUpdateOffer;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.ForceUpgradePresenter;

/**
 * The update the server's configuration requires: its offer, and a button to the store page.
 */
public class ForceUpgradeActivity extends MvpActivity implements ForceUpgradePresenter.ForceUpgradeView {

    /**
     * Key under which createIntent stores the offer and initViews reads it.
     */
    private static final String EXTRA_OFFER = "offer";

    ForceUpgradePresenter presenter;

    @BindView(R.id.title) TextView title;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.button) Button button;

    public static Intent createIntent(Context context, AppUpdateOffer offer) {
        return new Intent(context, ForceUpgradeActivity.class).putExtra(EXTRA_OFFER, offer);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_force_upgrade;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The intent must carry an offer, as createIntent ensures; getTitle is called on it
        // without a null check.
        AppUpdateOffer offer = (AppUpdateOffer) getIntent().getSerializableExtra(EXTRA_OFFER);
        title.setText(offer.getTitle());
        message.setText(offer.getContent());
        button.setText(offer.getCallToActionTitle());
    }

    @OnClick(R.id.button)
    void onUpdateClick() {
        // The presenter decides the outcome; the store opens only when it calls openStoreListing.
        presenter.onUpdateClicked();
    }

    @Override
    public void openStoreListing() {
        // The page is built from this app's own package name, so it opens this app's listing.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }
}
