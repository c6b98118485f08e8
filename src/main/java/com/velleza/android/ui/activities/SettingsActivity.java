/*
 * Shows the settings list and routes each row. The change-PIN and about rows open their screens
 * directly. The password, notification and legal rows go through SettingsScreen, which answers
 * with openAccount, openNotifications or openLegal. initViews gives the header bar its title and a
 * back arrow.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.kotlin.common.util.HelpUrls;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.kotlin.profile.SettingsScreen;

/**
 * The settings hub opened from the profile: password, PIN, notification settings, the legal pages
 * and the about screen.
 */
public class SettingsActivity extends MvpActivity implements SettingsScreen.SettingsView {

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;

    /**
     * Assigned by SettingsActivityInjector.inject, and returned to the base class by getPresenter.
     */
    SettingsScreen presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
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
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        headerBarLayout.setText(getString(R.string.title_activity_settings));
        // The back arrow goes through onBackPressed, so it behaves like the system back key.
        headerBarLayout.setBackClickListener(view -> onBackPressed());
    }

    @OnClick(R.id.change_password)
    void onChangePasswordClicked() {
        // The change-password row calls onAccountClicked. The presenter answers with openAccount,
        // which opens ChangePasswordActivity.
        presenter.onAccountClicked();
    }

    @OnClick(R.id.change_pin)
    void onChangePinClicked() {
        // This row opens its screen directly, without asking the presenter.
        startActivity(new Intent(this, ChangePinActivity.class));
    }

    @OnClick(R.id.notification_settings)
    void onNotificationSettingsClicked() {
        presenter.onNotificationsClicked();
    }

    @OnClick(R.id.legal)
    void onLegalClicked() {
        presenter.onLegalClicked();
    }

    @OnClick(R.id.about)
    void onAboutClicked() {
        startActivity(AboutActivity.createIntent(this));
    }

    @Override
    public void openAccount() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @Override
    public void openNotifications() {
        // This is the presenter's answer to onNotificationsClicked.
        startActivity(NotificationSettingsActivity.createIntent(this));
    }

    @Override
    public void openLegal() {
        // The terms URL template is passed with the app's language code to HelpUrls.localizeUrl.
        // The result is then opened in WebViewActivity under the terms title.
        String url = HelpUrls.localizeUrl(new LocalizationUtils(getApplication()).getLanguageCode(),
                "in-app-url://base_url/lang_code/about-us/terms-and-conditions");
        startActivity(WebViewActivity.newIntent(this, R.string.title_activity_terms_and_conditions, url));
    }
}
