/*
 * Shows the call-us screen. initViews fills a container with one row per entry in
 * AppConstants.COUNTRIES, wires the collapsing header to the scroll view and sets screen tracking
 * on an empty presenter. Tapping a row records the tap and opens the dialer prefilled with that
 * country's number, or reports an error when no app can handle the dial intent.
 */
package com.velleza.android.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velleza.android.R;
import com.velleza.android.airtime.CountryCode;
import com.velleza.android.app.AppConstants;
import com.velleza.android.di.AppComponent;
import com.velleza.android.errors.CallUsNoDialerAppException;
import com.velleza.android.kotlin.common.analytics.AnalyticsTracker;
import com.velleza.android.kotlin.common.analytics.ScreenCategory;
import com.velleza.android.kotlin.common.country.Country;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.platform.ScreenTracker;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.EmptyPresenter;

public class CallUsActivity extends MvpActivity {

  @BindView(R.id.contact_numbers_container) ViewGroup contactList;
  @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
  @BindView(R.id.nested_scrollview) NestedScrollView nestedScrollView;
  ScreenTracker analytics;
  AnalyticsTracker navigator;
  EmptyPresenter presenter;

  @Override
  protected BasePresenter getPresenter() {
    return getEmptyPresenter();
  }

  protected EmptyPresenter getEmptyPresenter() {
    return presenter;
  }

  @Override
  protected void inject(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    populateContactList();
    headerBarLayout.setScrollView(nestedScrollView);
    headerBarLayout.setText(getString(R.string.title_activity_callus));
    headerBarLayout.setBackClickListener((view) -> onBackPressed());
    presenter.setScreenTrackingParams(ScreenCategory.PROFILE, "/profile/help-support/call-us");
  }

  private void populateContactList() {
    for (CountryCode countryCode : AppConstants.COUNTRIES) {
      // Rows are inflated without a parent, so they take default layout params when they are added
      // to the container.
      View view = View.inflate(this, R.layout.item_call_us_number, null);

      TextView country = view.findViewById(R.id.country);
      country.setText(countryCode.getCountryNameResId());
      // The flag comes from the Country model built from the same code and is drawn to the left of
      // the country name.
      Country countryModel = Country.Companion.fromCountryCode(countryCode.getCountryCode());
      country.setCompoundDrawablesWithIntrinsicBounds(countryModel.getFlagResId(), 0, 0, 0);

      TextView phone = view.findViewById(R.id.phone);
      phone.setText(countryCode.getPhoneNumber());

      // Each row's lambda captures its own countryCode, so a tap dials the number of the row that
      // was clicked.
      view.setOnClickListener((item) -> dialNumber(countryCode));
      contactList.addView(view);
    }
  }

  public void dialNumber(CountryCode countryCode) {
    // The tap is tracked before dialling, even when no dialer is found.
    navigator.trackHelpClickToCall(countryCode.getCountryCode());

    String phoneNumber = countryCode.getPhoneNumber();
    Intent intent = new Intent(Intent.ACTION_DIAL);
    intent.setData(Uri.parse(String.format("tel:%s", phoneNumber)));
    // ACTION_DIAL only opens the dialer with the number filled in. A null from resolveActivity
    // means no installed app can take the intent, and that case is reported through the inherited
    // error handler instead of letting startActivity throw.
    if (intent.resolveActivity(getPackageManager()) != null) {
      startActivity(intent);
    } else {
      errorHandler.handleError(new CallUsNoDialerAppException());
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_call_us;
  }

}
