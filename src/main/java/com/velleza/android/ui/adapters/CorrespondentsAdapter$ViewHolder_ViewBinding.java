/*
 * Connects the name and description text views and the tick view of a correspondent row to the
 * holder's fields by id, and nulls them again on unbind. The tick is looked up as a plain View
 * without a type check.
 */
package com.velleza.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class CorrespondentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorrespondentsAdapter.ViewHolder target;

  public CorrespondentsAdapter$ViewHolder_ViewBinding(CorrespondentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.correspondentName = Utils.findRequiredViewAsType(source, R.id.name, "field 'correspondentName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tick = Utils.findRequiredView(source, R.id.tick, "field 'tick'");
  }

  @Override
  public void unbind() {
    CorrespondentsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correspondentName = null;
    target.description = null;
    target.tick = null;
  }
}
