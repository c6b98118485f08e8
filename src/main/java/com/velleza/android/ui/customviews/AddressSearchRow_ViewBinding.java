/*
 * Fills the AddressSearchRow view fields by looking up each required id in the given source view,
 * and clears them again on unbind.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class AddressSearchRow_ViewBinding implements Unbinder {
  private AddressSearchRow target;

  public AddressSearchRow_ViewBinding(AddressSearchRow target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.subtext = Utils.findRequiredViewAsType(source, R.id.subtext, "field 'subtext'", TextView.class);
    target.chevron = Utils.findRequiredView(source, R.id.chevron, "field 'chevron'");
  }

  @Override
  public void unbind() {
    AddressSearchRow target = this.target;
    // A second unbind fails here, because the first call drops the target reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.subtext = null;
    target.chevron = null;
  }
}
