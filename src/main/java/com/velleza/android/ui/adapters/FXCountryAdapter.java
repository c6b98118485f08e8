/*
 * Keeps a list of FX notification countries sorted by name and shows each as a row with a flag, a
 * dimmed look when disabled, and a mute or unmute control. Each add, and each remove that finds
 * its item, redraws the whole list and reports the new size to an optional CountChangeListener.
 * Rows are bound through FXCountryViewHolder, whose views ButterKnife fills from the row layout.
 */
package com.velleza.android.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.FXNotification;
import com.velleza.android.kotlin.common.country.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class FXCountryAdapter extends RecyclerView.Adapter<FXCountryAdapter.FXCountryViewHolder> {

    private CountChangeListener countListener;
    private List<FXNotification> countries = new ArrayList<>();

    @NonNull
    @Override
    public FXCountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCountryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull FXCountryViewHolder holder, int position) {
        bindCountryViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public FXCountryViewHolder createCountryViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View countryView = LayoutInflater.from(context).inflate(R.layout.fx_country_item, parent, false);
        return new FXCountryViewHolder(countryView);
    }

    public void bindCountryViewHolder(FXCountryViewHolder holder, int position) {
        FXNotification country = countries.get(position);
        holder.bind(country);
    }

    public void setCountListener(CountChangeListener listener) {
        countListener = listener;
    }

    /**
     * Empties the list without redrawing it or informing the count listener.
     */
    public void clear() {
        countries.clear();
    }

    public void addCountry(FXNotification country) {
        addCountry(countries.size(), country);
    }

    /**
     * Duplicates are found with contains, so by equals; a duplicate is not inserted, but the view
     * and listener are still notified. After insertion the list is re-sorted by country name with
     * a case-sensitive String compare, so position must lie in 0..size but does not decide the
     * final order. For example, adding "Spain" at 0 to [France, Italy] gives [Spain, France,
     * Italy], and the sort leaves [France, Italy, Spain].
     */
    public void addCountry(int position, FXNotification country) {
        if (!countries.contains(country)) {
            countries.add(position, country);

            Collections.sort(countries, (o1, o2) -> o1.getCountryName().compareTo(o2.getCountryName()));
        }
        notifyCountChanged();
    }

    public void removeCountry(FXNotification country) {
        if (countries.remove(country)) {
            notifyCountChanged();
        }
    }

    /**
     * A full refresh is used because sorting can move any row. The listener, if one is set,
     * receives the size after the change.
     */
    private void notifyCountChanged() {
        notifyDataSetChanged();
        if (countListener != null) {
            countListener.onCountChanged(countries.size());
        }
    }

    public FXNotification getCountry(final int position) {
        return countries.get(position);
    }

    static final class FXCountryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.country) TextView countryView;
        @BindView(R.id.fx_notification_switch) TextView fxNotificationSwitch;

        FXCountryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(FXNotification country) {
            // Disabled countries are drawn at half opacity.
            countryView.setAlpha(country.isEnabled() ? 1 : .5f);
            countryView.setText(country.getCountryName());
            int flag = Country.Companion.fromCountryCode(country.getCountryCode()).getFlagResId();
            countryView.setCompoundDrawablesWithIntrinsicBounds(flag, 0, 0, 0);

            updateSwitch(country.isEnabled());
        }

        /**
         * Enabled shows the mute label with a speaker-off icon above it; disabled shows unmute
         * with a speaker-on icon.
         */
        private void updateSwitch(final boolean enabled) {
            final int textRes = enabled
                    ? R.string.action_mute : R.string.action_unmute;

            final int drawRes = enabled
                    ? R.drawable.ic_speaker_off : R.drawable.ic_speaker_on;

            fxNotificationSwitch.setText(textRes);
            fxNotificationSwitch.setCompoundDrawablesWithIntrinsicBounds(0, drawRes, 0, 0);
        }
    }

    public interface CountChangeListener {

        void onCountChanged(final int listSize);

    }

}
