/*
 * Binds the share sheet's title and option views, and sends clicks from all seven option views to
 * onItemClick with the clicked view, whose id picks the share target. Four options (whatsapp,
 * messenger, facebook, copy to clipboard) also fill fields so the fragment can change their
 * visibility. sms, email and other are kept only here, so their listeners can be removed later. A
 * missing or wrongly typed view fails when the binding is built. unbind clears the fields and all
 * seven listeners, and only once.
 */
package com.velleza.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;

public class ShareBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ShareBottomSheetDialogFragment target;

  /**
   * Each of these view fields keeps its option view so unbind can detach the listener even when
   * the fragment has no field for it.
   */
  private View whatsappView;

  private View messengerView;

  private View facebookView;

  private View copyToClipboardView;

  private View smsView;

  private View emailView;

  private View otherView;

  @UiThread
  public ShareBottomSheetDialogFragment_ViewBinding(final ShareBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.whatsapp, "field 'whatsapp' and method 'onItemClick'");
    target.whatsapp = Utils.castView(view, R.id.whatsapp, "field 'whatsapp'", TextView.class);
    whatsappView = view;
    // p0 is the clicked view; passing it on lets onItemClick pick the option from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messenger, "field 'messenger' and method 'onItemClick'");
    target.messenger = Utils.castView(view, R.id.messenger, "field 'messenger'", TextView.class);
    messengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onItemClick'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", TextView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_to_clipboard, "field 'copyToClipboard' and method 'onItemClick'");
    target.copyToClipboard = Utils.castView(view, R.id.copy_to_clipboard, "field 'copyToClipboard'", TextView.class);
    copyToClipboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    // The fragment has no field for sms, so only a listener is attached.
    view = Utils.findRequiredView(source, R.id.sms, "method 'onItemClick'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'onItemClick'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onItemClick'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBottomSheetDialogFragment target = this.target;
    // A second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeat call reaches the check above.
    this.target = null;

    target.title = null;
    target.whatsapp = null;
    target.messenger = null;
    target.facebook = null;
    target.copyToClipboard = null;

    // Removing each listener drops the anonymous class, and with it the fragment, from that view.
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    messengerView.setOnClickListener(null);
    messengerView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    copyToClipboardView.setOnClickListener(null);
    copyToClipboardView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
