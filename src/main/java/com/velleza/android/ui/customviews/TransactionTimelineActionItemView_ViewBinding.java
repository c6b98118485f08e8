/*
 * Binds the icon, title and body fields of a TransactionTimelineActionItemView to the views with
 * matching ids in source, and throws if one is missing or of the wrong type. unbind clears those
 * fields once; it throws on a repeated call because target is nulled on the first.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class TransactionTimelineActionItemView_ViewBinding implements Unbinder {
  private TransactionTimelineActionItemView target;

  public TransactionTimelineActionItemView_ViewBinding(TransactionTimelineActionItemView target,
      View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyView'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionTimelineActionItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.bodyView = null;
  }
}
