/*
 * createIntent puts a ConfirmationExtras into the intent. initViews reads it back, keeps it, and
 * passes it to presenter.runIfConnected; showRetry passes the same extras again later. The
 * presenter drives the screen through the View methods: it fills the summary, opens other screens,
 * and shows dialogs. Each dialog that needs an answer gets a tag, and onPositiveClick and
 * onNegativeClick send the button press back to the matching presenter method by that tag. Row
 * buttons inside ConfirmationExtraItems reach the presenter through onButtonClick, which passes
 * the row's id.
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
import com.velleza.android.app.ActivityUtils;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.FormField;
import com.velleza.android.kotlin.api.model.TransactionConfirmation;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.kotlin.confirmation.TransactionConfirmationFallbackViewModel;
import com.velleza.android.presenters.TransactionConfirmationPresenter;
import com.velleza.android.ui.customviews.ConfirmationExtraItems;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;
import com.velleza.android.ui.viewmodel.MainTab;

/**
 * Thank-you screen after a transfer is paid: its summary, the way to the transfer's details, and
 * the after-send actions (refer a friend, rate alerts, share, receipt) with the rating prompt.
 */
public class ConfirmationActivity extends MvpActivity
        implements TransactionConfirmationPresenter.View, NotificationDialog.Listener, ConfirmationExtraItems.Listener {

    /**
     * createIntent writes the extras under this key and initViews reads them under it, so both
     * must use the same key.
     */
    private static final String EXTRA_CONFIRMATION = "confirmation_extras";
    /**
     * Dialog tags are matched in the onPositiveClick and onNegativeClick switches. A new tagged
     * dialog needs a case there, or its buttons do nothing.
     */
    private static final String DLG_TAG_NOTICE = "notice_dialog_tag";
    private static final String DLG_TAG_RATE_ALERT = "rate_alert_dialog_tag";
    private static final String DLG_TAG_RATING = "rating_dialog_tag";
    private static final String DLG_TAG_FEEDBACK = "feedback_dialog_tag";

    @BindView(R.id.confirmation_title)
    TextView title;

    @BindView(R.id.confirmation_subtitle)
    TextView subtitle;

    @BindView(R.id.receive_amount)
    TextView receiveAmount;

    @BindView(R.id.view_transfer_button)
    Button viewTransferButton;

    @BindView(R.id.confirmation_items)
    ConfirmationExtraItems confirmationItems;

    /**
     * Not bound by Butter Knife; appComponent.inject fills it.
     */
    TransactionConfirmationPresenter presenter;

    /**
     * Kept from initViews so that showRetry can resend the same extras without reading the intent
     * again.
     */
    private ConfirmationExtras extras;

    public static Intent createIntent(Context context, ConfirmationExtras extras) {
        Intent intent = new Intent(context, ConfirmationActivity.class);
        intent.putExtra(EXTRA_CONFIRMATION, extras);
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confirmation;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        confirmationItems.setListener(this);
        // The cast assumes the intent came from createIntent. Without that extra the value is null
        // and is still passed to the presenter.
        extras = (ConfirmationExtras) getIntent().getSerializableExtra(EXTRA_CONFIRMATION);
        presenter.runIfConnected(extras);
    }

    @Override
    public void showConfirmation(TransactionConfirmation confirmation) {
        title.setText(confirmation.getTitle());
        subtitle.setText(confirmation.getSubtitle());
        receiveAmount.setText(confirmation.getReceiveAmount());
        viewTransferButton.setText(confirmation.getMainCallToAction().getLabel());
        // Clears the earlier rows, so a second showConfirmation call replaces them and does not
        // add a duplicate set.
        confirmationItems.removeAllViews();
        confirmationItems.populate(confirmation);
    }

    @Override
    public void showPendingConfirmation(TransactionConfirmationFallbackViewModel pendingConfirmation) {
        title.setText(pendingConfirmation.getTitleRes());
        subtitle.setText(pendingConfirmation.getSubtitle(this));
        // The pending view has no amount, so any amount left from an earlier confirmation is
        // blanked.
        receiveAmount.setText("");
    }

    @OnClick(R.id.view_transfer_button)
    void onViewTransferClicked() {
        presenter.onViewTransactionClicked();
    }

    @Override
    public void onButtonClick(FormField row) {
        // The presenter chooses the action from the row's id alone.
        presenter.handleAction(row.getId());
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public void showTransactionDetails(String referenceCode) {
        startActivity(TransactionDetailsActivity.createIntent(this, referenceCode));
    }

    @Override
    public void showWalletView() {
        startActivity(DashboardActivity.createIntent(this, MainTab.WALLET));
    }

    @Override
    public void showReferFriend() {
        startActivity(new Intent(this, ReferralActivity.class));
    }

    /**
     * The positive button carries DLG_TAG_RATE_ALERT: Subscribe leads to
     * checkExchangeRateSubscription, and Not now leads to onContinueClicked.
     */
    @Override
    public void showRateNotSubscribed() {
        new NotificationDialog.Builder(this)
                .setTitleRes(R.string.title_rate_alert)
                .setMessageRes(R.string.prompt_rate_alert)
                .setPositiveButtonRes(R.string.action_subscribe)
                .setNegativeButtonRes(R.string.action_not_now)
                .onPositiveClick(DLG_TAG_RATE_ALERT)
                .show();
    }

    @Override
    public void showRateSubscribed() {
        getMessageView().showMessageResource(R.string.label_rate_alert_subscribed);
    }

    /**
     * Passes the field id to confirmationItems.startLoading.
     */
    @Override
    public void showRateLoadError(String notSubscribedField) {
        confirmationItems.startLoading(notSubscribedField);
    }

    @Override
    public void showRateError(String notSubscribedField) {
        // Passes the same field id to stopLoading.
        confirmationItems.stopLoading(notSubscribedField);
    }

    @Override
    public void showFieldsUpdated(String subscribedField, String notSubscribedField) {
        // Both ids go to finishLoading, so the items view can swap the row for one field with the
        // row for the other.
        confirmationItems.finishLoading(subscribedField, notSubscribedField);
    }

    @Override
    public void showDone() {
        // The rate alert prompt has closed; nothing else changes on the screen.
    }

    @Override
    public void showShareDialog(int titleId, int bodyId, String content) {
        // newInstance takes content before bodyId, which is the reverse of this method's parameter
        // order.
        ShareBottomSheetDialogFragment.newInstance(titleId, content, bodyId, true,
                ShareBottomSheetDialogFragment.ShareSource.TRANSACTION_CONFIRMATION)
                .show(getSupportFragmentManager(), ShareBottomSheetDialogFragment.class.getSimpleName());
    }

    @Override
    public void showReceiptDialog(int titleId, String content) {
        // No click tag is set, so this dialog's OK is not matched by any case in onPositiveClick.
        new NotificationDialog.Builder(this)
                .setTitleRes(titleId)
                .setMessage(content)
                .setPositiveButtonRes(android.R.string.ok)
                .show();
    }

    @Override
    public void showRetry() {
        // Repeats the first load with the extras stored in initViews.
        presenter.runIfConnected(extras);
    }

    @Override
    public void showNotice(String noticeTitle, String content) {
        // OK on the notice goes to presenter.sendScreenView through DLG_TAG_NOTICE.
        new NotificationDialog.Builder(this)
                .setTitle(noticeTitle)
                .setMessage(content)
                .setPositiveButtonRes(android.R.string.ok)
                .onPositiveClick(DLG_TAG_NOTICE)
                .show();
    }

    @Override
    public void showRatingPrompt() {
        // Yes leads to onConfirmClicked and Not really leads to onDeclineClicked, both through
        // DLG_TAG_RATING.
        new NotificationDialog.Builder(this)
                .setTitleRes(R.string.prompt_rating_title)
                .setPositiveButtonRes(R.string.action_yes)
                .setNegativeButtonRes(R.string.action_not_really)
                .onPositiveClick(DLG_TAG_RATING)
                .show();
    }

    @Override
    public void openStoreListing() {
        // Opens the Play Store details page for this app's package name with ACTION_VIEW, so the
        // handler is whatever the device picks for that link.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    @Override
    public void showDeclined() {
        // Send feedback leads to onContactSupport and Not now leads to onSupportDismissed.
        new NotificationDialog.Builder(this)
                .setTitleRes(R.string.prompt_feedback_title)
                .setPositiveButtonRes(R.string.action_send_feedback)
                .setNegativeButtonRes(R.string.action_not_now)
                .onPositiveClick(DLG_TAG_FEEDBACK)
                .show();
    }

    @Override
    public void sendFeedbackEmail(String email, String firstname, String lastname) {
        ActivityUtils.sendFeedbackEmail(getMessageView(), this, email, firstname, lastname);
    }

    @Override
    public void onPositiveClick(String tag) {
        // The switch needs the tags to be compile-time constants. A tag with no case is ignored.
        switch (tag) {
            case DLG_TAG_NOTICE:
                presenter.sendScreenView();
                break;
            case DLG_TAG_RATE_ALERT:
                presenter.checkExchangeRateSubscription();
                break;
            case DLG_TAG_RATING:
                presenter.onConfirmClicked();
                break;
            case DLG_TAG_FEEDBACK:
                presenter.onContactSupport();
                break;
        }
    }

    @Override
    public void onNegativeClick(String tag) {
        // There is no case for the notice tag, since the notice dialog has no negative button.
        switch (tag) {
            case DLG_TAG_RATE_ALERT:
                presenter.onContinueClicked();
                break;
            case DLG_TAG_RATING:
                presenter.onDeclineClicked();
                break;
            case DLG_TAG_FEEDBACK:
                presenter.onSupportDismissed();
                break;
        }
    }

    /**
     * Dismissing a dialog without pressing a button tells the presenter nothing.
     */
    @Override
    public void onDismissed(String tag) {
    }
}
