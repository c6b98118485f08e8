package com.velleza.android.di;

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
import com.velleza.android.ui.activities.ChangePinActivity;
import com.velleza.android.ui.activities.ContactUsVerificationActivity;
import com.velleza.android.ui.activities.MfaVerificationActivity;
import com.velleza.android.ui.activities.MfaVerificationInstructionsActivity;
import com.velleza.android.ui.activities.MyDetailsActivity;
import com.velleza.android.ui.activities.MyRecipientsActivity;
import com.velleza.android.ui.activities.ReferralActivity;
import com.velleza.android.ui.activities.ForceUpgradeActivity;
import com.velleza.android.ui.activities.LoginActivity;
import com.velleza.android.ui.activities.LoginWithPinActivity;
import com.velleza.android.ui.activities.SetPinActivity;
import com.velleza.android.ui.activities.NotificationSettingsActivity;
import com.velleza.android.ui.activities.ForgottenPasswordActivity;
import com.velleza.android.ui.activities.OldRegistrationActivity;
import com.velleza.android.ui.activities.ResetPasswordActivity;
import com.velleza.android.ui.activities.SelectorListActivity;
import com.velleza.android.ui.activities.SettingsActivity;
import com.velleza.android.ui.activities.NotificationHandlerActivity;
import com.velleza.android.ui.fragments.ProfileFragment;
import com.velleza.android.ui.activities.StarterActivity;
import com.velleza.android.ui.activities.SubFormActivity;
import com.velleza.android.ui.activities.UpdateMyDetailsActivity;
import com.velleza.android.ui.activities.SignupActivity;
import com.velleza.android.ui.activities.WebViewActivity;
import com.velleza.android.ui.activities.HelpAndSupportActivity;
import com.velleza.android.ui.activities.ContactUsQuestionsActivity;
import com.velleza.android.ui.activities.ContactUsDateEditorActivity;
import com.velleza.android.ui.activities.ContactUsMessageEditorActivity;
import com.velleza.android.ui.activities.ContactUsTransactionsActivity;
import com.velleza.android.ui.activities.ContactUsConfirmationActivity;
import com.velleza.android.ui.customviews.EnterAmountView;
import com.velleza.android.ui.customviews.LoginScreen;
import com.velleza.android.ui.customviews.PinDotsWidget;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.fragments.ShareBottomSheetDialogFragment;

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
    void inject(MyDetailsActivity activity);
    void inject(MfaVerificationInstructionsActivity activity);
    void inject(MfaVerificationActivity activity);
    void inject(UpdateMyDetailsActivity activity);
    void inject(MyRecipientsActivity activity);
    void inject(ReferralActivity activity);
    void inject(LoginActivity activity);
    void inject(ForceUpgradeActivity activity);
    void inject(SetPinActivity activity);
    void inject(LoginWithPinActivity activity);
    void inject(HelpAndSupportActivity activity);
    void inject(ContactUsQuestionsActivity activity);
    void inject(ContactUsDateEditorActivity activity);
    void inject(ContactUsMessageEditorActivity activity);
    void inject(ContactUsTransactionsActivity activity);
    void inject(ContactUsConfirmationActivity activity);
    void inject(SettingsActivity activity);
    void inject(ChangePinActivity activity);
    void inject(NotificationSettingsActivity activity);
    void inject(SubFormActivity activity);
    void inject(AddressSearchActivity activity);
    void inject(AddressContainerDetailsActivity activity);
    void inject(ActivationActivity activity);
    void inject(SignupActivity activity);
    void inject(ForgottenPasswordActivity activity);
    void inject(ResetPasswordActivity activity);
    void inject(OldRegistrationActivity activity);
    void inject(NotificationHandlerActivity activity);
    void inject(ProfileFragment fragment);
}
