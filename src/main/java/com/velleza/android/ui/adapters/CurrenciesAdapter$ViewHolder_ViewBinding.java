/*
 * Binds the name, description and tick views of a currency row into the holder's fields by id, and
 * nulls them on unbind so the holder no longer refers to the row's views.
 */
package com.velleza.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class CurrenciesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrenciesAdapter.ViewHolder target;

  public CurrenciesAdapter$ViewHolder_ViewBinding(CurrenciesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.currencyName = Utils.findRequiredViewAsType(source, R.id.name, "field 'currencyName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tick = Utils.findRequiredView(source, R.id.tick, "field 'tick'");
  }

  @Override
  public void unbind() {
    CurrenciesAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyName = null;
    target.description = null;
    target.tick = null;
  }
}
