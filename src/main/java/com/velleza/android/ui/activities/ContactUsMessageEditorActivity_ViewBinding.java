/*
 * Wires the message editor's views and three click handlers onto the activity when it is bound,
 * and undoes this in unbind. The constructor runs after the base binding and fills the activity's
 * fields from the layout. It keeps each clicked view in a field of its own so that unbind can
 * detach that view's listener later. The transfer view serves as both a field and a click target,
 * while the send button is only a click target.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the message editor's views and its send, transfer and e-mail clicks.
 */
public class ContactUsMessageEditorActivity_ViewBinding extends MvpActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value afterwards marks the bindings
   * as released.
   */
  private ContactUsMessageEditorActivity target;

  private View sendView;

  private View transactionClickView;

  private View emailSupportClickView;

  public ContactUsMessageEditorActivity_ViewBinding(final ContactUsMessageEditorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice, "field 'noticeView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", EditText.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", TextView.class);
    // A missing view makes the lookup throw with this description, so the layout must contain
    // every id bound here.
    view = Utils.findRequiredView(source, R.id.transaction, "field 'transactionView' and method 'onTransactionClick'");
    target.transactionView = Utils.castView(view, R.id.transaction, "field 'transactionView'", TextView.class);
    transactionClickView = view;
    // The debouncing listener lets one click through and drops rapid repeats before they reach
    // onTransactionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransactionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_support, "field 'emailSupportView' and method 'onEmailSupportClick'");
    target.emailSupportView = view;
    emailSupportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailSupportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsMessageEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noticeView = null;
    target.messageView = null;
    target.hintView = null;
    target.transactionView = null;
    target.emailSupportView = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    transactionClickView.setOnClickListener(null);
    transactionClickView = null;
    emailSupportClickView.setOnClickListener(null);
    emailSupportClickView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}
