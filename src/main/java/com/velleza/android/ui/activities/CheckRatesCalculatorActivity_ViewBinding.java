/*
 * Connects CheckRatesCalculatorActivity's fields to views inside a source view and routes overlay
 * and continue button clicks to onOverlayClicked and onContinueButtonClicked. unbind undoes all of
 * it. The overlay and the continue button are both fields and click targets. Each is found once,
 * assigned to the activity, and also kept here for later listener removal.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.MoneyTransferWidget;
import com.velleza.android.ui.customviews.TotalsTableWidget;

public class CheckRatesCalculatorActivity_ViewBinding extends MvpActivity_ViewBinding {
  private CheckRatesCalculatorActivity target;

  private View overlayView;

  private View continueButtonView;

  public CheckRatesCalculatorActivity_ViewBinding(final CheckRatesCalculatorActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.moneyTransferView = Utils.findRequiredViewAsType(source, R.id.money_transfer_view, "field 'moneyTransferView'", MoneyTransferWidget.class);
    // overlay is a plain View field, so no cast is needed; the same instance becomes the field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClicked'");
    target.overlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOverlayClicked();
      }
    });
    target.totalsTablesView = Utils.findRequiredViewAsType(source, R.id.totals_tables_view, "field 'totalsTablesView'", TotalsTableWidget.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinueButtonClicked'");
    // castView checks that the view already found is a Button, so the field and the listener share
    // one lookup.
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckRatesCalculatorActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.moneyTransferView = null;
    target.overlay = null;
    target.totalsTablesView = null;
    target.continueButton = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    overlayView.setOnClickListener(null);
    overlayView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;

    super.unbind();
  }
}
