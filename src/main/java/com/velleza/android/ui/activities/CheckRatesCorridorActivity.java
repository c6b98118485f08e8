/*
 * Screen for choosing the send country, a US state when needed, and the destination country before
 * opening the rate calculator. Taps on each field ask SelectCountryPresenter to act. The presenter
 * answers with picker requests, which open SelectorListActivity for a result. It also sends show,
 * hint, enable and disable calls that fill the fields and toggle the state row, destination row
 * and continue button. Picker results come back through onActivityResult, keyed by request code,
 * and go to the presenter as the selected country or state. When the presenter calls
 * continueWithCountries, the chosen profiles are sent to CheckRatesCalculatorActivity.
 */
package com.velleza.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.State;
import com.velleza.android.calculator.SelectCountryView;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.CountryProfile;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.SelectCountryPresenter;
import com.velleza.android.ui.viewmodel.CountryViewModel;
import com.velleza.android.ui.viewmodel.UsStateViewModel;

import java.util.List;

public class CheckRatesCorridorActivity extends MvpActivity implements SelectCountryView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.send_from_country) TextView sendFromCountry;
    @BindView(R.id.state_divider) View stateDivider;
    @BindView(R.id.send_from_state) TextView sendFromState;
    @BindView(R.id.send_to_header) View sendToHeader;
    @BindView(R.id.receive_country) TextView sendToCountry;
    @BindView(R.id.check_rate_corridor_continue_button) Button continueButton;

    /**
     * Every click handler and onActivityResult call into it, so it must be set before the screen
     * takes input.
     */
    SelectCountryPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_rates_corridor;
    }

    @Override
    protected BasePresenter getPresenter() {
        return getSelectCountryPresenter();
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    protected SelectCountryPresenter getSelectCountryPresenter() {
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter.sendScreenView();
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick(R.id.send_from_country)
    public void onSendFromCountryClicked() {
        presenter.onSenderCountryClicked();
    }

    @OnClick(R.id.send_from_state)
    public void onSendFromStateClicked() {
        presenter.onUsStateClicked();
    }

    @OnClick(R.id.receive_country)
    public void onSendToCountryClicked() {
        presenter.onDestinationClicked();
    }

    @OnClick(R.id.check_rate_corridor_continue_button)
    public void onContinueClicked() {
        // Continue does not navigate directly. This activity starts the calculator only from
        // continueWithCountries, which the presenter calls.
        presenter.restoreSelection();
    }

    @Override
    public void showSenderCountryPicker(List<Country> countries) {
        // Request code 1 marks the sender country picker; onActivityResult routes that result to
        // onSenderCountrySelected.
        List<CountryViewModel> viewModels = CountryViewModel.fromCountries(countries);
        Intent intent = SelectorListActivity.createIntent(this, getString(R.string.prompt_select_country), viewModels);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showSenderCountry(Country country) {
        // Text, activated state and the start icon come from setFieldTextWithIcon. The flag
        // resource is resolved from the country code.
        setFieldTextWithIcon(sendFromCountry, country.getName(), com.velleza.android.kotlin.common.country.Country.Companion.fromCountryCode(country.getCode()).getFlagResId());
        sendFromCountry.setCompoundDrawablesWithIntrinsicBounds(
                com.velleza.android.kotlin.common.country.Country.Companion.fromCountryCode(country.getCode()).getFlagResId(),
                0, 0, 0);
    }

    @Override
    public void showSenderCountryHint() {
        setFieldPlaceholder(sendFromCountry, R.string.label_choose_country);
    }

    @Override
    public void showUsStatePicker(List<State> states) {
        List<UsStateViewModel> viewModels = UsStateViewModel.fromUsStates(states);
        Intent intent = SelectorListActivity.createIntent(this, getString(R.string.prompt_select_state), viewModels);
        // Request code 2 marks the state picker; onActivityResult passes its result to
        // onSenderStateSelected.
        startActivityForResult(intent, 2);
    }

    @Override
    public void showUsStateSelector() {
        // The divider and the state field are shown and hidden together.
        stateDivider.setVisibility(View.VISIBLE);
        sendFromState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUsState(State state) {
        setFieldText(sendFromState, state.getName());
    }

    @Override
    public void hideUsStateSelector() {
        stateDivider.setVisibility(View.GONE);
        sendFromState.setVisibility(View.GONE);
    }

    @Override
    public void showUsStateHint() {
        setFieldPlaceholder(sendFromState, R.string.label_choose_state);
    }

    @Override
    public void showDestinationCountryPicker(List<Country> countries) {
        List<CountryViewModel> viewModels = CountryViewModel.fromCountries(countries);
        Intent intent = SelectorListActivity.createIntent(this, getString(R.string.prompt_select_country), viewModels);
        // Request code 3 marks the destination picker. It uses the same prompt and model type as
        // the sender picker, so the code is the only thing that tells the two results apart.
        startActivityForResult(intent, 3);
    }

    @Override
    public void enableDestinationSelector() {
        // The header and the destination field are shown and hidden together.
        sendToHeader.setVisibility(View.VISIBLE);
        sendToCountry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDestinationCountry(Country country) {
        setFieldTextWithIcon(sendToCountry, country.getName(), com.velleza.android.kotlin.common.country.Country.Companion.fromCountryCode(country.getCode()).getFlagResId());
    }

    @Override
    public void disableDestinationSelector() {
        sendToHeader.setVisibility(View.GONE);
        sendToCountry.setVisibility(View.GONE);
    }

    @Override
    public void showDestinationCountryHint() {
        setFieldPlaceholder(sendToCountry, R.string.label_choose_country);
    }

    @Override
    public void enableContinue() {
        continueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableContinue() {
        continueButton.setVisibility(View.GONE);
    }

    @Override
    public void continueWithCountries(CountryProfile sendCountry, CountryProfile receiveCountry) {
        startActivity(CheckRatesCalculatorActivity.createIntent(this, sendCountry, receiveCountry));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other non-OK result leaves the current selection untouched.
        // data is read only after this check, since it can be null on cancel.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Codes must match those used when each picker started: 1 is the sender country, 2 the US
        // state, 3 the destination. Other codes are ignored. All three read the selector_result
        // extra and cast it to the model type that picker was built from, so a state result under
        // a country code fails the cast.
        switch (requestCode) {
            case 1:
                CountryViewModel selectedCountry = (CountryViewModel) data.getSerializableExtra("selector_result");
                presenter.onSenderCountrySelected(selectedCountry.getCountry());
                break;
            case 2:
                UsStateViewModel selectedState = (UsStateViewModel) data.getSerializableExtra("selector_result");
                presenter.onSenderStateSelected(selectedState.getUsState());
                break;
            case 3:
                CountryViewModel selectedDestination = (CountryViewModel) data.getSerializableExtra("selector_result");
                presenter.onDestinationCountrySelected(selectedDestination.getCountry());
                break;
        }
    }

    /**
     * Plain text with no icon, still marked as activated because it holds a chosen value.
     */
    private static void setFieldText(TextView view, String text) {
        setFieldTextWithIcon(view, text, 0);
    }

    /**
     * activated true marks the field as holding a real choice, which setFieldPlaceholder reverses.
     * An iconResId of 0 clears the start drawable.
     */
    private static void setFieldTextWithIcon(TextView view, String text, int iconResId) {
        view.setText(text);
        view.setActivated(true);
        view.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

    /**
     * Placeholder form: hint text from a resource, not activated, and every compound drawable
     * cleared so a previous flag does not linger.
     */
    private static void setFieldPlaceholder(TextView view, int textId) {
        view.setText(textId);
        view.setActivated(false);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
