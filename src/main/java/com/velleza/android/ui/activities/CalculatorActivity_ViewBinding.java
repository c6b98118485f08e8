/*
 * Wires CalculatorActivity's view fields to the root view and routes clicks on the
 * delivery-method, correspondent and recipient rows, the confirm button and the overlay to the
 * activity's handlers. Each lookup must succeed with the expected type. For each clickable view,
 * the raw view is found once, cast into the typed field and also kept in a private field here.
 * unbind reverses this: it nulls the target's fields, uses the private references to detach the
 * listeners, and finishes with the parent binding's unbind.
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
import com.velleza.android.ui.customviews.TickSelectionView;
import com.velleza.android.ui.customviews.TotalsTableWidget;

public class CalculatorActivity_ViewBinding extends MvpActivity_ViewBinding {
  /**
   * Cleared by unbind, so a second call finds null and throws.
   */
  private CalculatorActivity target;

  /**
   * Private copies of the clickable views, kept so that unbind can remove their listeners after
   * the target's fields are already null.
   */
  private View correspondentSelectionView;

  private View deliveryMethodSelectionView;

  private View confirmButtonView;

  private View recipientSelectionView;

  private View overlayView;

  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moneyTransferView = Utils.findRequiredViewAsType(source, R.id.money_transfer_view, "field 'moneyTransferView'", MoneyTransferWidget.class);
    // One lookup serves both the field and the click handler, so a wrong view type fails in
    // castView before any listener is attached.
    view = Utils.findRequiredView(source, R.id.delivery_method_selection, "field 'deliveryMethodSelection' and method 'onDeliveryMethodSelectionClicked'");
    target.deliveryMethodSelection = Utils.castView(view, R.id.delivery_method_selection, "field 'deliveryMethodSelection'", TickSelectionView.class);
    deliveryMethodSelectionView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeliveryMethodSelectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.correspondent_selection, "field 'correspondentSelection' and method 'onCorrespondentSelectionClicked'");
    target.correspondentSelection = Utils.castView(view, R.id.correspondent_selection, "field 'correspondentSelection'", TickSelectionView.class);
    correspondentSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCorrespondentSelectionClicked();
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
    target.totalsTableView = Utils.findRequiredViewAsType(source, R.id.totals_tables_view, "field 'totalsTableView'", TotalsTableWidget.class);
    view = Utils.findRequiredView(source, R.id.confirm_and_pay_button, "field 'confirmButton' and method 'onConfirmAndPayButtonClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_and_pay_button, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    // Debounced like the rows, which keeps a double tap from submitting twice through
    // presenter.submitTransfer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmAndPayButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClicked'");
    // The overlay field is a plain View, so no cast is needed.
    target.overlay = view;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
    // The dock has no click handler, so it is looked up without a type check and is not kept here.
    target.scrollViewDock = Utils.findRequiredView(source, R.id.scroll_view_dock, "field 'scrollViewDock'");
  }

  @Override
  public void unbind() {
    CalculatorActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.moneyTransferView = null;
    target.deliveryMethodSelection = null;
    target.correspondentSelection = null;
    target.recipientSelection = null;
    target.totalsTableView = null;
    target.confirmButton = null;
    target.overlay = null;
    target.scrollViewDock = null;

    // Listeners are removed through the private references because the target's fields were nulled
    // just above.
    deliveryMethodSelectionView.setOnClickListener(null);
    deliveryMethodSelectionView = null;
    correspondentSelectionView.setOnClickListener(null);
    correspondentSelectionView = null;
    recipientSelectionView.setOnClickListener(null);
    recipientSelectionView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;

    super.unbind();
  }
}
