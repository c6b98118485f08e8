/*
 * Shows the transfer total and the payment options the presenter supplies, then turns each
 * presenter call into a screen change: bank transfer, card types, a web payment page started for a
 * result, confirmation, or the wallet download. The launch intent carries the source country and
 * the PaymentMethod. initViews hands both to presenter.start together with a WalletClient, so the
 * presenter must be set before initViews runs. Taps on a list row, the pay-for-free button and the
 * dialog buttons all go back to the presenter, which chooses the next view call. The result of the
 * web payment screen becomes one of three presenter calls in onActivityResult.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.airtime.PaymentVerification;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.payment.CardType;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.presenters.PaymentMethodPresenter;
import com.velleza.android.services.WalletClient;
import com.velleza.android.ui.adapters.PaymentMethodListAdapter;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.viewmodel.PaymentMethodViewModel;

import java.util.List;

/**
 * Lists the ways to pay for a transfer and starts the payment the user picks: bank transfer, a
 * card on the web payment page, or Google Pay.
 */
public class PaymentMethodActivity extends MvpActivity
        implements PaymentMethodPresenter.PaymentMethodView, NotificationDialog.Listener {

    /**
     * Extra keys written by createIntent and read back in initViews; both sides must use the same
     * constant.
     */
    private static final String EXTRA_SOURCE_COUNTRY = "source_country";
    private static final String EXTRA_TRANSACTION_PROCESS = "transaction_process";
    /**
     * Tag attached to the positive click of the unsupported-cards dialog; the listener methods
     * compare against it so clicks from any other NotificationDialog are ignored.
     */
    private static final String DLG_TAG_SETUP_ANDROID_PAY = "setup_android_pay_dialog_tag";
    /**
     * Request code for the web payment screen; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_WEB_PAYMENT = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.payment_total)
    TextView total;

    @BindView(R.id.payment_methods)
    RecyclerView paymentMethods;

    @BindView(R.id.us_disclosure)
    TextView usDisclosure;

    /**
     * Made visible only by showZeroTotal, which also hides the list in the same step.
     */
    @BindView(R.id.pay_for_free_button)
    View payForFreeButton;

    /**
     * Not assigned in this class; inject hands the activity to the AppComponent, and getPresenter
     * and every callback below dereference this field.
     */
    PaymentMethodPresenter presenter;

    /**
     * The PaymentMethod is stored as an extra that initViews reads back with getSerializableExtra
     * and a cast.
     */
    public static Intent createIntent(Context context, String sourceCountryCode, PaymentMethod paymentMethod) {
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        intent.putExtra(EXTRA_SOURCE_COUNTRY, sourceCountryCode);
        intent.putExtra(EXTRA_TRANSACTION_PROCESS, paymentMethod);
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The toolbar's back arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        paymentMethods.setLayoutManager(new LinearLayoutManager(this));

        // Null when the intent carries no such extra; the value goes to the presenter unchanged.
        PaymentMethod paymentMethod = (PaymentMethod) getIntent().getSerializableExtra(EXTRA_TRANSACTION_PROCESS);
        // The client's result callback does nothing here; the client is only passed on to the
        // presenter.
        WalletClient walletClient = WalletClient.create(this, result -> { });
        presenter.start(getIntent().getStringExtra(EXTRA_SOURCE_COUNTRY), paymentMethod, walletClient);
    }

    @Override
    public void showPaymentMethods(double doubleTotal, String totalCurrency,
                                   List<PaymentMethodViewModel> viewModels, boolean isUs) {
        // The amount is formatted by MoneyFormatter and filled into the label together with the
        // currency, e.g. doubleTotal 25.5 and totalCurrency "EUR" fill the label with the
        // formatted 25.5 and "EUR".
        total.setText(getString(R.string.label_payment_total, MoneyFormatter.formatAmount(doubleTotal), totalCurrency));
        // A new adapter is set on every call, replacing any earlier list; a tapped row passes only
        // its id to the presenter.
        paymentMethods.setAdapter(new PaymentMethodListAdapter(viewModels,
                method -> presenter.selectPaymentMethod(method.getId())));
        // GONE rather than INVISIBLE, so the disclosure takes no space when isUs is false.
        usDisclosure.setVisibility(isUs ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showZeroTotal() {
        // Nothing in this class sets these two views back, so the list stays hidden for the rest
        // of the screen's life.
        paymentMethods.setVisibility(View.GONE);
        payForFreeButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.pay_for_free_button)
    void onPayForFreeClicked() {
        presenter.payForFree();
    }

    @Override
    public void openWebPaymentUrl(String url) {
        // Opens the URL in a plain web view started without a result, unlike showTransferCreated.
        startActivity(WebViewActivity.newIntent(this, R.string.title_activity_web_payment, url));
    }

    @Override
    public void showConfirmation(ConfirmationExtras extras) {
        startActivity(ConfirmationActivity.createIntent(this, extras));
    }

    @Override
    public void showBankTransfer(PaymentMethod transfer) {
        startActivity(BankTransferActivity.createIntent(this, transfer));
    }

    @Override
    public void showCardTypes(PaymentMethod transfer, List<CardType> cardTypes) {
        // Hands the transfer and the list of card types on to AndroidPayActivity.
        startActivity(AndroidPayActivity.createIntent(this, transfer, cardTypes));
    }

    @Override
    public void showTransferCreated(PaymentMethod transfer, PaymentVerification verification) {
        // Started for a result under REQUEST_WEB_PAYMENT so onActivityResult can tell the
        // presenter how the page ended.
        startActivityForResult(WebPaymentActivity.createIntent(this, transfer, verification), REQUEST_WEB_PAYMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed up first so the base classes still receive every result, including those for
        // other request codes.
        super.onActivityResult(requestCode, resultCode, data);
        // The web payment page ends in success (RESULT_OK), failure (2) or is left (RESULT_CANCELED).
        if (requestCode == REQUEST_WEB_PAYMENT) {
            if (resultCode == RESULT_OK) {
                presenter.confirmTransfer();
            } else if (resultCode == WebPaymentActivity.RESULT_FAILED) {
                presenter.onWebPaymentFailed();
            } else {
                // Any other code, including RESULT_CANCELED and unknown values, is treated as a
                // cancelled payment.
                presenter.onWebPaymentCancelled();
            }
        }
    }

    @Override
    public void showAndroidPaySetup() {
        startActivity(WalletClient.getWalletDownloadIntent());
    }

    @Override
    public void showUnsupportedCards(String cardTypeNames) {
        // cardTypeNames arrives as one string and is filled into the message as is; only the
        // positive button is tied to the tag.
        new NotificationDialog.Builder(this)
                .setTitleRes(R.string.prompt_setup_android_pay_title)
                .setMessage(getString(R.string.prompt_setup_android_pay_message, cardTypeNames))
                .setPositiveButtonRes(R.string.action_setup_android_pay)
                .setNegativeButtonRes(R.string.action_do_this_another_time)
                .setVerticalButtons()
                .onPositiveClick(DLG_TAG_SETUP_ANDROID_PAY)
                .show();
    }

    @Override
    public void onPositiveClick(String tag) {
        // The tag check keeps clicks from other dialogs, such as the welcome dialog, from reaching
        // the presenter.
        if (DLG_TAG_SETUP_ANDROID_PAY.equals(tag)) {
            presenter.onAndroidPaySetupClicked();
        }
    }

    @Override
    public void onNegativeClick(String tag) {
        if (DLG_TAG_SETUP_ANDROID_PAY.equals(tag)) {
            presenter.onAndroidPayLater();
        }
    }

    /**
     * Closing the dialog without a button leaves the presenter untouched.
     */
    @Override
    public void onDismissed(String tag) {
    }

    @Override
    public void showWelcome() {
        // No tag is set here, so the tag checks in the listener methods never match for this
        // dialog.
        new NotificationDialog.Builder(this)
                .setTitleRes(R.string.title_welcome)
                .setMessageRes(R.string.label_account_activated)
                .show();
    }
}
