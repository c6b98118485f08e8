/*
 * initViews wires the list adapter, the swipe helper and the per-row switch listeners, then asks
 * the presenter for the screen view event and the saved settings. Each user change is applied to
 * the list first and then sent to the presenter with its row position. That position lets
 * showFxNotificationAt put a removed row back at its old index. Adding a country goes through the
 * presenter's showCountrySelector, this activity's showCountries, the selector screen, and
 * onActivityResult back to addCountry.
 */
package com.velleza.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.NotificationPreferences;
import com.velleza.android.di.AppComponent;
import com.velleza.android.kotlin.api.model.Country;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.common.navigation.BasePresenter;
import com.velleza.android.kotlin.common.ui.CollapsingHeaderBarLayout;
import com.velleza.android.presenters.NotificationSettingsPresenter;
import com.velleza.android.ui.adapters.FXCountryAdapter;
import com.velleza.android.ui.customviews.HeaderNotificationView;
import com.velleza.android.ui.viewmodel.CountryViewModel;

import java.util.List;

/**
 * Announcements and promotions switches and the exchange-rate alerts per destination country:
 * a country is added through the country picker, muted with its switch and deleted by swiping
 * its row. The controls are disabled while offline.
 */
public class NotificationSettingsActivity extends MvpActivity implements NotificationSettingsPresenter.NotificationSettingsView {

    /**
     * Request code for the country selector. onActivityResult ignores any other code.
     */
    private static final int REQUEST_COUNTRY = 1;

    @BindView(R.id.header_bar) CollapsingHeaderBarLayout headerBarLayout;
    @BindView(R.id.header_notification) HeaderNotificationView headerNotificationView;
    @BindView(R.id.loading) ProgressBar loadingView;
    @BindView(R.id.announcements_switch) SwitchCompat announcementsSwitch;
    @BindView(R.id.promotions_switch) SwitchCompat promotionsSwitch;
    @BindView(R.id.fx_countries) RecyclerView fxCountriesView;
    @BindView(R.id.fx_countries_empty) TextView emptyView;
    @BindView(R.id.add_fx_country) View addCountryView;

    NotificationSettingsPresenter presenter;

    /**
     * Holds the FX alert rows. The positions used by the swipe and switch handlers are indexes
     * into it.
     */
    private final FXCountryAdapter adapter = new FXCountryAdapter();

    /**
     * No drag directions (0) and swiping in either direction. onMove returns false, so rows are
     * never reordered.
     */
    final ItemTouchHelper.SimpleCallback swipeToDelete = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The row is read and removed before the presenter call, so the list updates at once.
            // The old position goes along, so a row swiped away at position 2 can be re-inserted
            // at 2.
            int position = viewHolder.getAdapterPosition();
            FXNotification notification = adapter.getCountry(position);
            adapter.removeCountry(notification);
            presenter.moveFxNotification(notification, position);
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettingsActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notification_settings;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        headerBarLayout.setText(getString(R.string.title_activity_notification_settings));
        headerBarLayout.setBackClickListener(view -> onBackPressed());
        fxCountriesView.setLayoutManager(new LinearLayoutManager(this));
        fxCountriesView.setAdapter(adapter);
        // Whenever the adapter reports a count, the empty text shows for 0 and hides otherwise.
        adapter.setCountListener(count -> emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE));
        new ItemTouchHelper(swipeToDelete).attachToRecyclerView(fxCountriesView);
        // The switch click is bound each time a row attaches, because rows are recycled. The
        // position is looked up at click time, so it matches the item the row shows now.
        fxCountriesView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                row.findViewById(R.id.fx_notification_switch).setOnClickListener(view -> {
                    int position = fxCountriesView.getChildAdapterPosition(row);
                    FXNotification notification = adapter.getCountry(position);
                    // The model is flipped and the row redrawn before the presenter call. The
                    // presenter gets the new value together with the row position.
                    notification.setEnabled(!notification.isEnabled());
                    adapter.notifyItemChanged(position);
                    presenter.setFxEnabled(notification, position, notification.isEnabled());
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
        // The loading bar stays up until showSettings or hideLoading runs.
        presenter.sendScreenView();
        presenter.loadSettings();
    }

    @Override
    protected void onDestroy() {
        presenter.clearConnectivityDisposables();
        super.onDestroy();
    }

    @OnClick(R.id.announcements_switch)
    void onAnnouncementsClicked() {
        // The click has already toggled the switch when this runs, so isChecked is the new value.
        presenter.setAnnouncementsEnabled(announcementsSwitch.isChecked());
    }

    @OnClick(R.id.promotions_switch)
    void onPromotionsClicked() {
        presenter.setPromotionsEnabled(promotionsSwitch.isChecked());
    }

    @OnClick(R.id.add_fx_country)
    void onAddCountryClicked() {
        presenter.showCountrySelector();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with a result other than RESULT_OK and is skipped here,
        // before data could be dereferenced.
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK) {
            CountryViewModel selected = (CountryViewModel) data.getSerializableExtra("selector_result");
            // The picked country is turned into an FXNotification by FXNotification.from and
            // handed to the presenter.
            presenter.addCountry(FXNotification.from(selected.getCountry()));
        }
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showCountries(List<Country> destinations) {
        // The presenter's destinations are wrapped as CountryViewModel rows. The pick comes back
        // in onActivityResult under REQUEST_COUNTRY.
        startActivityForResult(SelectorListActivity.createIntent(this, getString(R.string.prompt_select_country),
                CountryViewModel.fromCountries(destinations)), REQUEST_COUNTRY);
    }

    /**
     * Puts the announcements switch back; the presenter calls it when an announcements change is
     * not saved.
     */
    @Override
    public void setAnnouncementsChecked(boolean checked) {
        announcementsSwitch.setChecked(checked);
    }

    @Override
    public void showMessage(int header, int message) {
        headerNotificationView.showNotification(getString(header), getString(message));
    }

    @Override
    public void showSettings(NotificationPreferences settings) {
        // Replaces the whole list: clear, add each saved alert, then one notifyDataSetChanged for
        // the batch. The empty-text check runs last.
        hideLoading();
        announcementsSwitch.setChecked(settings.getAnnouncements());
        promotionsSwitch.setChecked(settings.getPromotions());
        adapter.clear();
        for (FXNotification notification : settings.getFxNotifications()) {
            adapter.addCountry(notification);
        }
        adapter.notifyDataSetChanged();
        showNoCountries();
    }

    @Override
    public void showFxNotification(FXNotification fxNotification) {
        adapter.addCountry(fxNotification);
    }

    @Override
    public void showFxNotificationAt(FXNotification notification, int position) {
        // Inserts at the given index, unlike showFxNotification, which uses the adapter's plain
        // addCountry.
        adapter.addCountry(position, notification);
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setPromotionsChecked(boolean enabled) {
        promotionsSwitch.setChecked(enabled);
    }

    @Override
    public void removeFxNotification(FXNotification fxNotification) {
        adapter.removeCountry(fxNotification);
    }

    @Override
    public void showNoCountries() {
        // Reads the adapter count directly, so the result does not depend on any count callback
        // having run.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSwitchesEnabled(boolean isEnabled) {
        // Only the two switches change here; the add-country row is left as it is.
        announcementsSwitch.setEnabled(isEnabled);
        promotionsSwitch.setEnabled(isEnabled);
    }

    /**
     * Follows the connection: every control is off while offline.
     */
    @Override
    public void setToggleEnabled(boolean isEnabled) {
        setSwitchesEnabled(isEnabled);
        addCountryView.setEnabled(isEnabled);
    }
}
