package com.velleza.android.di;

import com.velleza.android.logging.AnalyticsLogTree;
import com.velleza.android.services.PreferencesMigrator;
import com.velleza.android.receivers.InstallTrackingReceiver;
import com.velleza.android.ui.activities.AboutActivity;
import com.velleza.android.ui.activities.ActivationActivity;
import com.velleza.android.ui.activities.AddressContainerDetailsActivity;
import com.velleza.android.ui.activities.AddressSearchActivity;
import com.velleza.android.ui.activities.AirtimeCalculatorActivity;
import com.velleza.android.ui.activities.AndroidPayActivity;
import com.velleza.android.ui.activities.AndroidPayFailedActivity;
import com.velleza.android.ui.activities.BankStateSelectorActivity;
import com.velleza.android.ui.activities.BankTransferActivity;
import com.velleza.android.ui.activities.CalculatorActivity;
import com.velleza.android.ui.activities.CallUsActivity;
import com.velleza.android.ui.activities.ChangePasswordActivity;
import com.velleza.android.ui.activities.ChangePinActivity;
import com.velleza.android.ui.activities.CheckRatesCalculatorActivity;
import com.velleza.android.ui.activities.CheckRatesCorridorActivity;
import com.velleza.android.ui.activities.ContactUsVerificationActivity;
import com.velleza.android.ui.activities.DashboardActivity;
import com.velleza.android.ui.activities.DocumentUploadActivity;
import com.velleza.android.ui.activities.SelectorListActivity;
import com.velleza.android.ui.activities.StarterActivity;
import com.velleza.android.ui.activities.WalletDetailActivity;
import com.velleza.android.ui.activities.WalletOnboardingActivity;
import com.velleza.android.ui.activities.WalletRecipientsActivity;
import com.velleza.android.ui.activities.WebViewActivity;
import com.velleza.android.ui.customviews.EnterAmountView;
import com.velleza.android.ui.customviews.LoginScreen;
import com.velleza.android.ui.customviews.OnboardingScreen;
import com.velleza.android.ui.customviews.PinDotsWidget;
import com.velleza.android.ui.fragments.AddPromoCodeDialogFragment;
import com.velleza.android.ui.fragments.CashPickupLocationDialogFragment;
import com.velleza.android.ui.fragments.CorrespondentDialogFragment;
import com.velleza.android.ui.fragments.CurrencyDialogFragment;
import com.velleza.android.ui.fragments.DeliveryMethodDialogFragment;
import com.velleza.android.ui.fragments.MyTransactionsFragment;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.fragments.PinFragment;
import com.velleza.android.ui.fragments.ProfileFragment;
import com.velleza.android.ui.fragments.SendMoneyFragment;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;
import com.velleza.android.ui.fragments.WalletFragment;
import com.velleza.android.ui.fragments.WalletLandingFragment;

/**
 * The application's Dagger component: each inject method sets the @Inject fields of one screen,
 * view or receiver.
 */
public interface AppComponent {
    AnalyticsLogTree analyticsLogTree();

    PreferencesMigrator preferencesMigrator();

    void inject(AboutActivity activity);
    void inject(ActivationActivity activity);
    void inject(AddressContainerDetailsActivity activity);
    void inject(AddressSearchActivity activity);
    void inject(AirtimeCalculatorActivity activity);
    void inject(AndroidPayActivity activity);
    void inject(AndroidPayFailedActivity activity);
    void inject(BankStateSelectorActivity activity);
    void inject(BankTransferActivity activity);
    void inject(CalculatorActivity activity);
    void inject(CallUsActivity activity);
    void inject(ChangePasswordActivity activity);
    void inject(ChangePinActivity activity);
    void inject(CheckRatesCalculatorActivity activity);
    void inject(CheckRatesCorridorActivity activity);
    void inject(ContactUsVerificationActivity activity);
    void inject(DashboardActivity activity);
    void inject(DocumentUploadActivity activity);
    void inject(SelectorListActivity activity);
    void inject(StarterActivity activity);
    void inject(WalletDetailActivity activity);
    void inject(WalletOnboardingActivity activity);
    void inject(WalletRecipientsActivity activity);
    void inject(WebViewActivity activity);
    void inject(AddPromoCodeDialogFragment fragment);
    void inject(CashPickupLocationDialogFragment fragment);
    void inject(CorrespondentDialogFragment fragment);
    void inject(CurrencyDialogFragment fragment);
    void inject(DeliveryMethodDialogFragment fragment);
    void inject(MyTransactionsFragment fragment);
    void inject(NotificationDialog fragment);
    void inject(PinFragment fragment);
    void inject(ProfileFragment fragment);
    void inject(SendMoneyFragment fragment);
    void inject(ShareBottomSheetDialogFragment fragment);
    void inject(WalletFragment fragment);
    void inject(WalletLandingFragment fragment);
    void inject(EnterAmountView view);
    void inject(LoginScreen view);
    void inject(OnboardingScreen view);
    void inject(PinDotsWidget view);
    void inject(InstallTrackingReceiver receiver);
}
