/*
 * Wires a delivery method row's icon, name, description, tick, description container and info
 * button into the holder's fields by id. It also attaches a click listener to the button that
 * calls the holder's onButtonDescriptionClicked. unbind nulls every field and removes that
 * listener, so the button no longer holds a reference to the holder.
 */
package com.velleza.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class DeliveryMethodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryMethodListAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the listener from the same button it was set on.
   */
  private View clickTarget;

  public DeliveryMethodListAdapter$ViewHolder_ViewBinding(
      final DeliveryMethodListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.receive_method_description, "field 'description'", TextView.class);
    target.tick = Utils.findRequiredView(source, R.id.tick, "field 'tick'");
    target.receiveMethodDescriptionContainer = Utils.findRequiredView(source, R.id.receive_method_description_container, "field 'receiveMethodDescriptionContainer'");
    clickTarget = Utils.findRequiredView(source, R.id.receive_method_button, "field 'receiveMethodButton' and method 'onButtonDescriptionClicked'");
    target.receiveMethodButton = clickTarget;
    // ButterKnife's debouncing listener ignores further clicks that follow in quick succession, so
    // a rapid double tap requests the info once.
    DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onButtonDescriptionClicked();
      }
    };
    clickTarget.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    DeliveryMethodListAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.description = null;
    target.tick = null;
    target.receiveMethodDescriptionContainer = null;
    target.receiveMethodButton = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
