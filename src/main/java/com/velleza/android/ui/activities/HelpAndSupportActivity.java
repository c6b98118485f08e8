/*
 * Offers four help routes. FAQ and contact-us taps go through the presenter, which calls back
 * openFaq or openContact. The phone and e-mail options act directly: the first starts
 * CallUsActivity, and the second hands the customer service address to ActivityUtils.sendEmail.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.util.HelpUrls;
import com.velleza.android.kotlin.profile.HelpSupportScreen;

import java.util.Locale;

/**
 * Help and support: the FAQ pages, the contact-us questions, the support phone numbers and an
 * e-mail to customer service.
 */
public class HelpAndSupportActivity extends MvpActivity implements HelpSupportScreen.HelpSupportView {

    /** The FAQ pages, in the in-app form WebViewActivity's pages take. */
    private static final String FAQ_URL = "in-app-url://base_url/lang_code/faq";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Receives the two routed taps and calls back the view methods below.
     */
    HelpSupportScreen presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, HelpAndSupportActivity.class);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_and_support;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setTitle(R.string.title_activity_help_and_support);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @OnClick(R.id.faq)
    void onFaqClick() {
        presenter.onFaqClicked();
    }

    @OnClick(R.id.contact_us)
    void onContactClick() {
        presenter.onContactClicked();
    }

    @OnClick(R.id.call_us)
    void onCallUsClick() {
        // No presenter step here; the phone screen is started directly.
        startActivity(new Intent(this, CallUsActivity.class));
    }

    @OnClick(R.id.email_us)
    void onEmailClick() {
        // The subject is this screen's title, and the body is left empty.
        ActivityUtils.sendEmail(getMessageView(), this, getString(R.string.customer_service_email),
                getString(R.string.title_activity_help_and_support), "");
    }

    @Override
    public void openFaq() {
        // The device language code, such as "en", goes with the in-app URL to
        // HelpUrls.localizeUrl, and the result opens under the FAQ title.
        String url = HelpUrls.localizeUrl(Locale.getDefault().getLanguage(), FAQ_URL);
        startActivity(WebViewActivity.newIntent(this, R.string.title_faq, url));
    }

    @Override
    public void openContact() {
        // Opens the top level of the questions list, with no group extra.
        startActivity(ContactUsQuestionsActivity.createIntent(this));
    }
}
