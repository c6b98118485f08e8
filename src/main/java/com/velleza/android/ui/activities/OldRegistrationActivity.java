/*
 * initViews only sends the screen view; the presenter drives everything else through the
 * RegistrationView callbacks. The country and state pickers open the shared selector list for a
 * result. onActivityResult returns the chosen code to selectCountry or selectState. Register
 * gathers the form into a RegistrationViewModel for submit, and validation comes back through
 * clearErrors, showFieldError and endValidation.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velleza.android.R;
import com.velleza.android.airtime.State;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.AuthToken;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.presenters.RegistrationPresenter;
import com.velleza.android.ui.viewmodel.CountryViewModel;
import com.velleza.android.ui.viewmodel.RegistrationViewModel;
import com.velleza.android.ui.viewmodel.UsStateViewModel;

import java.util.List;

/**
 * The legacy registration form (the login screen opens it when the sender signup flag is off):
 * country and, for the US, state from the selector lists, then name, e-mail and password. The
 * registered user goes on to the PIN setup.
 */
public class OldRegistrationActivity extends MvpActivity implements RegistrationPresenter.RegistrationView {

    /**
     * Request codes that onActivityResult tells apart. Both pickers return their pick under the
     * selector_result extra.
     */
    private static final int REQUEST_COUNTRY = 1;
    private static final int REQUEST_STATE = 2;

    @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
    @BindView(R.id.country_selector) TextView countrySelector;
    @BindView(R.id.us_state_selector) TextView usStateSelector;
    @BindView(R.id.first_name) EditText firstNameView;
    @BindView(R.id.last_name) EditText lastNameView;
    @BindView(R.id.email) EditText emailView;
    @BindView(R.id.password) EditText passwordView;
    @BindView(R.id.terms_and_conditions_description) TextView termsDescription;
    @BindView(R.id.consent_checkbox) CheckBox consentCheckBox;
    @BindView(R.id.register_button) Button registerButton;
    /**
     * The four text input wrappers, cleared together by clearErrors.
     */
    @BindViews({R.id.first_name_til, R.id.last_name_til, R.id.email_til, R.id.password_til}) List<TextInputLayout> textInputLayouts;

    RegistrationPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, OldRegistrationActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_old_registration;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter.sendScreenView();
    }

    @OnClick(R.id.country_selector)
    void onCountrySelectorClicked() {
        presenter.restoreCountries();
    }

    @OnClick(R.id.us_state_selector)
    void onStateSelectorClicked() {
        presenter.reloadStates();
    }

    @OnTextChanged(R.id.phone_number)
    void onPhoneNumberChanged(CharSequence number) {
        // Each edit passes the whole current text, not just the change.
        presenter.onPhonePrefixChanged(number.toString());
    }

    @OnClick(R.id.register_button)
    void onRegisterClicked() {
        // Names and e-mail are trimmed, but the password is kept exactly as typed. The two nulls
        // fill fields this form does not collect. The consent box is read even when it is hidden.
        presenter.submit(new RegistrationViewModel(firstNameView.getText().toString().trim(),
                lastNameView.getText().toString().trim(), emailView.getText().toString().trim(),
                passwordView.getText().toString(), null, null, consentCheckBox.isChecked()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker comes back with a result other than RESULT_OK, so this returns before
        // any cast of data.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_COUNTRY) {
            // Only the code goes to the presenter, not the whole view model.
            presenter.selectCountry(((CountryViewModel) data.getSerializableExtra("selector_result")).getCountry().getCode());
        } else if (requestCode == REQUEST_STATE) {
            presenter.selectState(((UsStateViewModel) data.getSerializableExtra("selector_result")).getUsState().getCode());
        }
    }

    @Override
    public void showCountryPicker() {
        presenter.restoreCountries();
    }

    @Override
    public void showCountryDetails(String termsUrl, String privacyUrl, boolean isJapan) {
        // The two URLs are placed into the terms string as HTML links. LinkMovementMethod makes
        // them tappable inside the TextView.
        termsDescription.setText(Html.fromHtml(getString(R.string.label_registration_terms, termsUrl, privacyUrl)));
        termsDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // Only Japan asks for the explicit consent the validator then requires.
        consentCheckBox.setVisibility(isJapan ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCountries(List<Country> countries) {
        startActivityForResult(SelectorListActivity.createIntent(this, getString(R.string.prompt_select_country),
                CountryViewModel.fromCountries(countries)), REQUEST_COUNTRY);
    }

    @Override
    public void showCountry(Country country) {
        countrySelector.setError(null);
        // A null country clears the text instead of failing.
        countrySelector.setText(country == null ? "" : country.getName());
    }

    @Override
    public void showStates(List<State> states) {
        // Opening the state list also reveals the state row.
        usStateSelector.setVisibility(View.VISIBLE);
        startActivityForResult(SelectorListActivity.createIntent(this, getString(R.string.prompt_select_state),
                UsStateViewModel.fromUsStates(states)), REQUEST_STATE);
    }

    @Override
    public void showState(State state) {
        usStateSelector.setVisibility(View.VISIBLE);
        usStateSelector.setError(null);
        usStateSelector.setText(state == null ? "" : state.getName());
    }

    @Override
    public void hideStateSelector() {
        usStateSelector.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        presenter.getLoadingView().hideLoading();
    }

    // Reached through the presenter's setFormEnabled: the form can be submitted only while enabled.
    @Override
    public void setRegisterButtonEnabled(boolean enabled) {
        registerButton.setEnabled(enabled);
    }

    @Override
    public void endValidation() {
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void openPinSetup(AuthToken token, String password) {
        startActivity(SetPinActivity.createIntent(this, token));
        // finish removes the form from the back stack, so back from the PIN setup does not come
        // here.
        finish();
    }

    @Override
    public void clearErrors() {
        for (TextInputLayout textInputLayout : textInputLayouts) {
            textInputLayout.setError(null);
        }
        countrySelector.setError(null);
        usStateSelector.setError(null);
        // The country, state and terms rows are plain TextViews, so their errors are cleared apart
        // from the input layouts.
        termsDescription.setError(null);
    }

    @Override
    public void showFieldError(int viewId, int errorMessage) {
        // The id is looked up in the whole activity. Anything that is not a TextInputLayout is
        // cast to TextView, so the id must name one of the two; country_selector, for example,
        // takes the TextView branch.
        View view = findViewById(viewId);
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setError(getString(errorMessage));
        } else {
            ((TextView) view).setError(getString(errorMessage));
        }
    }
}
