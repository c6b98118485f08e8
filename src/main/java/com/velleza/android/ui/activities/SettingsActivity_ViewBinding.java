/*
 * Binds SettingsActivity's views from the given root. It fills headerBarLayout and gives each of
 * the five rows a DebouncingOnClickListener that calls the matching click method. The row views
 * are kept in fields so unbind can detach their listeners before the base binding releases its
 * own. unbind may run only once.
 */
package com.velleza.android.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

public class SettingsActivity_ViewBinding extends MvpActivity_ViewBinding {
  /**
   * unbind sets this to null, and null marks the bindings as already released.
   */
  private SettingsActivity target;

  private View changePasswordView;

  private View changePinView;

  private View notificationSettingsView;

  private View legalView;

  private View aboutView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has another type. The text names the
    // member in that failure.
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onChangePasswordClicked'");
    changePasswordView = view;
    // A debouncing listener ignores a click that comes right after another, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pin, "method 'onChangePinClicked'");
    changePinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_settings, "method 'onNotificationSettingsClicked'");
    notificationSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal, "method 'onLegalClicked'");
    legalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onAboutClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws here. The target is copied to a local first so its fields can still
    // be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePinView.setOnClickListener(null);
    changePinView = null;
    notificationSettingsView.setOnClickListener(null);
    notificationSettingsView = null;
    legalView.setOnClickListener(null);
    legalView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
