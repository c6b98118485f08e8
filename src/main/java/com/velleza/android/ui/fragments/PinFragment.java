/*
 * Fragment with no view of its own that turns deeplink results into screen launches. The host
 * passes incoming deeplinks in through onDeeplinkReceived; the DeeplinkPresenter then calls back
 * into the navigator methods here. Most destinations are dispatched through PendingIntentSender,
 * while the two dashboard destinations are started directly with startActivity. Loading state from
 * the presenter goes to the host activity, which must implement PinFragmentListener, and the
 * instance is retained across configuration changes so the presenter link survives.
 */
package com.velleza.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velleza.android.App;
import com.velleza.android.app.KeyboardUtils;
import com.velleza.android.app.PendingIntentSender;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.AirtimeCalculatorConfiguration.AirtimeDefaults;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.CalculatorConfiguration.CalculatorDefaults;
import com.velleza.android.kotlin.calculator.airtime.CoreCalculatorConfiguration;
import com.velleza.android.kotlin.calculator.airtime.LockedCalculatorOptions;
import com.velleza.android.presenters.DeeplinkPresenter;
import com.velleza.android.ui.activities.AirtimeCalculatorActivity;
import com.velleza.android.ui.activities.CalculatorActivity;
import com.velleza.android.ui.activities.DashboardActivity;
import com.velleza.android.ui.activities.NewTransactionCountrySelectorActivity;
import com.velleza.android.ui.activities.NotificationSettingsActivity;
import com.velleza.android.ui.activities.ReferralActivity;
import com.velleza.android.ui.activities.TransactionDetailsActivity;
import com.velleza.android.ui.viewmodel.MainTab;

public class PinFragment extends Fragment implements DeeplinkPresenter.DeeplinkNavigator {
    /**
     * Filled by the component's inject call in onCreate; null before that.
     */
    DeeplinkPresenter presenter;

    /**
     * The host activity, set in onAttach and used only for loading callbacks.
     */
    private PinFragmentListener listener;

    public PinFragment() {

    }

    public static PinFragment newInstance() {
        return new PinFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps this object, and with it the injected presenter, when the
        // activity is recreated, so onCreate does not run again for it.
        setRetainInstance(true);
        ((App) getActivity().getApplication()).getComponent().inject(this);
        // Must come after inject(this), because presenter is null until injection fills it.
        presenter.setNavigator(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PinFragmentListener, or attaching throws ClassCastException;
        // with a retained instance this runs for each new host, rebinding the listener.
        listener = (PinFragmentListener) context;
    }

    /**
     * The presenter decides which navigator method below to call.
     */
    public void onDeeplinkReceived() {
        presenter.handleDeeplink();
    }

    @Override
    public void openNotificationSettings() {
        PendingIntentSender.sendPendingIntent(getContext(), NotificationSettingsActivity.createIntent(getContext()));
    }

    @Override
    public void openCalculatorWithSession(CalculatorConfiguration calculatorConfiguration) {
        // Hides the keyboard of whichever view has focus in the host before leaving for the
        // calculator.
        KeyboardUtils.hideKeyboard(getActivity().getCurrentFocus());
        Intent calculatorIntent = CalculatorActivity.createIntent(getContext(), calculatorConfiguration);
        PendingIntentSender.sendPendingIntent(getContext(), calculatorIntent);
    }

    @Override
    public void openCalculatorInput(CalculatorDefaults calculatorDefaults) {
        // Routes through the country selector first, carrying the given defaults and the default
        // locked options.
        Intent calculatorIntent = NewTransactionCountrySelectorActivity.createCalculatorIntent(getContext(), calculatorDefaults, LockedCalculatorOptions.createDefault());
        PendingIntentSender.sendPendingIntent(getContext(), calculatorIntent);
    }

    @Override
    public void openCalculatorForm(CountryProfile sendCountry, String countryCode, String promoCode) {
        // The airtime configuration is built from the known send country and country code; only
        // the promo code is set in the defaults, and the other three values are null.
        CoreCalculatorConfiguration coreConfig = new CoreCalculatorConfiguration(sendCountry, countryCode);
        AirtimeDefaults airtimeDefaults = new AirtimeDefaults(null, null, null, promoCode);
        AirtimeCalculatorConfiguration calculatorConfiguration = new AirtimeCalculatorConfiguration(coreConfig, airtimeDefaults, LockedCalculatorOptions.createDefault());
        Intent intent = AirtimeCalculatorActivity.newIntent(getContext(), calculatorConfiguration);
        PendingIntentSender.sendPendingIntent(getContext(), intent);
    }

    @Override
    public void openPromoCalculator(String promoCode) {
        // Same defaults as openCalculatorForm, but with no country given, so the user picks one in
        // the selector first.
        AirtimeDefaults airtimeDefaults = new AirtimeDefaults(null, null, null, promoCode);
        Intent intent = NewTransactionCountrySelectorActivity.createAirtimeCalculatorIntent(getContext(), airtimeDefaults, LockedCalculatorOptions.createDefault());
        PendingIntentSender.sendPendingIntent(getContext(), intent);
    }

    @Override
    public void openReferralQualified() {
        Context context = getContext();
        // Plain explicit intent, because ReferralActivity is launched without extras.
        PendingIntentSender.sendPendingIntent(context, new Intent(context, ReferralActivity.class));
    }

    @Override
    public void openTransactionDetails(String transactionId) {
        Context transactionDetailsContext = getContext();
        Intent intent = TransactionDetailsActivity.createIntent(transactionDetailsContext, transactionId);
        PendingIntentSender.sendPendingIntent(transactionDetailsContext, intent);
    }

    @Override
    public void openHome() {
        Intent intent = DashboardActivity.createIntent(getContext());
        // Unlike the other destinations, the dashboard is started directly rather than through
        // PendingIntentSender.
        startActivity(intent);
    }

    @Override
    public void openWalletHome(MainTab mainTab) {
        Intent intent = DashboardActivity.createIntent(getContext(), mainTab);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Uses the listener set in onAttach, so a call made before attaching would throw
        // NullPointerException.
        listener.onShowLoading();
    }

    @Override
    public void hideLoading() {
        listener.onHideLoading();
    }

    /**
     * Callbacks that the host activity implements to show and hide a loading indicator for the
     * presenter.
     */
    public interface PinFragmentListener {
        void onShowLoading();

        void onHideLoading();
    }
}
