/*
 * Shows cash pickup locations in a RecyclerView, one inflated row per entry of displayedLocations,
 * filling six text fields per row and hiding any field whose value is blank. Each view holder
 * binds its views through ButterKnife, then bind routes every value through setTextOrHide. When
 * the adapter's highlight text is non-blank, setTextOrHide marks the first case-insensitive match
 * with a yellow background span. Country and city are merged into one line before display.
 */
package com.velleza.android.ui.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.airtime.CashPickupLocation;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.List;

public class CashPickupLocationsAdapter extends
        RecyclerView.Adapter<CashPickupLocationsAdapter.LocationViewHolder> {

    private final List<CashPickupLocation> locations;
    /**
     * Rows are read from this list, not from locations; both start as the same list reference.
     */
    private List<CashPickupLocation> displayedLocations;
    /**
     * Read by every holder at bind time; a blank value turns highlighting off.
     */
    String highlight;

    public CashPickupLocationsAdapter(List<CashPickupLocation> locations) {
        this.locations = locations;
        this.displayedLocations = locations;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cash_pickup_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.bind(displayedLocations.get(position));
    }

    @Override
    public int getItemCount() {
        return displayedLocations.size();
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.office_name)
        TextView officeName;
        @BindView(R.id.correspondent_name)
        TextView correspondentName;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.phone_no)
        TextView phoneNo;
        @BindView(R.id.country_city)
        TextView countryCity;
        @BindView(R.id.opening_hours)
        TextView openingHours;

        /**
         * One span per holder, reused for each field that the holder highlights.
         */
        private final BackgroundColorSpan highlightSpan = new BackgroundColorSpan(Color.YELLOW);


        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(CashPickupLocation location) {
            setTextOrHide(officeName, location.getOfficeName());
            setTextOrHide(correspondentName, location.getCorrespondentName());
            setTextOrHide(address, location.getAddress());
            setTextOrHide(phoneNo, location.getPhoneNo());
            setTextOrHide(openingHours, location.getHours());
            setTextOrHide(countryCity, formatCountryCity(location));
        }

        private String formatCountryCity(CashPickupLocation location) {
            String country = location.getCountry();
            String city = location.getCity();
            // A city that is blank or just a dash is dropped, so country Kenya with city "-" shows
            // "Kenya", while city Nairobi gives "Kenya, Nairobi".
            if (MoneyFormatter.isBlank(city) || city.equals("-")) {
                return country;
            } else {
                return String.format("%s, %s", country, city);
            }
        }

        /**
         * Blank text hides the view without touching its old text. Otherwise the view is set
         * visible again, which is needed because a recycled row may have been hidden for an
         * earlier location.
         */
        private void setTextOrHide(TextView textView, String text) {
            if (MoneyFormatter.isBlank(text)) {
                textView.setVisibility(View.GONE);
            } else {
                CharSequence value = !MoneyFormatter.isBlank(highlight) ?
                        highlightMatch(text) :
                        text;
                textView.setText(value);
                textView.setVisibility(View.VISIBLE);
            }
        }

        private Spannable highlightMatch(String text) {
            Spannable s = Spannable.Factory.getInstance().newSpannable(text);
            // Each position of the original text is compared ignoring case, so the indexes refer
            // to the original text.
            int start = -1;
            // The loop ends as soon as start is set, so only the first match is marked, and a
            // highlight longer than the text never enters the loop and leaves no span. For text
            // "Main Street" and highlight "street", i=5 matches and the span covers 5 to 11.
            for (int i = 0; start < 0 && i + highlight.length() <= text.length(); i++) {
                if (text.regionMatches(true, i, highlight, 0, highlight.length())) {
                    start = i;
                }
            }
            boolean highlightFound = start >= 0;
            if (highlightFound) {
                int end = start + highlight.length();
                s.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return s;
        }


    }
}
