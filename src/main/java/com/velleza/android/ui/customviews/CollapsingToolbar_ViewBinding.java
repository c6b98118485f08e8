/*
 * Fills the CollapsingToolbar's layout, expanded title and toolbar fields from required ids in the
 * source view, checking each type, and nulls them on unbind.
 */
package com.velleza.android.ui.customviews;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class CollapsingToolbar_ViewBinding implements Unbinder {
  private CollapsingToolbar target;

  public CollapsingToolbar_ViewBinding(CollapsingToolbar target, View source) {
    // The target is kept only so that unbind can clear its fields.
    this.target = target;

    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.expanded_title, "field 'expandedTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CollapsingToolbar target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsingToolbarLayout = null;
    target.expandedTextView = null;
    target.toolbar = null;
  }
}
