/*
 * Binds MessageSnackbar's banner and text views, failing if either id is missing, and sends
 * debounced taps on the banner to animateClose. unbind nulls both fields, removes the click
 * listener and throws if called a second time.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class MessageSnackbar_ViewBinding implements Unbinder {
  private MessageSnackbar target;

  private View messageView;

  public MessageSnackbar_ViewBinding(final MessageSnackbar target, View source) {
    this.target = target;

    View view;
    // One view serves as both the banner field and the tap target, so a single lookup covers both.
    view = Utils.findRequiredView(source, R.id.message_view, "field 'messageView' and method 'animateClose'");
    target.messageView = view;
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.animateClose();
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSnackbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.messageText = null;

    messageView.setOnClickListener(null);
    messageView = null;
  }
}
