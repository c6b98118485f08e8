/*
 * Binds the toolbar and the date field into the activity. It gives the send and e-mail buttons
 * debouncing listeners that call onSendClick and onEmailSupportClick. unbind clears both fields
 * and both listeners, then the superclass bindings, and throws on a second call.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.ui.customviews.formviews.FieldViewDate;

/**
 * Binds the date editor's toolbar and date field, and its send and e-mail clicks.
 */
public class ContactUsDateEditorActivity_ViewBinding extends MvpActivity_ViewBinding {
  private ContactUsDateEditorActivity target;

  /**
   * The send and e-mail views are kept here only so that unbind can detach their listeners.
   */
  private View sendView;

  private View emailSupportView;

  public ContactUsDateEditorActivity_ViewBinding(final ContactUsDateEditorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateFieldView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateFieldView'", FieldViewDate.class);
    // Neither button is a field on the activity; each is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // The local variable is reused for the second button once the first has been stored in
    // sendView.
    view = Utils.findRequiredView(source, R.id.email_support, "method 'onEmailSupportClick'");
    emailSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailSupportClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsDateEditorActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dateFieldView = null;

    // The listeners hold target, so both are removed before the views are dropped.
    sendView.setOnClickListener(null);
    sendView = null;
    emailSupportView.setOnClickListener(null);
    emailSupportView = null;

    super.unbind();
  }
}
