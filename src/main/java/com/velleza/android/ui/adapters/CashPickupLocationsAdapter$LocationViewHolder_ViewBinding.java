/*
 * Wires the six text views of a cash pickup location row into the view holder's fields, looking
 * each one up by id in the row view, and clears those fields again on unbind. The constructor does
 * every lookup at once, and the string passed with each lookup names the field in the error raised
 * when that view is absent.
 */
package com.velleza.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class CashPickupLocationsAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private CashPickupLocationsAdapter.LocationViewHolder target;

  public CashPickupLocationsAdapter$LocationViewHolder_ViewBinding(
      CashPickupLocationsAdapter.LocationViewHolder target, View source) {
    this.target = target;

    target.officeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'officeName'", TextView.class);
    target.correspondentName = Utils.findRequiredViewAsType(source, R.id.correspondent_name, "field 'correspondentName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'phoneNo'", TextView.class);
    target.countryCity = Utils.findRequiredViewAsType(source, R.id.country_city, "field 'countryCity'", TextView.class);
    target.openingHours = Utils.findRequiredViewAsType(source, R.id.opening_hours, "field 'openingHours'", TextView.class);
  }

  @Override
  public void unbind() {
    CashPickupLocationsAdapter.LocationViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeName = null;
    target.correspondentName = null;
    target.address = null;
    target.phoneNo = null;
    target.countryCity = null;
    target.openingHours = null;
  }
}
