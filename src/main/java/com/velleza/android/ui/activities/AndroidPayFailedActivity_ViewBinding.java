/*
 * Binds the failure screen's title view into the activity and routes taps on the button to
 * onTryDifferentPaymentOptionButtonClick through a debouncing listener. unbind is allowed once: it
 * clears the title, removes the listener, and then calls the superclass unbind.
 */
package com.velleza.android.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class AndroidPayFailedActivity_ViewBinding extends MvpActivity_ViewBinding {
  private AndroidPayFailedActivity target;

  private View buttonView;

  public AndroidPayFailedActivity_ViewBinding(final AndroidPayFailedActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'title'", TextView.class);
    // Only the listener needs this view, so it is kept in buttonView rather than in a field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.button, "method 'onTryDifferentPaymentOptionButtonClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryDifferentPaymentOptionButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AndroidPayFailedActivity target = this.target;
    // A second unbind call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    super.unbind();
  }
}
