/*
 * Connects a TotalsTableWidget to the views in its layout. The constructor looks up each required
 * view by id, stores it in the widget's fields, and attaches click listeners that call the
 * widget's handler methods. The class also keeps its own reference to every view that got a
 * listener, because unbind needs those references to detach the listeners. unbind must come after
 * construction and may run only once. It clears the widget's view fields and listeners so the
 * views no longer reach the widget through the anonymous listener classes.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class TotalsTableWidget_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind call is detected.
   */
  private TotalsTableWidget target;

  /**
   * This field and the other View fields are held only so unbind can remove the click listeners.
   * The widget has no field of its own for the three group views.
   */
  private View okGotitButtonView;

  private View collapsedTotalsView;

  private View promoCodeLabelView;

  private View promoCodeView;

  private View receiveAmountFxRateGroup;

  private View sendFeeDiscountGroup;

  private View totalPriceGroup;

  public TotalsTableWidget_ViewBinding(final TotalsTableWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // what needed the view so the error points to it. The same view is then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ok_got_it_button, "field 'okGotitButton' and method 'onOkGotItButtonClick'");
    target.okGotitButton = Utils.castView(view, R.id.ok_got_it_button, "field 'okGotitButton'", Button.class);
    okGotitButtonView = view;
    // DebouncingOnClickListener drops any click that arrives before the previous click's posted
    // re-enable has run. A fast double tap therefore calls the handler once. The flag is shared by
    // all such listeners, so a click on another debounced view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkGotItButtonClick();
      }
    });
    target.totalsTablesContainer = Utils.findRequiredViewAsType(source, R.id.totals_tables_container, "field 'totalsTablesContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.collapsed_totals, "field 'collapsedTotalsContainer' and method 'onCollapsedTotalsTableClick'");
    target.collapsedTotalsContainer = Utils.castView(view, R.id.collapsed_totals, "field 'collapsedTotalsContainer'", ViewGroup.class);
    collapsedTotalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollapsedTotalsTableClick();
      }
    });
    target.collapsedTotal = Utils.findRequiredViewAsType(source, R.id.collapsed_total, "field 'collapsedTotal'", TextView.class);
    target.expandedTotalsContainer = Utils.findRequiredViewAsType(source, R.id.expanded_totals, "field 'expandedTotalsContainer'", ViewGroup.class);
    target.promoCodeRow = Utils.findRequiredViewAsType(source, R.id.promo_code_group, "field 'promoCodeRow'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.promo_code_label, "field 'promoCodeLabel' and method 'onAddPromoCodeClick'");
    target.promoCodeLabel = Utils.castView(view, R.id.promo_code_label, "field 'promoCodeLabel'", TextView.class);
    promoCodeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, the two promo-code handlers receive the tapped view.
        target.onAddPromoCodeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promo_code, "field 'promoCode' and method 'onRemovePromoCodeTextClick'");
    target.promoCode = Utils.castView(view, R.id.promo_code, "field 'promoCode'", TextView.class);
    promoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemovePromoCodeTextClick(v);
      }
    });
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.receiveAmount = Utils.findRequiredViewAsType(source, R.id.receive_amount, "field 'receiveAmount'", TextView.class);
    target.fxRate = Utils.findRequiredViewAsType(source, R.id.fx_rate, "field 'fxRate'", TextView.class);
    target.sendAmount = Utils.findRequiredViewAsType(source, R.id.send_amount, "field 'sendAmount'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.discountLabel = Utils.findRequiredViewAsType(source, R.id.discount_label, "field 'discountLabel'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.totalsTableMessage = Utils.findRequiredView(source, R.id.totals_table_message, "field 'totalsTableMessage'");
    target.totalsTableMessageText = Utils.findRequiredViewAsType(source, R.id.totals_table_message_text, "field 'totalsTableMessageText'", TextView.class);
    // These three row groups are bound only for clicks, and each calls the same
    // onExpandedTotalsTableClick, so tapping any of them has the same effect.
    view = Utils.findRequiredView(source, R.id.receive_amount_fx_rate_group, "method 'onExpandedTotalsTableClick'");
    receiveAmountFxRateGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpandedTotalsTableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_fee_discount_group, "method 'onExpandedTotalsTableClick'");
    sendFeeDiscountGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpandedTotalsTableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.total_price_group, "method 'onExpandedTotalsTableClick'");
    totalPriceGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpandedTotalsTableClick();
      }
    });
  }

  @Override
  public void unbind() {
    TotalsTableWidget target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the widget's view fields so the widget stops holding views after unbind. Any widget
    // code that reads them afterwards sees null.
    target.okGotitButton = null;
    target.totalsTablesContainer = null;
    target.collapsedTotalsContainer = null;
    target.collapsedTotal = null;
    target.expandedTotalsContainer = null;
    target.promoCodeRow = null;
    target.promoCodeLabel = null;
    target.promoCode = null;
    target.divider1 = null;
    target.receiveAmount = null;
    target.fxRate = null;
    target.sendAmount = null;
    target.fee = null;
    target.discountLabel = null;
    target.discount = null;
    target.total = null;
    target.totalsTableMessage = null;
    target.totalsTableMessageText = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the widget reachable. The local reference is then nulled as well.
    okGotitButtonView.setOnClickListener(null);
    okGotitButtonView = null;
    collapsedTotalsView.setOnClickListener(null);
    collapsedTotalsView = null;
    promoCodeLabelView.setOnClickListener(null);
    promoCodeLabelView = null;
    promoCodeView.setOnClickListener(null);
    promoCodeView = null;
    receiveAmountFxRateGroup.setOnClickListener(null);
    receiveAmountFxRateGroup = null;
    sendFeeDiscountGroup.setOnClickListener(null);
    sendFeeDiscountGroup = null;
    totalPriceGroup.setOnClickListener(null);
    totalPriceGroup = null;
  }
}
