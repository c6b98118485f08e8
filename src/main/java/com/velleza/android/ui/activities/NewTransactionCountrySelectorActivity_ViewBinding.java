/*
 * On construction, binds the activity's toolbar and recycler view fields from the inflated layout,
 * failing if either id is missing or has the wrong type. unbind nulls both fields and only then
 * lets the base class clear its own bindings.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.CollapsingToolbar;

public class NewTransactionCountrySelectorActivity_ViewBinding extends MvpActivity_ViewBinding {
  private NewTransactionCountrySelectorActivity target;

  public NewTransactionCountrySelectorActivity_ViewBinding(NewTransactionCountrySelectorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'toolbar'", CollapsingToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewTransactionCountrySelectorActivity target = this.target;
    // A second unbind throws here instead of passing silently over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    super.unbind();
  }
}
