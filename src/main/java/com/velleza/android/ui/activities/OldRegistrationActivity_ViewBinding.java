/*
 * Binds the registration form's fields from the layout and attaches handlers: debounced clicks on
 * the country selector, the state selector and the register button, and a text watcher on the
 * phone number field. The phone field has no field of its own in the activity. A view that carries
 * both a field and a handler is found once and cast, and each handler view is also kept here so
 * unbind can detach it. unbind nulls every activity field and removes each listener and the
 * watcher, then lets the base class clear its own bindings.
 */
package com.velleza.android.ui.activities;

import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class OldRegistrationActivity_ViewBinding extends MvpActivity_ViewBinding {
  private OldRegistrationActivity target;

  private View countrySelectorView;

  private View usStateSelectorView;

  /**
   * The phone field and its watcher are kept as a pair, because removing a TextWatcher needs the
   * same instance that was added.
   */
  private View phoneNumberView;

  private TextWatcher phoneNumberViewTextWatcher;

  private View registerButtonView;

  public OldRegistrationActivity_ViewBinding(final OldRegistrationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // One lookup serves both the field and the click handler. castView checks the type, and the
    // description names both uses in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.country_selector, "field 'countrySelector' and method 'onCountrySelectorClicked'");
    target.countrySelector = Utils.castView(view, R.id.country_selector, "field 'countrySelector'", TextView.class);
    countrySelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountrySelectorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.us_state_selector, "field 'usStateSelector' and method 'onStateSelectorClicked'");
    target.usStateSelector = Utils.castView(view, R.id.us_state_selector, "field 'usStateSelector'", TextView.class);
    usStateSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStateSelectorClicked();
      }
    });
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
    target.termsDescription = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_description, "field 'termsDescription'", TextView.class);
    target.consentCheckBox = Utils.findRequiredViewAsType(source, R.id.consent_checkbox, "field 'consentCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.phone_number, "method 'onPhoneNumberChanged'");
    phoneNumberView = view;
    phoneNumberViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, passing the full current text. The before and after
        // callbacks do nothing.
        target.onPhoneNumberChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onRegisterClicked'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterClicked();
      }
    });
    // The list order matches the @BindViews order: first name, last name, e-mail, password.
    target.textInputLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.first_name_til, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.last_name_til, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.email_til, "field 'textInputLayouts'", TextInputLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.password_til, "field 'textInputLayouts'", TextInputLayout.class));
  }

  @Override
  public void unbind() {
    OldRegistrationActivity target = this.target;
    // A second unbind throws instead of reaching the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.countrySelector = null;
    target.usStateSelector = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.emailView = null;
    target.passwordView = null;
    target.termsDescription = null;
    target.consentCheckBox = null;
    target.registerButton = null;
    target.textInputLayouts = null;

    // Each click listener captured the activity, so clearing it leaves the views without a
    // reference to the activity.
    countrySelectorView.setOnClickListener(null);
    countrySelectorView = null;
    usStateSelectorView.setOnClickListener(null);
    usStateSelectorView = null;
    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberViewTextWatcher);
    phoneNumberViewTextWatcher = null;
    phoneNumberView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    super.unbind();
  }
}
