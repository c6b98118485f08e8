/*
 * Binds CheckRatesCorridorActivity's toolbar, state divider, send-to header and four clickable
 * views. Clicks on the two send-from fields, the receive country field and the continue button go
 * to their handler methods. Each clickable view is found once, cast for the activity's typed
 * field, and also kept here so unbind can remove its listener after the activity's fields are
 * nulled. A missing view or wrong type stops the constructor with an exception that names the
 * field and the method. The parent binding is set up first and released last.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class CheckRatesCorridorActivity_ViewBinding extends MvpActivity_ViewBinding {
  private CheckRatesCorridorActivity target;

  private View sendFromCountryView;

  private View sendFromStateView;

  private View sendToCountryView;

  private View continueButtonView;

  public CheckRatesCorridorActivity_ViewBinding(final CheckRatesCorridorActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // failure points at either use.
    view = Utils.findRequiredView(source, R.id.send_from_country, "field 'sendFromCountry' and method 'onSendFromCountryClicked'");
    target.sendFromCountry = Utils.castView(view, R.id.send_from_country, "field 'sendFromCountry'", TextView.class);
    sendFromCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendFromCountryClicked();
      }
    });
    // The divider and the header are plain View fields with no listener, so they need neither a
    // cast nor a reference kept here.
    target.stateDivider = Utils.findRequiredView(source, R.id.state_divider, "field 'stateDivider'");
    view = Utils.findRequiredView(source, R.id.send_from_state, "field 'sendFromState' and method 'onSendFromStateClicked'");
    target.sendFromState = Utils.castView(view, R.id.send_from_state, "field 'sendFromState'", TextView.class);
    sendFromStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendFromStateClicked();
      }
    });
    target.sendToHeader = Utils.findRequiredView(source, R.id.send_to_header, "field 'sendToHeader'");
    // The layout id receive_country feeds the field named sendToCountry and the handler
    // onSendToCountryClicked.
    view = Utils.findRequiredView(source, R.id.receive_country, "field 'sendToCountry' and method 'onSendToCountryClicked'");
    target.sendToCountry = Utils.castView(view, R.id.receive_country, "field 'sendToCountry'", TextView.class);
    sendToCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendToCountryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_rate_corridor_continue_button, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.check_rate_corridor_continue_button, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckRatesCorridorActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sendFromCountry = null;
    target.stateDivider = null;
    target.sendFromState = null;
    target.sendToHeader = null;
    target.sendToCountry = null;
    target.continueButton = null;

    // Each kept view loses its listener so the anonymous classes, which capture target, no longer
    // hold the activity.
    sendFromCountryView.setOnClickListener(null);
    sendFromCountryView = null;
    sendFromStateView.setOnClickListener(null);
    sendFromStateView = null;
    sendToCountryView.setOnClickListener(null);
    sendToCountryView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    super.unbind();
  }
}
