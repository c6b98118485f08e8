/*
 * Shows the app's about screen: a toolbar with a back arrow, a collapsing header tied to the
 * scroll view, the version name, and rows for social links, rating, terms and privacy. Each row
 * click is forwarded to the injected AboutPresenter. The presenter answers through the AboutView
 * methods, which open an in-app web view, a browser URL or the store listing. The views are filled
 * by ButterKnife and the presenter by the AppComponent.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.kotlin.injection.AboutPresenter;

import javax.inject.Inject;

/**
 * Shows the /about application screen.
 */
public class AboutActivity extends MvpActivity implements AboutPresenter.AboutView {

    @BindView(R.id.top_toolbar)
    Toolbar toolbar;

    @BindView(R.id.header_bar)
    CollapsingHeaderBarLayout headerBarLayout;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.version_text)
    TextView versionTextView;

    @Inject
    AboutPresenter presenter;

    /**
     * Needs no extras, because the screen reads nothing from its intent.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        return intent;
    }

    /**
     * Returns the same injected presenter as getAboutPresenter, typed as BasePresenter for the
     * base class.
     */
    @Override
    protected BasePresenter getPresenter() {
        return getAboutPresenter();
    }

    protected AboutPresenter getAboutPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle state) {
        super.initViews(state);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_left_green);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        // Gives the header the scroll view that it follows.
        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_activity_about));
        // The version name is put into the label_app_version string's placeholder. For example, a
        // version name of 2.3 is formatted into that resource text.
        versionTextView.setText(getString(R.string.label_app_version, ActivityUtils.getVersionName(this)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @OnClick(R.id.like_on_facebook)
    public void onLikeOnFacebookClicked() {
        presenter.onFacebookClicked();
    }

    @OnClick(R.id.follow_on_twitter)
    public void onFollowOnTwitterClicked() {
        presenter.onTwitterClicked();
    }

    @OnClick(R.id.rate_app)
    public void onRateAppClicked() {
        presenter.onRateClicked();
    }

    @OnClick(R.id.terms_and_conditions)
    public void onTermsAndConditionsClicked() {
        presenter.onTermsClicked();
    }

    @OnClick(R.id.privacy_policy)
    public void onPrivacyPolicyClicked() {
        presenter.onPrivacyClicked();
    }

    @Override
    public void showTermsUrl(String url) {
        // Terms and privacy open in the in-app WebViewActivity under a title resource, while
        // openUrl hands the URL to whatever app handles ACTION_VIEW.
        startActivity(WebViewActivity.newIntent(this, R.string.terms_and_conditions, url));
    }

    @Override
    public void showPrivacyUrl(String url) {
        startActivity(WebViewActivity.newIntent(this, R.string.privacy_policy, url));
    }

    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openStoreListing() {
        // Builds the store listing URL from this app's own package name, so it follows whatever
        // package the installed app has.
        openUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
    }

}
