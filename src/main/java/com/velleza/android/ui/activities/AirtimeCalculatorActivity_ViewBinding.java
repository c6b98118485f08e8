/*
 * Looks up the airtime calculator screen's views in the source view, stores them into the target
 * activity's fields, and wires five of them to click handlers on the activity through debouncing
 * listeners. The superclass binding runs first, then this class adds its own views. unbind
 * reverses this work: it nulls the target's view fields, detaches each stored click listener, then
 * calls the superclass unbind. The five private View fields let unbind reach the clicked views
 * after the target reference has been cleared.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.LargePhoneNumberView;
import com.velleza.android.ui.customviews.TickSelectionView;
import com.velleza.android.ui.customviews.TotalsTableWidget;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class AirtimeCalculatorActivity_ViewBinding extends MvpActivity_ViewBinding {
  /**
   * Held only until unbind. A null value marks the bindings as already cleared, and unbind uses
   * that to reject a second call.
   */
  private AirtimeCalculatorActivity target;

  private View deliveryMethodSelectionView;

  private View topUpAmountSelectionView;

  private View recipientSelectionView;

  private View overlayView;

  private View completeButtonView;

  public AirtimeCalculatorActivity_ViewBinding(final AirtimeCalculatorActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener. The view is found once,
    // cast for the field, kept for unbind, and given the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'smoothProgressBar'", SmoothProgressBar.class);
    // findRequiredView throws an exception that uses this description text when the layout lacks
    // the id, so a missing view fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.delivery_method_selection, "field 'deliveryMethodSelection' and method 'onDeliveryMethodSelectionClicked'");
    target.deliveryMethodSelection = Utils.castView(view, R.id.delivery_method_selection, "field 'deliveryMethodSelection'", TickSelectionView.class);
    deliveryMethodSelectionView = view;
    // DebouncingOnClickListener ignores repeat clicks delivered in quick succession, so rapid taps
    // call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeliveryMethodSelectionClicked();
      }
    });
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number_view, "field 'phoneNumberView'", LargePhoneNumberView.class);
    view = Utils.findRequiredView(source, R.id.top_up_amount_selection, "field 'topUpAmountSelection' and method 'onTopUpAmountSelectionClicked'");
    target.topUpAmountSelection = Utils.castView(view, R.id.top_up_amount_selection, "field 'topUpAmountSelection'", TickSelectionView.class);
    topUpAmountSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopUpAmountSelectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recipient_selection, "field 'recipientSelection' and method 'onRecipientSelectionClicked'");
    target.recipientSelection = Utils.castView(view, R.id.recipient_selection, "field 'recipientSelection'", TickSelectionView.class);
    recipientSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecipientSelectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClicked'");
    // The overlay field is a plain View, so unlike the other clickable views it needs no cast.
    target.overlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
    target.totalsTablesView = Utils.findRequiredViewAsType(source, R.id.totals_tables_view, "field 'totalsTablesView'", TotalsTableWidget.class);
    view = Utils.findRequiredView(source, R.id.complete_button, "field 'completeButton' and method 'onCompleteClicked'");
    target.completeButton = Utils.castView(view, R.id.complete_button, "field 'completeButton'", Button.class);
    completeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AirtimeCalculatorActivity target = this.target;
    // A second unbind call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smoothProgressBar = null;
    target.deliveryMethodSelection = null;
    target.phoneNumberView = null;
    target.topUpAmountSelection = null;
    target.recipientSelection = null;
    target.overlay = null;
    target.totalsTablesView = null;
    target.completeButton = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from the
    // view.
    deliveryMethodSelectionView.setOnClickListener(null);
    deliveryMethodSelectionView = null;
    topUpAmountSelectionView.setOnClickListener(null);
    topUpAmountSelectionView = null;
    recipientSelectionView.setOnClickListener(null);
    recipientSelectionView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;

    // The superclass unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
