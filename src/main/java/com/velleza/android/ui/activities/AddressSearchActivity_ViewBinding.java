/*
 * Binds AddressSearchActivity's toolbar, progress bar and list fields to views found by id under a
 * root view, and clears them again on unbind. The super calls run the parent's binding first and
 * its unbind last.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.velleza.android.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class AddressSearchActivity_ViewBinding extends MvpActivity_ViewBinding {
  private AddressSearchActivity target;

  public AddressSearchActivity_ViewBinding(AddressSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // If an id is missing or the view has another type, this throws with the quoted field name in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'smoothProgressBar'", SmoothProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressSearchActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so a repeated call is
    // always caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smoothProgressBar = null;
    target.recyclerView = null;

    super.unbind();
  }
}
