/*
 * The constructor lets MvpActivity_ViewBinding bind its part first, then looks up the toolbar,
 * header text and details list in the source view. Unbind nulls these three fields before handing
 * over to the parent.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the transfer details screen's toolbar, header and list, and clears them in unbind.
 */
public class TransactionDetailsActivity_ViewBinding extends MvpActivity_ViewBinding {
  private TransactionDetailsActivity target;

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.transfer_header, "field 'header'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.transfer_details, "field 'details'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.header = null;
    target.details = null;

    super.unbind();
  }
}
