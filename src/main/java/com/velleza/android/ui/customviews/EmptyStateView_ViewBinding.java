/*
 * Fills the EmptyStateView's icon, message, title and button fields from required ids in the
 * source view, checking each type, and clears them on unbind.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class EmptyStateView_ViewBinding implements Unbinder {
  private EmptyStateView target;

  public EmptyStateView_ViewBinding(EmptyStateView target, View source) {
    // Kept only so that unbind can reach the fields.
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.empty_state_icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.empty_state_title, "field 'title'", TextView.class);
    target.startHereButton = Utils.findRequiredViewAsType(source, R.id.start_here_button, "field 'startHereButton'", Button.class);
  }

  @Override
  public void unbind() {
    EmptyStateView target = this.target;
    // The target reference is dropped before the fields are nulled, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.title = null;
    target.startHereButton = null;
  }
}
