package com.velleza.android.di;

import com.velleza.android.ui.activities.AndroidPayActivity;
import com.velleza.android.ui.activities.BankTransferActivity;
import com.velleza.android.ui.activities.ConfirmationActivity;
import com.velleza.android.ui.activities.DocumentUploadActivity;
import com.velleza.android.ui.activities.DocumentUploadWebActivity;
import com.velleza.android.ui.activities.PaymentMethodActivity;
import com.velleza.android.ui.activities.TransactionDetailsActivity;
import com.velleza.android.ui.activities.WebPaymentActivity;
import com.velleza.android.logging.AnalyticsLogTree;
import com.velleza.android.services.PreferencesMigrator;
import com.velleza.android.receivers.InstallTrackingReceiver;
import com.velleza.android.ui.activities.AboutActivity;
import com.velleza.android.ui.activities.ActivationActivity;
import com.velleza.android.ui.activities.AddressContainerDetailsActivity;
import com.velleza.android.ui.activities.AddressSearchActivity;
import com.velleza.android.ui.activities.AndroidPayFailedActivity;
import com.velleza.android.ui.activities.BankStateSelectorActivity;
import com.velleza.android.ui.activities.CallUsActivity;
import com.velleza.android.ui.activities.ChangePasswordActivity;
import com.velleza.android.ui.activities.ContactUsVerificationActivity;
import com.velleza.android.ui.activities.MyRecipientsActivity;
import com.velleza.android.ui.activities.ReferralActivity;
import com.velleza.android.ui.activities.SelectorListActivity;
import com.velleza.android.ui.activities.SignupActivity;
import com.velleza.android.ui.activities.StarterActivity;
import com.velleza.android.ui.activities.SubFormActivity;
import com.velleza.android.ui.activities.WebViewActivity;
import com.velleza.android.ui.customviews.EnterAmountView;
import com.velleza.android.ui.customviews.LoginScreen;
import com.velleza.android.ui.customviews.PinDotsWidget;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;
import com.velleza.android.ui.activities.WalletWithdrawalCalculatorActivity;
import com.velleza.android.ui.fragments.WithdrawalFieldsDialogFragment;
import com.velleza.android.ui.activities.WalletDetailActivity;
import com.velleza.android.ui.activities.WalletRecipientsActivity;
import com.velleza.android.ui.fragments.WalletFragment;
import com.velleza.android.ui.fragments.WalletLandingFragment;
import com.velleza.android.ui.activities.NewTransactionCountrySelectorActivity;
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;
import com.velleza.android.ui.activities.CalculatorActivity;
import com.velleza.android.ui.activities.AirtimeCalculatorActivity;
import com.velleza.android.ui.fragments.AddPromoCodeDialogFragment;
import com.velleza.android.ui.fragments.CashPickupLocationDialogFragment;
import com.velleza.android.ui.fragments.CorrespondentDialogFragment;
import com.velleza.android.ui.fragments.CurrencyDialogFragment;
import com.velleza.android.ui.fragments.DeliveryMethodDialogFragment;

/**
 * The application's Dagger component: each inject method sets the @Inject fields of one screen,
 * view or receiver. A class that calls inject(this) gets its method here once it compiles.
 */
public interface AppComponent {
    AnalyticsLogTree analyticsLogTree();

    PreferencesMigrator preferencesMigrator();

    void inject(AboutActivity activity);
    void inject(AndroidPayFailedActivity activity);
    void inject(BankStateSelectorActivity activity);
    void inject(CallUsActivity activity);
    void inject(ChangePasswordActivity activity);
    void inject(ContactUsVerificationActivity activity);
    void inject(SelectorListActivity activity);
    void inject(WebViewActivity activity);
    void inject(NotificationDialog fragment);
    void inject(ShareBottomSheetDialogFragment fragment);
    void inject(EnterAmountView view);
    void inject(PinDotsWidget view);
    void inject(InstallTrackingReceiver receiver);
    void inject(StarterActivity activity);
    void inject(LoginScreen view);
    void inject(NewTransactionCountrySelectorActivity activity);
    void inject(RecipientDetailsDialogFragment fragment);
    void inject(SubFormActivity activity);
    void inject(AddressSearchActivity activity);
    void inject(AddressContainerDetailsActivity activity);
    void inject(ActivationActivity activity);
    void inject(SignupActivity activity);
    void inject(MyRecipientsActivity activity);
    void inject(ReferralActivity activity);
    void inject(AndroidPayActivity activity);
    void inject(BankTransferActivity activity);
    void inject(ConfirmationActivity activity);
    void inject(DocumentUploadActivity activity);
    void inject(DocumentUploadWebActivity activity);
    void inject(PaymentMethodActivity activity);
    void inject(TransactionDetailsActivity activity);
    void inject(WebPaymentActivity activity);
    void inject(WalletWithdrawalCalculatorActivity activity);
    void inject(WithdrawalFieldsDialogFragment fragment);
    void inject(WalletRecipientsActivity activity);
    void inject(WalletDetailActivity activity);
    void inject(WalletFragment fragment);
    void inject(WalletLandingFragment fragment);
    void inject(CalculatorActivity activity);
    void inject(AirtimeCalculatorActivity activity);
    void inject(AddPromoCodeDialogFragment fragment);
    void inject(CashPickupLocationDialogFragment fragment);
    void inject(CorrespondentDialogFragment fragment);
    void inject(CurrencyDialogFragment fragment);
    void inject(DeliveryMethodDialogFragment fragment);
}
