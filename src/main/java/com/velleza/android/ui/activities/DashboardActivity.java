/*
 * Hosts the main tabbed screen and reacts to app-update and device checks. initViews only calls
 * presenter.sendScreenView. setTabs, a DashboardView callback, builds the pager, moves to the tab
 * named in the launch intent and reports each tab change to the presenter. For updates, a soft
 * upgrade shows a dialog with clickable links and a forced upgrade opens ForceUpgradeActivity.
 * Dialog button presses come back through the NotificationDialog.Listener methods and are routed
 * by dialog tag.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.AppUpdateOffer;
import com.velleza.android.kotlin.api.model.Markup;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.PageFadeListener;
import com.velleza.android.kotlin.common.util.LinkSpans;
import com.velleza.android.kotlin.dashboard.ui.BottomNavigationViewPager;
import com.velleza.android.presenters.DashboardPresenter;
import com.velleza.android.ui.adapters.TabPagerAdapter;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.viewmodel.MainTab;

import java.util.List;

public class DashboardActivity extends PushRegistrationActivity implements DashboardPresenter.DashboardView,
        NotificationDialog.Listener {

    DashboardPresenter presenter;

    @BindView(R.id.viewpager)
    BottomNavigationViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    TabPagerAdapter pagerAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return getDashboardPresenter();
    }

    /**
     * Delegates with a null tab, which setupTabs later reads back as null.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, null);
    }

    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity in the target task and makes the
     * dashboard its new root, so pressing Back from here does not return to the caller.
     */
    public static Intent createIntent(Context context, MainTab selectedTab) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("selected_tab", selectedTab);
        return intent;
    }

    /**
     * CLEAR_TOP finishes any activities stacked above an existing dashboard in the task and brings
     * it to the front. This variant sets no "selected_tab" extra.
     */
    public static Intent createClearTopIntent(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createClearTopIntent(Context context, MainTab selectedTab) {
        Intent intent = createClearTopIntent(context);
        intent.putExtra("selected_tab", selectedTab);
        return intent;
    }

    protected DashboardPresenter getDashboardPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter.sendScreenView();
    }

    @Override
    public void setTabs(List<MainTab> tabs) {
        setupTabs(tabs);
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void setupTabs(List<MainTab> tabs) {

        // Read from the launch intent; the value is null when no tab was given.
        MainTab selectedTab = (MainTab) getIntent().getSerializableExtra("selected_tab");

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, tabLayout, tabs);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.attachToPager(viewPager);

        // The listener is added before setCurrentItem, so a move to the launch tab is reported as
        // well.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection();
            }
        });
        viewPager.setPageTransformer(false, new PageFadeListener());
        viewPager.setCurrentItem(pagerAdapter.getTabPosition(selectedTab));
        // A limit of getCount() - 1 keeps every page alive; with four tabs the limit is 3, so
        // switching tabs never destroys a page. ViewPager raises values below 1 to 1, so a single
        // tab still works.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

        // ViewPager calls onPageSelected only when the item actually changes. This call makes sure
        // the presenter also hears about the starting tab, for example tab 0, which is already
        // current.
        updateTabSelection();
    }

    private void updateTabSelection() {
        MainTab currentTab = pagerAdapter.getTab(viewPager.getCurrentItem());

        // Any tab other than the three named here goes to onAccountOpened. getTab must not return
        // null, because a switch on a null enum throws NullPointerException.
        switch (currentTab) {
            case WALLET:
                presenter.onWalletOpened();
                break;

            case TRANSACTIONS:
                presenter.onTransfersOpened();
                break;

            case SEND_MONEY:
                presenter.onSendMoneyClicked();
                break;

            default:
                presenter.onAccountOpened();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void showSoftUpgrade(AppUpdateOffer offer) {
        // Builds a spannable from the offer text and adds a link for each LINK markup; other
        // markup types are skipped. start and end are offsets into getContent; for example, start
        // 10 and end 20 covers characters 10 to 19. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted
        // at start joins the link and text inserted at end stays outside it.
        SpannableStringBuilder messageWithLink = new SpannableStringBuilder(offer.getContent());

        for (Markup markup : offer.getContentMarkup()) {
            if (markup.getMarkupType() == Markup.MarkupType.LINK) {
                int start = markup.getStart();
                int end = markup.getEnd();
                String link = markup.getUrl();
                LinkSpans.addLink(messageWithLink, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, link,
                        presenter::onUpdateOfferLinkClicked);
            }
        }

        // The string passed to onPositiveClick matches the case labels in onPositiveClick and
        // onNegativeClick below, which forward the choice to the presenter.
        new NotificationDialog.Builder(this)
                .setType(1)
                .setTitle(offer.getTitle())
                .setMessage(messageWithLink)
                .setPositiveButton(offer.getCallToActionTitle())
                .setNegativeButton(offer.getSecondaryActionTitle())
                .onPositiveClick("new_app_version_dialog")
                .show();
    }

    @Override
    public void showForceUpgrade(AppUpdateOffer offer) {
        Intent intent = ForceUpgradeActivity.createIntent(this, offer);
        startActivity(intent);
    }

    @Override
    public void openStoreListing() {
        // Opens the store details page for this app, using getPackageName so the URL follows
        // whatever package id the app is built with.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    @Override
    public void showDeviceNotAttested() {
        // Because setCancelable is false, Back and outside taps do not dismiss this dialog.
        new NotificationDialog.Builder(this)
                .setType(2)
                .setMessageRes(R.string.alert_rooted_device)
                .setPositiveButtonRes(android.R.string.ok)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onPositiveClick(String dialogTag) {
        // Tags without a matching case are ignored; a null tag would throw NullPointerException in
        // a switch on a String.
        switch (dialogTag) {
            case "new_app_version_dialog":
                presenter.onUpdateNowClicked();
                break;

            case "mandatory_update_dialog":
                presenter.onMandatoryUpdateClicked();
                break;
        }
    }

    @Override
    public void onNegativeClick(String dialogTag) {
        // Only the "new_app_version_dialog" tag has a negative-button action.
        switch (dialogTag) {
            case "new_app_version_dialog":
                presenter.onUpdateLaterClicked();
                break;
        }
    }

    @Override
    public void onDismissed(String dialogTag) {

    }
}
