/*
 * Fills the questions screen's three view fields from the layout and wires the support e-mail row
 * to onEmailSupportClick. unbind clears the fields, detaches the listener and then lets the base
 * binding release its own views.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the questions screen's toolbar, list, e-mail line and its e-mail click.
 */
public class ContactUsQuestionsActivity_ViewBinding extends MvpActivity_ViewBinding {
  private ContactUsQuestionsActivity target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for this view.
   */
  private View emailSupportView;

  public ContactUsQuestionsActivity_ViewBinding(final ContactUsQuestionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.questionsContainer = Utils.findRequiredViewAsType(source, R.id.questions_container, "field 'questionsContainer'", ViewGroup.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", TextView.class);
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
    ContactUsQuestionsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.questionsContainer = null;
    target.emailView = null;

    emailSupportView.setOnClickListener(null);
    emailSupportView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
