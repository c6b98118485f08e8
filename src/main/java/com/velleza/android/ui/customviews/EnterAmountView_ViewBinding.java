/*
 * Connects an EnterAmountView to its child views. The constructor finds each child by id and
 * stores it in the view's fields. It also installs listeners on the amount field and the currency
 * code that call the view's handler methods. unbind reverses this by clearing the fields and
 * removing the listeners, and it may run only once. The source views are kept here because unbind
 * nulls the view's own fields before it detaches the listeners.
 */
package com.velleza.android.ui.customviews;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class EnterAmountView_ViewBinding implements Unbinder {
  private EnterAmountView target;

  /**
   * Kept so unbind can remove the three amount listeners after the target's amountView field has
   * been cleared.
   */
  private View amountSourceView;

  /**
   * The same watcher instance is held because removeTextChangedListener removes by instance.
   */
  private TextWatcher amountTextWatcher;

  private View countryCurrencySourceView;

  public EnterAmountView_ViewBinding(final EnterAmountView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the
    // description string names the field and methods in that error.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amount, "field 'amountView', method 'amountsEditorActionListener', method 'onAmountFocusChanged', and method 'onTextChanged'");
    target.amountView = Utils.castView(view, R.id.amount, "field 'amountView'", EditText.class);
    amountSourceView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The editor action's KeyEvent is dropped; the handler gets only the action id and the
        // TextView.
        return target.amountsEditorActionListener(actionId, textView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        // The focused View is cast to TextView to match the handler's parameter, and this fails if
        // the cast cannot be made.
        target.onAmountFocusChanged(Utils.castParam(focusedView, "onFocusChange", 0, "onAmountFocusChanged", 0, TextView.class), hasFocus);
      }
    });
    amountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged is forwarded; the other two callbacks are left empty.
        target.onTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(amountTextWatcher);
    view = Utils.findRequiredView(source, R.id.country_currency, "field 'countryCurrencyView' and method 'onCurrencyClick'");
    target.countryCurrencyView = Utils.castView(view, R.id.country_currency, "field 'countryCurrencyView'", TextView.class);
    countryCurrencySourceView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onCurrencyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCurrencyClick(clickedView);
      }
    });
    target.countryFlagView = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'countryFlagView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first, so a second unbind fails at the check
    // instead of clearing fields again.
    EnterAmountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.amountView = null;
    target.countryCurrencyView = null;
    target.countryFlagView = null;

    ((TextView) amountSourceView).setOnEditorActionListener(null);
    amountSourceView.setOnFocusChangeListener(null);
    ((TextView) amountSourceView).removeTextChangedListener(amountTextWatcher);
    amountTextWatcher = null;
    amountSourceView = null;
    countryCurrencySourceView.setOnClickListener(null);
    countryCurrencySourceView = null;
  }
}
