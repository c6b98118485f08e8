/*
 * Fills the transfers screen's toolbar and list fields from the layout and nulls them again in
 * unbind; there are no listeners to detach.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the transfers screen's toolbar and list; the rows set their own clicks.
 */
public class ContactUsTransactionsActivity_ViewBinding extends MvpActivity_ViewBinding {
  private ContactUsTransactionsActivity target;

  public ContactUsTransactionsActivity_ViewBinding(ContactUsTransactionsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.transactionsList = Utils.findRequiredViewAsType(source, R.id.transactions_list, "field 'transactionsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactUsTransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step fails.
    this.target = null;

    target.toolbar = null;
    target.transactionsList = null;

    // The base class releases its own views after these.
    super.unbind();
  }
}
