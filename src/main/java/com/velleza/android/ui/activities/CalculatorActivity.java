/*
 * Hosts the money-transfer calculator screen as the view side of CalculatorPresenter. Input from
 * the amount widget, the totals table, the selection rows and the buttons goes to the presenter.
 * The presenter calls back through the CalculatorView methods to update rows, toolbar title,
 * progress and buttons, or to open pickers, forms and other screens. The configuration extras
 * placed by createIntent and putAirtimeConfiguration are read once in initViews and passed to
 * presenter.calculate after the widgets are attached. Dialog results come back through the
 * listener interfaces, and back navigation is routed to the presenter instead of finishing
 * directly.
 */
package com.velleza.android.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.airtime.PaymentMethod;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.app.KeyboardVisibilityDetector;
import com.velleza.android.calculator.CalculatorView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.activation.ActivationFlow;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.DetailsSchema;
import com.velleza.android.kotlin.api.model.Recipient;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.common.error.ErrorCode;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.kotlin.confirmation.ConfirmationExtras;
import com.velleza.android.presenters.CalculatorPresenter;
import com.velleza.android.ui.customviews.MoneyTransferWidget;
import com.velleza.android.ui.customviews.TickSelectionView;
import com.velleza.android.ui.customviews.TotalsTableWidget;
import com.velleza.android.ui.fragments.AddPromoCodeDialogFragment;
import com.velleza.android.ui.fragments.CorrespondentDialogFragment;
import com.velleza.android.ui.fragments.CurrencyDialogFragment;
import com.velleza.android.ui.fragments.DeliveryMethodDialogFragment;
import com.velleza.android.ui.fragments.NotificationDialog;
import com.velleza.android.ui.fragments.RecipientDetailsDialogFragment;

import java.util.List;
import java.util.Map;

public class CalculatorActivity extends MvpActivity implements
    OnApplyWindowInsetsListener,
    CalculatorView,
    CurrencyDialogFragment.CurrencyDialogListener,
    AddPromoCodeDialogFragment.PromoCodeListener,
    DeliveryMethodDialogFragment.DeliveryMethodListener,
    CorrespondentDialogFragment.CorrespondentListener,
    RecipientDetailsDialogFragment.OnRecipientSelectedListener,
    NotificationDialog.Listener {

  /**
   * Intent extra keys; both are read back with getSerializableExtra in initViews.
   */
  public static final String CONFIGURATION = "configuration";
  public static final String AIRTIME_CONFIGURATION = "airtime_configuration";

  /**
   * Matched in onActivityResult to recognise the return from the activation screen.
   */
  private static final int ACTIVATION_REQUEST_CODE = 101;
  /**
   * Set as the positive-click tag of the exit confirmation so that onPositiveClick and
   * onNegativeClick can tell it apart from prompts shown by showPrompt.
   */
  private static final String CHANGES_LOST_DIALOG_TAG = "changes_lost_dialog_tag";

  /**
   * Returned to the base class through getPresenter and used directly by every handler here
   * without null checks, so it has to be populated before initViews and the click handlers run.
   */
  CalculatorPresenter presenter;

  @BindView(R.id.delivery_method_selection)
  TickSelectionView deliveryMethodSelection;
  @BindView(R.id.correspondent_selection)
  TickSelectionView correspondentSelection;
  @BindView(R.id.recipient_selection)
  TickSelectionView recipientSelection;
  @BindView(R.id.confirm_and_pay_button)
  Button confirmButton;
  @BindView(R.id.money_transfer_view)
  MoneyTransferWidget moneyTransferView;
  @BindView(R.id.totals_tables_view)
  TotalsTableWidget totalsTableView;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.overlay)
  View overlay;
  @BindView(R.id.scroll_view_dock)
  View scrollViewDock;

  /**
   * Reports keyboard visibility changes to presenter.setLoading and is queried by updateTotals; it
   * is replaced in onApplyWindowInsets once the status bar height is known.
   */
  private KeyboardVisibilityDetector keyboardHelper;
  private View rootView;

  @Override
  protected BasePresenter getPresenter() {
    return getCalculatorPresenter();
  }

  public static Intent createIntent(Context context, CalculatorConfiguration configuration) {
    Intent intent = new Intent(context, CalculatorActivity.class);
    intent.putExtra(CONFIGURATION, configuration);
    return intent;
  }

  /**
   * Adds an optional airtime configuration to an intent built by createIntent; without it,
   * getSerializableExtra returns null in initViews and null is passed on to presenter.calculate.
   */
  public static void putAirtimeConfiguration(Intent calculatorIntent,
                                             AirtimeCalculatorConfiguration airtimeConfiguration) {
    calculatorIntent.putExtra(AIRTIME_CONFIGURATION, airtimeConfiguration);
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    // Moves the root container below the status bar by the top system inset. It then rebuilds the
    // keyboard detector with that height as its offset, replacing the one built in initViews with
    // offset 0.
    int statusBarHeight = insets.getSystemWindowInsetTop();
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
    lp.topMargin = statusBarHeight;

    keyboardHelper = new KeyboardVisibilityDetector(this, rootView,
        statusBarHeight, loading -> presenter.setLoading(loading));

    // The insets are returned unconsumed.
    return insets;
  }

  protected CalculatorPresenter getCalculatorPresenter() {
    return presenter;
  }

  @Override
  protected void inject(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    // A detector with a zero offset is created first so that keyboardHelper is set before the
    // first insets callback arrives; the insets listener registered below replaces it.
    rootView = findViewById(R.id.root_view_container);
    keyboardHelper =
        new KeyboardVisibilityDetector(this, rootView, 0,
            loading -> presenter.setLoading(loading));
    ViewCompat.setOnApplyWindowInsetsListener(rootView, this);

    // Toolbar navigation goes through onBackPressed, so it reaches presenter.clearTokens just like
    // the system back key.
    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    moneyTransferView.setAmountEnabled(true);
    // fromSender is forwarded unchanged from both callbacks. The focus variant goes to
    // onSendAmountEntered together with the entered flag, and the plain one goes to
    // onSendAmountChanged.
    moneyTransferView.setAmountChangeListener(new MoneyTransferWidget.AmountChangeListener() {
      @Override
      public void onAmountChangedWithFocus(double amount, boolean fromSender, boolean entered) {
        presenter.onSendAmountEntered(amount, fromSender, entered);
      }

      @Override
      public void onAmountChanged(double amount, boolean fromSender) {
        presenter.onSendAmountChanged(amount, fromSender);
      }
    });
    // Tapping either currency opens the full delivery-method picker; the receive flag is ignored.
    moneyTransferView.setOnCurrencyClickListener((v, receive) -> presenter.showDeliveryMethods());

    totalsTableView.setPromoCodeTextClickListener(new TotalsTableWidget.PromoCodeTextClickListener() {
      @Override
      public void onAddPromoCode(View view) {
        presenter.onPromoCodeClicked();
      }

      @Override
      public void onRemovePromoCode(View view) {
        presenter.clearPromoCode();
      }
    });
    // Fades the dim overlay in step with the totals table. Collapsing at progress 0.25 gives alpha
    // 0.75, and the overlay leaves the layout once alpha reaches 0 at progress 1. Expanding sets
    // alpha to the progress, shows the overlay as soon as alpha is above 0, and at progress 1
    // clears focus from the amount inputs.
    totalsTableView.setAnimationProgressListener(new TotalsTableWidget.AnimationProgressListener() {
      @Override
      public void onCollapseProgress(float progress) {
        overlay.setAlpha(1f - progress);
        if (overlay.getAlpha() <= 0f) {
          overlay.setVisibility(View.GONE);
        }
      }

      @Override
      public void onExpandProgress(float progress) {
        overlay.setAlpha(progress);
        if (overlay.getAlpha() > 0f) {
          overlay.setVisibility(View.VISIBLE);
        }
        if (progress == 1f) {
          moneyTransferView.clearInputFocus();
        }
      }
    });

    // Attach comes before calculate so that the presenter holds the widgets it updates before
    // calculation starts.
    presenter.attach(moneyTransferView, totalsTableView);

    Intent intent = getIntent();
    // Missing extras come back as null and are passed on unchanged.
    CalculatorConfiguration configuration = (CalculatorConfiguration) intent.getSerializableExtra(CONFIGURATION);
    AirtimeCalculatorConfiguration airtimeConfiguration = (AirtimeCalculatorConfiguration) intent.getSerializableExtra(AIRTIME_CONFIGURATION);
    presenter.calculate(configuration, airtimeConfiguration);
  }

  /**
   * Tapping the dimmed area collapses the totals table, which in turn fades the overlay out
   * through the progress listener.
   */
  @OnClick(R.id.overlay)
  public void onOverlayClicked() {
    totalsTableView.collapse();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    // The superclass restores the views first, then the presenter redraws its state over them.
    super.onRestoreInstanceState(savedInstanceState);
    presenter.refreshView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.sendScreenView();
  }

  @Override
  protected void onPause() {
    // Presenter subscriptions are cleared on every pause, before super.onPause; onResume does not
    // restart them and only reports the screen view.
    presenter.clearSubscriptions();
    super.onPause();
  }

  @OnClick(R.id.delivery_method_selection)
  protected void onDeliveryMethodSelectionClicked() {
    // Each selection row clears focus from the amount inputs before asking the presenter to open
    // its picker.
    moneyTransferView.clearInputFocus();
    presenter.showSplitDeliveryMethods();
  }

  @OnClick(R.id.correspondent_selection)
  protected void onCorrespondentSelectionClicked() {
    moneyTransferView.clearInputFocus();
    presenter.showRecipientCorrespondents();
  }

  @OnClick(R.id.recipient_selection)
  protected void onRecipientSelectionClicked() {
    moneyTransferView.clearInputFocus();
    presenter.showRecipientDetails();
  }

  @OnClick(R.id.confirm_and_pay_button)
  protected void onConfirmAndPayButtonClicked() {
    presenter.submitTransfer();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_calculator;
  }

  @Override
  public void showDeliveryMethodPicker(Map<String, CurrencyDeliveryMethods> currencies,
                             String receiveCountryCode,
                             DeliveryMethod deliveryMethod,
                             String receiveCurrencyCode,
                             List<Correspondent> correspondents) {
    String title = getString(R.string.prompt_available_currencies);
    CurrencyDialogFragment
        .newInstance(currencies, title, receiveCountryCode, deliveryMethod, receiveCurrencyCode,
            correspondents)
        .show(getSupportFragmentManager(), CurrencyDialogFragment.TAG);
  }

  @Override
  public void showSplitDeliveryMethodPicker(String receiveCountryCode,
                                       CurrencyDeliveryMethods currency,
                                       DeliveryMethod deliveryMethod,
                                       String receiveCurrencyCode,
                                       List<Correspondent> correspondents) {
    DeliveryMethodDialogFragment
        .newInstanceFromMap(R.string.prompt_delivery_method_chooser_long,
            R.string.action_done,
            receiveCountryCode,
            currency,
            deliveryMethod,
            receiveCurrencyCode,
            correspondents)
        .show(getSupportFragmentManager(), DeliveryMethodDialogFragment.TAG);
  }

  @Override
  public void showCorrespondentPicker(List<Correspondent> correspondents,
                                 String correspondentTypeCode,
                                 String correspondentType,
                                 Correspondent selectedCorrespondent) {
    CorrespondentDialogFragment
        .newInstance(correspondents, correspondentTypeCode, correspondentType, selectedCorrespondent)
        .show(getSupportFragmentManager(), CorrespondentDialogFragment.TAG);
  }

  @Override
  public void showRecipientForm(Recipient recipient, DetailsSchema detailsSchema, Country country,
                                  String receiveCurrencyCode, String correspondentId) {
    RecipientDetailsDialogFragment.newInstance(detailsSchema, recipient, country,
        receiveCurrencyCode, correspondentId, 1)
        .show(getSupportFragmentManager(), RecipientDetailsDialogFragment.TAG);
  }

  @Override
  public void showPromoCodeForm(String promoCode, String message) {
    AddPromoCodeDialogFragment.newInstance(1, promoCode, message).show(getSupportFragmentManager(), AddPromoCodeDialogFragment.TAG);
  }

  @Override
  public void showReceiveCountry(String title) {
    toolbar.setTitle(title);
  }

  @Override
  public void showWalletBalance(String receive, String send) {
    // The wallet title is formatted from the receive and send balance strings, in that order.
    String title = getString(R.string.wallet_available_balances, receive, send);
    toolbar.setTitle(title);
  }

  @Override
  public void showDeliveryMethod(DeliveryMethod deliveryMethod) {
    deliveryMethodSelection.setContent(deliveryMethod.getName());
  }

  @Override
  public void setCallToActionEnabled(boolean visible) {
    // Shows or hides the delivery-method row, removing it from the layout when hidden.
    deliveryMethodSelection.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showCorrespondent(CalculatorView.CorrespondentViewModel correspondentViewModel) {
    // A blank label falls back to the generic payout-network label. The row is then given the
    // correspondent's name together with that label, and the recipient row is made visible.
    String correspondentLabel = correspondentViewModel.getLabel();
    if (MoneyFormatter.isBlank(correspondentLabel)) {
      correspondentLabel = getString(R.string.label_payout_network);
    }
    correspondentSelection.setLabelAndContent(correspondentViewModel.getCorrespondent().getName(), correspondentLabel);
    recipientSelection.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCorrespondentPrompt(String correspondentPrompt) {
    // A blank prompt falls back to the payout-network prompt string.
    if (MoneyFormatter.isBlank(correspondentPrompt)) {
      correspondentPrompt = getString(R.string.prompt_payout_network);
    }
    correspondentSelection.setPrompt(correspondentPrompt);
  }

  @Override
  public void setCorrespondentChangeEnabled(boolean visible) {
    correspondentSelection.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void clearCorrespondent() {
    // Puts the correspondent row into state 2 and shows its tooltip; the recipient row uses states
    // 0, 1, 3 and 4 in the methods below.
    correspondentSelection.setState(2);
    correspondentSelection.showTooltip();
  }

  @Override
  public void showQuoteLoading() {
    // Posted to the UI thread, so it can be called from a background thread.
    runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
  }

  @Override
  public void hideQuoteLoading() {
    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void setContinueEnabled(boolean visible) {
    confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setDetailsVisible(boolean visible) {
    // The dock and the totals table share one visibility value.
    int visibility = visible ? View.VISIBLE : View.GONE;
    scrollViewDock.setVisibility(visibility);
    totalsTableView.setVisibility(visibility);
  }

  @Override
  public void showRecipientIncomplete() {
    // Each recipient-row state change is paired with showing or hiding the tooltip, and among
    // these methods only the incomplete state shows it.
    recipientSelection.setState(3);
    recipientSelection.showTooltip();
  }

  @Override
  public void showRecipientComplete() {
    recipientSelection.setState(0);
    recipientSelection.hideTooltip();
  }

  @Override
  public void enableRecipient() {
    recipientSelection.setState(1);
    recipientSelection.hideTooltip();
  }

  @Override
  public void showRecipient(Recipient recipient) {
    // First and last names are joined with a single space and shown under the recipient label; the
    // row is made visible even if it was hidden.
    String name = MoneyFormatter.join(" ",
        new CharSequence[]{recipient.getFirstName(), recipient.getLastName()});
    recipientSelection.setLabelAndContent(name, getString(R.string.label_recipient));
    recipientSelection.hideTooltip();
    recipientSelection.setVisibility(View.VISIBLE);
  }

  @Override
  public void disableRecipient() {
    recipientSelection.setState(4);
    recipientSelection.hideTooltip();
  }

  @Override
  public void onCurrencyUnavailable(String currencyCode) {
    // An unavailable currency is reported to the presenter as a fresh receive-currency selection.
    presenter.onReceiveCurrencySelected(currencyCode);
  }

  @Override
  public void onDeliveryMethodChosen(String receiveCurrencyCode,
                                     DeliveryMethod deliveryMethod) {
    presenter.onDeliveryMethodSelected(receiveCurrencyCode, deliveryMethod);
  }

  @Override
  public void onDeliveryMethodSelected(DeliveryMethod deliveryMethod) {
    presenter.onDeliveryMethodPicked(deliveryMethod);
  }

  @Override
  public void onCorrespondentSelected(Correspondent correspondent) {
    // Also hides the correspondent row's tooltip, which clearCorrespondent shows.
    presenter.onCorrespondentSelected(correspondent);
    correspondentSelection.hideTooltip();
  }

  @Override
  public void onRecipientSaved(Recipient recipient) {
    presenter.onRecipientSelected(recipient);
    hideKeyboard();
  }

  @Override
  public void onRecipientDetailsClosed() {
    hideKeyboard();
  }

  @Override
  public void onPromoCodeApplied(String code, double promoAmount, String promoAppliedToCode) {
    presenter.onPromoApplied(code, promoAmount, promoAppliedToCode);
    hideKeyboard();
  }

  /**
   * Cancelling the delivery-method picker needs no action here.
   */
  @Override
  public void onDeliveryMethodCancelled() {
  }

  @Override
  public void onDismissed() {
  }

  @Override
  public void onCancelled() {
    hideKeyboard();
  }

  /**
   * getCurrentFocus returns null when nothing has focus, and that value is passed on as it is.
   */
  private void hideKeyboard() {
    KeyboardUtils.hideKeyboardDelayed(getCurrentFocus());
  }

  @Override
  public void showActivation() {
    // Activation is started for a result, and success continues the flow through
    // presenter.onActivated in onActivityResult.
    Intent intent = ActivationActivity.createIntent(this, ActivationFlow.TRANSACTION_FLOW);
    startActivityForResult(intent, ACTIVATION_REQUEST_CODE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for the activation request is acted on; cancellations and other request
    // codes are ignored after the superclass has seen them.
    if (resultCode == RESULT_OK) {
      if (requestCode == ACTIVATION_REQUEST_CODE) {
        presenter.onActivated();
      }
    }
  }

  @Override
  public void openPayment(String paymentMethodCode, PaymentMethod paymentMethod) {
    Intent intent = PaymentMethodActivity.createIntent(this, paymentMethodCode, paymentMethod);
    startActivity(intent);
  }

  @Override
  public void showDialog() {

  }

  @Override
  public void showPaymentDisclaimer(String text) {
    // The disclaimer cannot be dismissed with back or an outside touch. Agreeing calls
    // presenter.onContinue, and disagreeing only closes the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(text)
        .setPositiveButton(R.string.action_agree, (dialog, which) -> getCalculatorPresenter().onContinue())
        .setNegativeButton(R.string.action_disagree, (dialog, which) -> {
          // Do nothing.
        })
        .setTitle(R.string.label_disclaimer)
        .setCancelable(false)
        .show();
  }

  @Override
  public void openAirtimeCalculator(AirtimeCalculatorConfiguration airtimeConfiguration, CalculatorConfiguration configuration) {
    // Starts the airtime calculator with both configurations and finishes this screen, so pressing
    // back there does not return here.
    Intent intent = AirtimeCalculatorActivity.newIntent(this, airtimeConfiguration);
    AirtimeCalculatorActivity.putCalculatorConfig(intent, configuration);

    startActivity(intent);
    finish();
  }

  @Override
  public void onQuoteRestored() {
    // Keeps the soft keyboard hidden when a quote is restored.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  @Override
  public void onBackPressed() {
    // Back does not call the superclass, so leaving the screen is up to the presenter, which can
    // ask for confirmation through showExitConfirmation.
    presenter.clearTokens();
  }

  @Override
  public void showExitConfirmation() {
    // Not cancellable, so the user must choose Leave or Cancel. The tag set here lets
    // onPositiveClick answer with presenter.onCancel and lets onNegativeClick call
    // presenter.trackBack.
    new NotificationDialog.Builder(this)
        .setType(2)
        .setTitleRes(R.string.alert_changes_will_be_lost_title)
        .setMessageRes(R.string.alert_changes_will_be_lost)
        .setNegativeButtonRes(android.R.string.cancel)
        .setPositiveButtonRes(R.string.action_leave)
        .onPositiveClick(CHANGES_LOST_DIALOG_TAG)
        .setCancelable(false)
        .show();
  }

  @Override
  public void showSendAgainHint() {
    // An informational hint with only a title and a body, built as type 1 unlike the type 2
    // prompts.
    new NotificationDialog.Builder(this)
        .setType(1)
        .setTitleRes(R.string.alert_repeat_transaction_can_be_edited_title)
        .setMessageRes(R.string.alert_repeat_transaction_can_be_edited_body)
        .show();
  }

  @Override
  public void updateTotals() {
    // Expands the totals table only when the keyboard is hidden and the table is shown, so it does
    // not open under the keyboard or while setDetailsVisible has hidden the details.
    if (!keyboardHelper.isKeyboardVisible() && totalsTableView.getVisibility() == View.VISIBLE) {
      totalsTableView.expand();
    }
  }

  @Override
  public void showPrompt(Integer titleRes,
                              Integer messageResource,
                              ErrorCode errorCode,
                              Integer negativeButtonText,
                              Integer positiveButtonRes,
                              boolean cancelable,
                              String dialogResultTag,
                              Object... formatArgs) {
    // The message is formatted from its resource with formatArgs. A null negative resource id
    // gives a null label instead of a lookup, while the title and positive label are passed as
    // resource ids.
    String message = getString(messageResource, formatArgs);
    String negativeButton = negativeButtonText == null ? null : getString(negativeButtonText);

    new NotificationDialog.Builder(this)
        .setType(2)
        .setTitleRes(titleRes)
        .setMessage(message)
        .setError(errorCode)
        .setNegativeButton(negativeButton)
        .setPositiveButtonRes(positiveButtonRes)
        .onPositiveClick(dialogResultTag)
        .setCancelable(cancelable)
        .show();
  }

  @Override
  public void onPositiveClick(String dialogTag) {
    // The exit-confirmation tag is answered with presenter.onCancel; any other tag, including
    // those set by showPrompt, goes to presenter.onDialogResult.
    if (CHANGES_LOST_DIALOG_TAG.equals(dialogTag)) {
      presenter.onCancel();
    } else {
      presenter.onDialogResult(dialogTag);
    }
  }

  @Override
  public void onNegativeClick(String dialogTag) {
    // Only the exit confirmation's negative click is tracked; negative clicks on other prompts are
    // ignored.
    if (CHANGES_LOST_DIALOG_TAG.equals(dialogTag)) {
      presenter.trackBack();
    }
  }

  @Override
  public void onDismissed(String dialogTag) {

  }

  @Override
  public void openConfirmation(ConfirmationExtras extras) {
    // The confirmation screen opens on top of this one, which stays in the back stack.
    Intent intent = ConfirmationActivity.createIntent(this, extras);
    startActivity(intent);
  }

}
