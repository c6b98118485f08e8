/*
 * Binds confirmationMessage and gives the done button a debouncing listener that calls
 * onDoneClick. unbind clears the field and the listener, then the superclass bindings, and throws
 * if it runs a second time.
 */
package com.velleza.android.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the confirmation text and the Done click.
 */
public class ContactUsConfirmationActivity_ViewBinding extends MvpActivity_ViewBinding {
  private ContactUsConfirmationActivity target;

  /**
   * The done button is not a field on the activity, so its view is kept here only so that unbind
   * can detach the listener.
   */
  private View doneButtonView;

  public ContactUsConfirmationActivity_ViewBinding(final ContactUsConfirmationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.confirmationMessage = Utils.findRequiredViewAsType(source, R.id.confirmation_message, "field 'confirmationMessage'", TextView.class);
    // The button is needed only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClick'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsConfirmationActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmationMessage = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    super.unbind();
  }
}
