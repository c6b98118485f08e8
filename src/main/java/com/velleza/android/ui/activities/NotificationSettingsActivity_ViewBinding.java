/*
 * Looks up every view the settings activity uses and stores each one in the activity's fields.
 * Attaches click listeners to the two switches and the add-country row, and each listener calls
 * the matching handler on the activity. The clicked views are also kept here so unbind can detach
 * their listeners after nulling the fields.
 */
package com.velleza.android.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleza.android.R;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.ui.customviews.HeaderNotificationView;

public class NotificationSettingsActivity_ViewBinding extends MvpActivity_ViewBinding {
  private NotificationSettingsActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View announcementsSwitchView;

  private View promotionsSwitchView;

  private View addFxCountryView;

  public NotificationSettingsActivity_ViewBinding(final NotificationSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerBarLayout = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBarLayout'", CollapsingHeaderBarLayout.class);
    target.headerNotificationView = Utils.findRequiredViewAsType(source, R.id.header_notification, "field 'headerNotificationView'", HeaderNotificationView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
    // This switch is looked up again below for its click handler, so the same view is held twice.
    target.announcementsSwitch = Utils.findRequiredViewAsType(source, R.id.announcements_switch, "field 'announcementsSwitch'", SwitchCompat.class);
    target.promotionsSwitch = Utils.findRequiredViewAsType(source, R.id.promotions_switch, "field 'promotionsSwitch'", SwitchCompat.class);
    target.fxCountriesView = Utils.findRequiredViewAsType(source, R.id.fx_countries, "field 'fxCountriesView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fx_countries_empty, "field 'emptyView'", TextView.class);
    target.addCountryView = Utils.findRequiredView(source, R.id.add_fx_country, "field 'addCountryView'");
    view = Utils.findRequiredView(source, R.id.announcements_switch, "method 'onAnnouncementsClicked'");
    announcementsSwitchView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on a later
    // main-thread turn, so a quick double tap reaches onAnnouncementsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnouncementsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.promotions_switch, "method 'onPromotionsClicked'");
    promotionsSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_fx_country, "method 'onAddCountryClicked'");
    addFxCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCountryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // A second unbind throws instead of reaching the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarLayout = null;
    target.headerNotificationView = null;
    target.loadingView = null;
    target.announcementsSwitch = null;
    target.promotionsSwitch = null;
    target.fxCountriesView = null;
    target.emptyView = null;
    target.addCountryView = null;

    // Each anonymous listener captured the target activity, so removing it leaves the views
    // without a reference to the activity.
    announcementsSwitchView.setOnClickListener(null);
    announcementsSwitchView = null;
    promotionsSwitchView.setOnClickListener(null);
    promotionsSwitchView = null;
    addFxCountryView.setOnClickListener(null);
    addFxCountryView = null;

    super.unbind();
  }
}
