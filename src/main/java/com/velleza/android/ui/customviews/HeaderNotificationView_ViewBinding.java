/*
 * Connects a HeaderNotificationView to its four child views by id and sends clicks on the close
 * icon to onCloseClick. unbind clears those fields and the click listener, and throws if the
 * bindings were already cleared.
 */
package com.velleza.android.ui.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class HeaderNotificationView_ViewBinding implements Unbinder {
  private HeaderNotificationView target;

  private View closeSourceView;

  public HeaderNotificationView_ViewBinding(final HeaderNotificationView target, View source) {
    this.target = target;

    View view;
    target.contextIcon = Utils.findRequiredViewAsType(source, R.id.ic_context, "field 'contextIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'closeIcon' and method 'onCloseClick'");
    target.closeIcon = Utils.castView(view, R.id.ic_close, "field 'closeIcon'", ImageView.class);
    // Kept because unbind nulls target.closeIcon before it removes the click listener.
    closeSourceView = view;
    // The debouncing listener drops a rapid repeat tap, so onCloseClick runs once for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    target.notificationTitleView = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitleView'", TextView.class);
    target.notificationMessageView = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessageView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderNotificationView target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contextIcon = null;
    target.closeIcon = null;
    target.notificationTitleView = null;
    target.notificationMessageView = null;

    closeSourceView.setOnClickListener(null);
    closeSourceView = null;
  }
}
