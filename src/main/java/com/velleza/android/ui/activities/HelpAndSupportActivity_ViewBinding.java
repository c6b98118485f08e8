/*
 * Fills the help screen's toolbar and wires its four options to their click methods. Each option
 * is held in its own field so unbind can detach it.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

/**
 * Binds the help screen's toolbar and its four options.
 */
public class HelpAndSupportActivity_ViewBinding extends MvpActivity_ViewBinding {
  private HelpAndSupportActivity target;

  /**
   * None of the four option views is a field on the activity; these references serve only unbind.
   */
  private View faqView;

  private View contactUsView;

  private View callUsView;

  private View emailUsView;

  public HelpAndSupportActivity_ViewBinding(final HelpAndSupportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The toolbar is the only view field on the activity, and the only one unbind nulls there.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.faq, "method 'onFaqClick'");
    faqView = view;
    // Each option gets its own debouncing listener that forwards to the matching activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onContactClick'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_us, "method 'onCallUsClick'");
    callUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallUsClick();
      }
    });
    // The last lookup; an absent id here still fails the whole binding.
    view = Utils.findRequiredView(source, R.id.email_us, "method 'onEmailClick'");
    emailUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpAndSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Every listener is removed, since each one captured the activity.
    faqView.setOnClickListener(null);
    faqView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    callUsView.setOnClickListener(null);
    callUsView = null;
    emailUsView.setOnClickListener(null);
    emailUsView = null;

    // The base class releases its own views last.
    super.unbind();
  }
}
