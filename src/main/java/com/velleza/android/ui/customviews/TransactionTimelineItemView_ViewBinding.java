/*
 * Binds the title, subtitle and date fields of a TransactionTimelineItemView to views found by id
 * in source, and throws if one is missing or of the wrong type. unbind nulls them once and throws
 * if called again.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class TransactionTimelineItemView_ViewBinding implements Unbinder {
  private TransactionTimelineItemView target;

  public TransactionTimelineItemView_ViewBinding(TransactionTimelineItemView target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionTimelineItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subtitleView = null;
    target.dateView = null;
  }
}
