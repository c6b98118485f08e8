/*
 * Binds ProfileFragment's header, scroll view, two dividers, id label and seven entry rows by id.
 * It wires each row's click to its handler through a DebouncingOnClickListener. Each clickable
 * view is also kept in a private field so unbind can remove its listener. unbind nulls every
 * fragment field and listener reference, and a second call throws.
 */
package com.velleza.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;

/**
 * Binds the account screen's rows and wires a debounced click on each entry.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * These private references matter because unbind nulls the fragment's own fields before it
   * detaches the listeners.
   */
  private View logOutView;

  private View myDetailsView;

  private View myRecipientsView;

  private View referAFriendView;

  private View aboutView;

  private View settingsView;

  private View helpAndSupportView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: it is found, cast to the field's type, stored here, then
    // given its listener.
    View view;
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // findRequiredView throws when the id is absent and castView when the view is not a TextView.
    // The quoted text names the field and the handler in that message.
    view = Utils.findRequiredView(source, R.id.log_out, "field 'logout' and method 'onLogoutClick'");
    target.logout = Utils.castView(view, R.id.log_out, "field 'logout'", TextView.class);
    logOutView = view;
    // The anonymous listener holds the final target, so it keeps calling into the fragment until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_details, "field 'myDetails' and method 'onMyDetailsClick'");
    target.myDetails = Utils.castView(view, R.id.my_details, "field 'myDetails'", TextView.class);
    myDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_recipients, "field 'myRecipients' and method 'onMyRecipientsClick'");
    target.myRecipients = Utils.castView(view, R.id.my_recipients, "field 'myRecipients'", TextView.class);
    myRecipientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyRecipientsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refer_a_friend, "field 'referAFriend' and method 'onReferralClick'");
    target.referAFriend = Utils.castView(view, R.id.refer_a_friend, "field 'referAFriend'", TextView.class);
    referAFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onAboutClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onSettingsClick'");
    target.settings = Utils.castView(view, R.id.settings, "field 'settings'", TextView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    // The dividers and the id label have no click handler, so they are only looked up and not kept
    // here.
    target.myDetailsBottomDivider = Utils.findRequiredView(source, R.id.my_details_bottom_divider, "field 'myDetailsBottomDivider'");
    target.referAFriendBottomDivider = Utils.findRequiredView(source, R.id.refer_a_friend_bottom_divider, "field 'referAFriendBottomDivider'");
    target.vellezaIdTextView = Utils.findRequiredViewAsType(source, R.id.velleza_id_value, "field 'vellezaIdTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_and_support, "field 'helpAndSupport' and method 'onHelpAndSupportClick'");
    target.helpAndSupport = Utils.castView(view, R.id.help_and_support, "field 'helpAndSupport'", TextView.class);
    helpAndSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpAndSupportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.headerBarLayout = null;
    target.nestedScrollView = null;
    target.logout = null;
    target.myDetails = null;
    target.myRecipients = null;
    target.referAFriend = null;
    target.about = null;
    target.settings = null;
    target.myDetailsBottomDivider = null;
    target.referAFriendBottomDivider = null;
    target.vellezaIdTextView = null;
    target.helpAndSupport = null;

    // Removing each listener releases the listener's hold on the fragment, which the row views may
    // outlive.
    logOutView.setOnClickListener(null);
    logOutView = null;
    myDetailsView.setOnClickListener(null);
    myDetailsView = null;
    myRecipientsView.setOnClickListener(null);
    myRecipientsView = null;
    referAFriendView.setOnClickListener(null);
    referAFriendView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    helpAndSupportView.setOnClickListener(null);
    helpAndSupportView = null;
  }
}
