/*
 * Runs a two-step Android Pay checkout through the Google Wallet API, driven by an
 * AndroidPayPresenter that initViews starts with the payment method and supported card types from
 * the launch intent. The presenter calls back showPrice to request a masked wallet and
 * showPriceWithCard to request a full wallet. Both responses arrive in onActivityResult, keyed by
 * request code, where the masked wallet's details and the full wallet's payment token are handed
 * back to the presenter. Messages from the error handler open AndroidPayFailedActivity, and when
 * that screen returns this activity finishes. The WalletClient created in initViews supplies the
 * GoogleApiClient that both wallet requests use.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.LineItem;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.Wallet;
import com.velleza.android.R;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.payment.CardType;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.error.ErrorHandler;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.presenters.AndroidPayPresenter;
import com.velleza.android.ui.customviews.LoadingButterfliesFullScreen;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.services.WalletClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AndroidPayActivity extends MvpActivity
        implements AndroidPayPresenter.AndroidPayView, NotificationDialog.Listener {

    /**
     * onActivityResult tells the two wallet responses apart by these request codes. The failure
     * screen uses 100 separately.
     */
    private static final int MASKED_WALLET_REQUEST_CODE = 888;

    private static final int FULL_WALLET_REQUEST_CODE = 889;

    /**
     * Tag given to the setup prompt dialog. onPositiveClick and onNegativeClick match on it to
     * route each button to the presenter.
     */
    private static final String DLG_TAG_INSTALL_ANDROID_PAY = "install_android_pay_dialog_tag";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.total_amount)
    TextView totalAmount;

    @BindView(R.id.android_pay_masked_card)
    TextView maskedCard;

    @BindView(R.id.android_pay_email)
    TextView email;

    @BindView(R.id.card_icon)
    ImageView cardIcon;

    @BindView(R.id.pay_button)
    Button payButton;

    @BindView(R.id.fullscreen_loading)
    LoadingButterfliesFullScreen fullScreenLoadingView;

    static final String EXTRA_TRANSACTION_PROCESS = "transaction_process";
    private static final String EXTRA_SUPPORTED_CARD_TYPES = "supported_cards";

    @Inject
    AndroidPayPresenter presenter;

    /**
     * Assigned in initViews and passed to the presenter. showPrice and showPriceWithCard
     * dereference it, so they must not run before initViews.
     */
    private WalletClient walletHelper;
    /**
     * Any Google API connection failure is reported to the presenter as SDK error 604, whatever
     * the failure result holds.
     */
    GoogleApiClient.OnConnectionFailedListener connectionFailedListener = result -> presenter
            .onSdkError(604);

    /**
     * Builds the launch intent. The card list is wrapped in CardType.CardTypeList so it travels as
     * one serializable extra, and initViews reads both extras back under the same keys.
     */
    public static Intent createIntent(Context context, PaymentMethod paymentMethod,
                                      List<CardType> supportedCardNetworks) {
        Intent intent = new Intent(context, AndroidPayActivity.class);
        intent.putExtra(EXTRA_TRANSACTION_PROCESS, paymentMethod);
        intent.putExtra(EXTRA_SUPPORTED_CARD_TYPES, new CardType.CardTypeList(supportedCardNetworks));
        return intent;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Messages from the shared error handler are redirected to the failure screen instead of
        // being shown here.
        errorHandler.attachView(new com.velleza.android.kotlin.common.navigation.MessageView.NoOpMessageView() {
            @Override
            public void showMessage(String message) {
                showAndroidPayFailed(message);
            }
        });

        toolbar.setNavigationOnClickListener(view -> finish());

        // Brought to the front so that, when made visible, the loading overlay covers the other
        // views.
        fullScreenLoadingView.bringToFront();
        fullScreenLoadingView.set(
                LoadingButterfliesFullScreen.ViewModel.builder()
                        .backgroundColourRes(android.R.color.white)
                        .loadingMessage(getString(R.string.label_your_payment_is_being_processed))
                        .build());

        PaymentMethod API_TRANSACTION_PROCESS = (PaymentMethod) getIntent()
                .getSerializableExtra(EXTRA_TRANSACTION_PROCESS);
        walletHelper = WalletClient.create(this, connectionFailedListener);

        CardType.CardTypeList cardTypeList = (CardType.CardTypeList) getIntent().getSerializableExtra(EXTRA_SUPPORTED_CARD_TYPES);
        // A missing card-type extra gives the presenter an empty list rather than null.
        List<CardType> cardTypes = cardTypeList != null ? cardTypeList.getCardTypes() : new ArrayList<CardType>();
        presenter.start(API_TRANSACTION_PROCESS, walletHelper, cardTypes);
    }

    /**
     * Shows nothing on screen. It formats the amount and starts the masked wallet request, whose
     * result returns in onActivityResult under MASKED_WALLET_REQUEST_CODE.
     */
    @Override
    public void showPrice(String currency, double price) {
        String priceString = MoneyFormatter.formatAmount(price);
        Wallet.Payments.loadMaskedWallet(walletHelper.getGoogleApiClient(),
                buildMaskedWalletRequest(currency, priceString),
                MASKED_WALLET_REQUEST_CODE);
    }

    @Override
    public void showTotal(String currency, double price) {
        // The label resource takes the formatted amount and the currency code as its two format
        // arguments.
        totalAmount.setText(getString(R.string.label_paying_with, MoneyFormatter.formatAmount(price), currency));
    }

    @Override
    public void showCardDetails(final String email,
                                final String[] address,
                                final CardType cardType) {
        showCardIcon(cardType);

        // Joins the address lines with newlines and no trailing separator; for example, {"1 Main
        // St", "Town"} becomes two lines. An empty array leaves the text empty.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < address.length; i++) {
            if (i != 0) {
                builder.append("\n");
            }
            builder.append(address[i]);
        }
        this.maskedCard.setText(builder.toString());
        this.email.setText(email);

        // The pay button is enabled here, once card details have arrived.
        payButton.setEnabled(true);
    }

    /**
     * A known card type shows its icon on a transparent background. A null type shows a
     * transparent image over a grey fill as a placeholder.
     */
    private void showCardIcon(final CardType cardType) {
        if (cardType != null) {
            cardIcon.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            cardIcon.setImageResource(cardType.getIcon());
        } else {
            cardIcon.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_grey_blue_5));
            cardIcon.setImageResource(android.R.color.transparent);
        }
    }

    /**
     * Starts the full wallet request for the given Google transaction id. Its result, which
     * carries the payment token, returns under FULL_WALLET_REQUEST_CODE.
     */
    @Override
    public void showPriceWithCard(final String transactionId,
                                  final String currency,
                                  final double price) {
        String priceString = MoneyFormatter.formatAmount(price);
        Wallet.Payments.loadFullWallet(walletHelper.getGoogleApiClient(),
                buildFullWalletRequest(transactionId, currency, priceString), FULL_WALLET_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MASKED_WALLET_REQUEST_CODE:
                switch (resultCode) {
                    case RESULT_OK:
                        MaskedWallet maskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
                        // The first instrument's type becomes the card type, or an empty string
                        // when the wallet lists no instruments.
                        AndroidPayPresenter.PaymentDetails paymentDetails = AndroidPayPresenter.PaymentDetails.builder()
                                .googleTransactionId(maskedWallet.getGoogleTransactionId())
                                .cardType(maskedWallet.getInstrumentInfos().length > 0 ? maskedWallet.getInstrumentInfos()[0].getInstrumentType() : "")
                                .email(maskedWallet.getEmail())
                                .descriptions(maskedWallet.getPaymentDescriptions())
                                .build();
                        presenter.onPaymentDetails(paymentDetails);
                        break;
                    case RESULT_CANCELED:
                        presenter.cancel();
                        break;
                    // Result code 1 on the masked wallet request sends the user back to card-type
                    // selection through the presenter.
                    case 1:
                        presenter.showCardTypes();
                        break;
                    default:
                        // Any other result reports the error code from the data, defaulting to 602
                        // when the extra is absent. With no data, nothing is reported.
                        if (data != null) {
                            int errorCode = data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", 602);
                            presenter.onSdkError(errorCode);
                        }
                }
                break;
            case FULL_WALLET_REQUEST_CODE:
                switch (resultCode) {
                    case RESULT_OK:
                        // A null anywhere along the chain from the extra to the token raises
                        // NullPointerException, which is caught and reported as full wallet error
                        // 601.
                        try {
                            FullWallet fullWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_FULL_WALLET");
                            PaymentMethodToken paymentMethodToken = fullWallet.getPaymentMethodToken();
                            presenter.sendAndroidPayToken(paymentMethodToken.getToken());
                        } catch (NullPointerException e) {
                            presenter.onFullWalletError(601);
                        }
                        break;
                    case 1:
                        // Result code 1 reports the wallet's error code, with 603 as the default.
                        int errorCode = data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", 603);
                        presenter.onFullWalletError(errorCode);
                        break;
                    // Cancelling the full wallet request is ignored, and the screen stays as it
                    // is.
                    case RESULT_CANCELED:
                    default:
                        break;
                }
                break;
            // Any result from the failure screen, which was started with request code 100, closes
            // this activity.
            case 100:
                finish();
                break;
        }
    }

    @Override
    public void showConfirmation(ConfirmationExtras extras) {
        startActivity(ConfirmationActivity.createIntent(this, extras));
    }

    @Override
    public void openWalletDownload() {
        startActivity(WalletClient.getWalletDownloadIntent());
        finish();
    }

    @Override
    public void showLoading() {
        fullScreenLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Called on errors and when status polling ends.
        fullScreenLoadingView.setVisibility(View.GONE);
    }

    /**
     * Shows a prompt to set up Android Pay that embeds the error message and cannot be cancelled.
     * Its buttons come back through onPositiveClick and onNegativeClick under
     * DLG_TAG_INSTALL_ANDROID_PAY.
     */
    @Override
    public void showMessage(String errorMessage) {
        NotificationDialog.Builder builder = new NotificationDialog.Builder(this)
                .setTitleRes(R.string.prompt_setup_android_pay_title)
                .setMessage(getString(R.string.prompt_setup_android_pay_message, errorMessage))
                .setPositiveButtonRes(R.string.action_setup_android_pay)
                .setNegativeButtonRes(R.string.action_do_this_another_time)
                .setVerticalButtons()
                .setCancelable(false)
                .onPositiveClick(DLG_TAG_INSTALL_ANDROID_PAY);

        builder.show();
    }

    /**
     * Started for result with code 100, so onActivityResult finishes this activity when the
     * failure screen returns.
     */
    public void showAndroidPayFailed(String message) {
        Intent intent = AndroidPayFailedActivity.createIntent(this, message);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.android_pay_change_button)
    public void changeCard() {
        presenter.reloadCardTypes();
    }

    @OnClick(R.id.pay_button)
    public void payNow() {
        presenter.submitPayment();
    }

    @Override
    public void onPositiveClick(String dialogTag) {
        switch (dialogTag) {
            case DLG_TAG_INSTALL_ANDROID_PAY:
                presenter.onSetupAndroidPayClicked();
                break;
        }
    }

    @Override
    public void onNegativeClick(String dialogTag) {
        switch (dialogTag) {
            case DLG_TAG_INSTALL_ANDROID_PAY:
                presenter.onBack();
                break;
        }
    }

    @Override
    public void onDismissed(String s) {

    }

    /**
     * Builds the masked wallet request with a cart of one line item whose unit price, line total
     * and cart total are all the same formatted amount. Payment tokenization is configured with
     * the public key read from resources.
     */
    private MaskedWalletRequest buildMaskedWalletRequest(String currency, String price) {
        String publicKey = getString(R.string.android_pay_public_key_production);
        PaymentMethodTokenizationParameters envOptions = PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(2)
                .addParameter("publicKey", publicKey)
                .build();

        return MaskedWalletRequest.newBuilder()
                .setMerchantName("VelleZa")
                .setCurrencyCode(currency)
                .setPhoneNumberRequired(true)
                .setCart(Cart.newBuilder().setCurrencyCode(currency).setTotalPrice(price)
                        .addLineItem(LineItem.newBuilder().setCurrencyCode(currency).setDescription("Money Transfer").setQuantity("1")
                                .setUnitPrice(price).setTotalPrice(price).build()).build())
                .setEstimatedTotalPrice(price)
                .setPaymentMethodTokenizationParameters(envOptions)
                .build();
    }

    /**
     * Repeats the same one-item cart as the masked request and ties it to the given Google
     * transaction id.
     */
    private FullWalletRequest buildFullWalletRequest(String transactionId, String currency, String price) {
        return FullWalletRequest.newBuilder()
                .setGoogleTransactionId(transactionId)
                .setCart(Cart.newBuilder().setCurrencyCode(currency).setTotalPrice(price)
                        .addLineItem(LineItem.newBuilder().setCurrencyCode(currency).setDescription("Money Transfer").setQuantity("1")
                                .setUnitPrice(price).setTotalPrice(price).build()).build())
                .build();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_android_pay;
    }
}
