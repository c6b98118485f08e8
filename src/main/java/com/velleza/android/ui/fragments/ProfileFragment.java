/*
 * Renders the account screen: a collapsing header with the user's name, an id line and a column of
 * rows that each open another screen. The presenter fills the screen through the ProfileView
 * callbacks showUserDetails, showReferral and showActivated. It also drives navigation for
 * referral and logout, while the remaining rows start their activities directly. initViews only
 * ties the header to the scroll view, so the content depends on the presenter calling back.
 */
package com.velleza.android.ui.fragments;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.kotlin.mydetails.UpdateResult;
import com.velleza.android.kotlin.profile.ProfilePresenter;
import com.velleza.android.ui.activities.AboutActivity;
import com.velleza.android.ui.activities.HelpAndSupportActivity;
import com.velleza.android.ui.activities.MyDetailsActivity;
import com.velleza.android.ui.activities.MyRecipientsActivity;
import com.velleza.android.ui.activities.ReferralActivity;
import com.velleza.android.ui.activities.SettingsActivity;
import com.velleza.android.ui.activities.StarterActivity;

public class ProfileFragment extends BaseMvpFragment implements ProfilePresenter.ProfileView {

    public static final String TAG = "ProfileFragment";
    @BindView(R.id.header_bar)
    CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.log_out)
    TextView logout;
    @BindView(R.id.my_details)
    TextView myDetails;
    @BindView(R.id.my_recipients)
    TextView myRecipients;
    @BindView(R.id.refer_a_friend)
    TextView referAFriend;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.settings)
    TextView settings;
    @BindView(R.id.my_details_bottom_divider)
    View myDetailsBottomDivider;
    @BindView(R.id.refer_a_friend_bottom_divider)
    View referAFriendBottomDivider;
    @BindView(R.id.velleza_id_value)
    TextView vellezaIdTextView;
    @BindView(R.id.help_and_support)
    TextView helpAndSupport;

    ProfilePresenter presenter;

    /**
     * Goes through the protected, overridable getProfilePresenter, so a subclass can hand the base
     * class a different presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return getProfilePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    protected ProfilePresenter getProfilePresenter() {
        return presenter;
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.inject(this);
    }

    @OnClick(R.id.my_details)
    void onMyDetailsClick() {
        startActivity(MyDetailsActivity.createIntent(getActivity(), UpdateResult.NONE));
    }

    @OnClick(R.id.refer_a_friend)
    void onReferralClick() {
        // The presenter calls back with navigateToReferral, which opens the referral screen.
        presenter.onReferralClicked();
    }

    @OnClick(R.id.help_and_support)
    void onHelpAndSupportClick() {
        startActivity(HelpAndSupportActivity.createIntent(getActivity()));
    }

    @OnClick(R.id.settings)
    void onSettingsClick() {
        startActivity(SettingsActivity.createIntent(getActivity()));
    }

    @OnClick(R.id.my_recipients)
    void onMyRecipientsClick() {
        startActivity(MyRecipientsActivity.createIntent(getContext()));
    }

    @OnClick(R.id.about)
    void onAboutClick() {
        startActivity(AboutActivity.createIntent(getContext()));
    }

    @OnClick(R.id.log_out)
    public void onLogoutClick() {
        // The presenter tracks the logout and calls back with navigateToLogin when the logout runner
        // is ready.
        presenter.onLogoutClicked();
    }

    @Override
    void initViews() {
        // Only the header is set up here; every other field gets its content when the presenter
        // calls the ProfileView methods.
        headerBarLayout.setScrollView(nestedScrollView);
        headerBarLayout.setText(getString(R.string.title_account));
    }

    @Override
    public void navigateToLogin() {
        // Started from the hosting activity with no extra intent flags; nothing here finishes the
        // current activity.
        getActivity().startActivity(StarterActivity.createIntent(getActivity()));
    }

    @Override
    public void showReferral(boolean isVisible, String referralCode) {
        // The row and its divider always change visibility together, and the text is written even
        // when the row ends up hidden: showReferral(false, code) hides both and still puts code
        // into the row.
        referAFriend.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        referAFriendBottomDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        referAFriend.setText(referralCode);
    }

    @Override
    public void showUserDetails(String fullName, String velleZaId) {
        // The name goes into the large expanded header, while the collapsed toolbar always shows
        // the fixed profile title.
        headerBarLayout.setLargeHeaderText(fullName);
        headerBarLayout.setToolbarHeaderText(getString(R.string.profile));
        // The id is inserted into the formatted velleza_id string.
        vellezaIdTextView.setText(getString(R.string.velleza_id, velleZaId));
    }

    @Override
    public void showActivated(boolean isActivated) {
        // Same pairing as in showReferral: showActivated(false) sets both the my-details row and
        // its divider to GONE, and true makes both visible.
        myDetailsBottomDivider.setVisibility(isActivated ? View.VISIBLE : View.GONE);
        myDetails.setVisibility(isActivated ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToReferral() {
        // Unlike the other rows, referral is opened with a plain explicit intent rather than a
        // createIntent factory.
        startActivity(new Intent(getActivity(), ReferralActivity.class));
    }
}
