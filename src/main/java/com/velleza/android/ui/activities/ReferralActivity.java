/*
 * Shows the signed-in user's referral offer and lets them share it. The presenter fills the invite
 * code and reward amounts through showInviteCode and showRewardAmounts. Each share button asks the
 * presenter first, which then calls back into showShareDialog, showEmailShare or showCopyLink with
 * the text and link. The FAQ and terms buttons build their URLs here from the user's country and
 * the app language and open them in a web view without going through the presenter.
 */
package com.velleza.android.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.calculator.ReferralView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.kotlin.common.util.HelpUrls;
import com.velleza.android.kotlin.common.util.LocalizationUtils;
import com.velleza.android.presenters.ReferAFriendPresenter;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;

import javax.inject.Inject;

/**
 * Refer a friend: the user's invite code with the reward and qualifying amounts, sharing of the
 * invite link, and the scheme's FAQ and terms.
 */
public class ReferralActivity extends MvpActivity implements ReferralView {

    @BindView(R.id.header_bar)
    CollapsingHeaderBarLayout headerBarLayout;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.invite_code)
    TextView inviteCodeView;

    @BindView(R.id.reward_amount)
    TextView rewardAmountView;

    @BindView(R.id.qualifying_amount)
    TextView qualifyingAmountView;

    /**
     * Filled by field injection through the AppComponent call in inject; ReferralActivityInjector
     * writes the same field.
     */
    @Inject
    ReferAFriendPresenter presenter;

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_referral;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Ties the header to the scroll view so it collapses as the content scrolls.
        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_activity_referral));
        headerBarLayout.setBackClickListener(v -> onBackPressed());
        // Runs on every initViews, so a recreated activity reports the screen view again.
        presenter.sendScreenView();
    }

    @OnClick(R.id.share_invite)
    public void onShareInviteClicked() {
        presenter.shareInvite();
    }

    @OnClick(R.id.share_by_email)
    public void onShareByEmailClicked() {
        presenter.shareByEmail();
    }

    @OnClick(R.id.copy_link)
    public void onCopyLinkClicked() {
        presenter.copyLink();
    }

    @OnClick(R.id.referral_faq)
    public void onFaqClicked() {
        // Both help pages are chosen by the user's country code, then localized in openPage.
        openPage(R.string.label_referral_how_it_works, HelpUrls.faqUrlFor(countryCode()));
    }

    @OnClick(R.id.referral_terms)
    public void onTermsClicked() {
        openPage(R.string.title_activity_terms_and_conditions, HelpUrls.termsUrlFor(countryCode()));
    }

    /**
     * Takes the country-specific URL from HelpUrls, localizes it with the app's current language
     * code, and opens the result in a web view titled with the given string resource.
     */
    private void openPage(int title, String url) {
        String language = new LocalizationUtils(getApplication()).getLanguageCode();
        startActivity(WebViewActivity.newIntent(this, title, HelpUrls.localizeUrl(language, url)));
    }

    private String countryCode() {
        // Walks the presenter's user repository to the config's country; the chain needs config
        // and country to be present when a help button is tapped.
        return presenter.getUserRepository().getConfig().getCountry().getCode();
    }

    @Override
    public void showRewardAmounts(String rewardAmount, String qualifyingAmount) {
        // Both amounts arrive already formatted as strings and are only filled into the labels.
        rewardAmountView.setText(getString(R.string.label_referral_reward, rewardAmount));
        qualifyingAmountView.setText(getString(R.string.label_referral_qualifying, qualifyingAmount));
    }

    @Override
    public void showInviteCode(String inviteCode) {
        inviteCodeView.setText(inviteCode);
    }

    @Override
    public void showShareDialog(int titleRes, String message, String link, int labelRes) {
        // The sheet is shown under the tag "share"; REFER_A_FRIEND tells it which kind of share
        // this is.
        ShareBottomSheetDialogFragment.newInstance(titleRes, message, link, labelRes,
                ShareBottomSheetDialogFragment.ShareSource.REFER_A_FRIEND)
                .show(getSupportFragmentManager(), "share");
    }

    @Override
    public void showEmailShare(String link) {
        // The mailto URI names no recipient; subject and body are URL-encoded, so spaces or an
        // ampersand in the link cannot break the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:?subject="
                + Uri.encode(getString(R.string.label_share_refer_a_friend)) + "&body=" + Uri.encode(link)));
        // When no app can handle the mailto intent, nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showCopyLink(String link) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and holds only the link text, replacing whatever was on the
        // clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, link));
        Toast.makeText(this, R.string.label_share_copied, Toast.LENGTH_SHORT).show();
    }
}
