/*
 * Runs wallet onboarding as a list of steps. When the presenter reports an OnboardingStatus,
 * showSteps redraws one row per step and marks the active one, and both that row and the main
 * button ask the presenter to open it. The presenter then calls one of the show methods, which
 * starts the matching screen for a result, and onActivityResult tells the presenter which step has
 * finished. showCompleted moves on to the dashboard and closes this screen.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.activation.ActivationFlow;
import com.velleza.android.kotlin.api.model.OnboardingStatus;
import com.velleza.android.kotlin.api.model.OnboardingStep;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.documentupload.DocumentUploadExtras;
import com.velleza.android.kotlin.documentupload.DocumentVerificationStatus;
import com.velleza.android.kotlin.documentupload.UploadOrigin;
import com.velleza.android.presenters.WalletRegistrationPresenter;
import com.velleza.android.ui.customviews.OnboardingIndexItem;

import javax.inject.Inject;

public class WalletOnboardingActivity extends MvpActivity implements WalletRegistrationPresenter.RegistrationView {
  @Inject WalletRegistrationPresenter presenter;

  @BindView(R.id.activity_wallet_onboarding_button) Button button;
  @BindView(R.id.activity_wallet_onboarding_item_container) ViewGroup stepListContainer;

  /**
   * Request codes that let onActivityResult tell which step's screen has returned. Both document
   * screens share 103.
   */
  private static final int REQUEST_ACTIVATION = 101;
  private static final int REQUEST_SMS_VERIFICATION = 102;
  private static final int REQUEST_DOCUMENT_VERIFICATION = 103;

  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, WalletOnboardingActivity.class);
    // NEW_TASK together with CLEAR_TASK clears the existing task, so this screen becomes its root
    // with nothing left behind it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  /**
   * This goes through getRegistrationPresenter, so a subclass that overrides that method also
   * changes the presenter the base class uses.
   */
  @Override protected BasePresenter getPresenter() { return getRegistrationPresenter(); }
  @Override protected int getLayoutResId() { return R.layout.activity_wallet_onboarding; }
  @Override protected void inject(AppComponent applicationComponent) {
    applicationComponent.inject(this);
  }

  protected WalletRegistrationPresenter getRegistrationPresenter() {
    return presenter;
  }

  @Override
  public void showSteps(OnboardingStatus onboardingStatus) {
    // The old rows are removed first, so repeated calls rebuild the list instead of adding to it.
    stepListContainer.removeAllViews();
    OnboardingStep activeStep = onboardingStatus.getActiveStep();
    for (OnboardingStep step : onboardingStatus.getSteps()) {
      OnboardingIndexItem item = OnboardingIndexItem.inflate(stepListContainer);
      // This is an identity check, so only the very object returned by getActiveStep counts, not
      // an equal copy. If no step matches, the button keeps its previous text.
      if (step == activeStep) {
        item.setActiveStep(step);
        // The active row and the main button both lead to openActiveStep.
        item.setOnClickListener(v -> presenter.openActiveStep());
        button.setText(step.getContent().getButtonText());
      } else {
        item.setNotActiveState(step);
      }
      stepListContainer.addView(item);
    }
  }

  @OnClick(R.id.activity_wallet_onboarding_button)
  public void onButtonClicked() {
    presenter.openActiveStep();
  }

  @Override
  public void showCompleted() {
    startActivity(DashboardActivity.createIntent(this));
    // finish removes onboarding from the back stack, so pressing back on the dashboard does not
    // return here.
    finish();
  }

  @Override
  public void showActivationStep() {
    startActivityForResult(ActivationActivity.createIntent(this, ActivationFlow.WALLET_ON_BOARDING), REQUEST_ACTIVATION);
  }

  @Override
  public void showPhoneVerificationStep() {
    startActivityForResult(SmsVerificationActivity.createIntent(this), REQUEST_SMS_VERIFICATION);
  }

  @Override
  public void showDocumentStep() {
    DocumentUploadExtras extras = new DocumentUploadExtras(
            UploadOrigin.WALLET_ON_BOARDING,
            DocumentVerificationStatus.UPLOAD_REQUIRED
    );
    // This uses the same request code as showOnlyDocumentWaiting, so an OK result from either
    // screen starts document verification.
    startActivityForResult(DocumentUploadActivity.createIntent(this, extras), REQUEST_DOCUMENT_VERIFICATION);
  }

  @Override
  public void showOnlyDocumentWaiting() {
    DocumentUploadExtras extras = new DocumentUploadExtras(
            UploadOrigin.WALLET_ON_BOARDING,
            DocumentVerificationStatus.VERIFICATION_IN_PROGRESS
    );
    startActivityForResult(DocumentUploadActivity.createIntent(this, extras), REQUEST_DOCUMENT_VERIFICATION);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK are ignored without telling the presenter, and unknown request
    // codes fall through the switch with no effect.
    if (resultCode != RESULT_OK) return;
    switch (requestCode) {
      case REQUEST_ACTIVATION:
        presenter.completeActivation();
        break;
      case REQUEST_SMS_VERIFICATION:
        presenter.completePhoneVerification();
        break;
      case REQUEST_DOCUMENT_VERIFICATION:
        presenter.startDocumentVerification();
        break;
    }
  }
}
