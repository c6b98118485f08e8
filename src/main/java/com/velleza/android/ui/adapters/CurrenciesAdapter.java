/*
 * Shows currency codes as single-choice rows, each paired with the delivery methods available for
 * it, and reports a chosen code to a SelectionListener. One selectedPosition, starting at the
 * first row, decides which row's tick is set when rows are bound. Under each code, a row lists its
 * available methods only when the flag computed once in the constructor by
 * DeliveryMethod.checkAllDeliveryMethodListsMatch is false. Otherwise every description line is
 * hidden.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.airtime.CurrencyDeliveryMethods;
import com.velleza.android.kotlin.common.util.CollectionUtils;
import com.velleza.android.kotlin.common.util.MoneyFormatter;
import com.velleza.android.presenters.SerializablePair;

import java.util.List;

public class CurrenciesAdapter extends RecyclerView.Adapter<CurrenciesAdapter.ViewHolder> {

    private final List<SerializablePair<String, CurrencyDeliveryMethods>> currencies;
    private final SelectionListener listener;
    /**
     * Starts at 0, so the first currency is ticked unless setSelectedCode finds another code.
     */
    private int selectedPosition = 0;
    private boolean deliveryMethodsMatch;

    public CurrenciesAdapter(List<SerializablePair<String, CurrencyDeliveryMethods>> currencies,
                             String selectedCode,
                             SelectionListener listener) {
        this.currencies = currencies;
        this.listener = listener;
        setSelectedCode(selectedCode);
        // Maps each pair to its CurrencyDeliveryMethods, then to its available list, and checks
        // those lists together; the flag stays fixed for the adapter's life.
        deliveryMethodsMatch = DeliveryMethod.checkAllDeliveryMethodListsMatch(CollectionUtils.map(CollectionUtils.map(currencies, (p) -> p.second), CurrencyDeliveryMethods::getAvailable));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_radio_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(currencies.get(position), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    /**
     * A blank code selects row 0. A code that is not found gives NO_POSITION, which fails the
     * index check and keeps the previous selection without a refresh. For codes [USD, EUR], "eur"
     * selects row 1.
     */
    public void setSelectedCode(String code) {
        int index = 0;
        if (!MoneyFormatter.isBlank(code)) {
            index = indexOfCode(code);
        }
        if (index >= 0) {
            selectedPosition = index;
            // All rows are rebound because the previously selected row is not tracked here.
            notifyDataSetChanged();
        }
    }

    private int indexOfCode(String code) {
        for (int i = 0; i < currencies.size(); i++) {
            if (currencies.get(i).first.equalsIgnoreCase(code)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public interface SelectionListener {
        void onCurrencySelected(String currencyCode);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView currencyName;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.tick)
        View tick;

        SerializablePair<String, CurrencyDeliveryMethods> currency;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> onItemClicked(getAdapterPosition()));
        }

        public void bind(SerializablePair<String, CurrencyDeliveryMethods> currency, boolean isSelected) {
            String methodsText = buildDeliveryMethodsText(currency);
            this.currencyName.setText(currency.first);
            this.description.setText(methodsText);
            this.description.setVisibility(MoneyFormatter.isBlank(methodsText) ? View.GONE : View.VISIBLE);
            this.currency = currency;
            this.tick.setSelected(isSelected);
        }

        private void onItemClicked(int position) {
            // Rebinding the old row clears its tick before the new position is stored and rebound;
            // the listener then gets the code of the currency last bound to this holder.
            CurrenciesAdapter.this.notifyItemChanged(selectedPosition);
            CurrenciesAdapter.this.selectedPosition = position;
            CurrenciesAdapter.this.notifyItemChanged(selectedPosition);
            CurrenciesAdapter.this.listener.onCurrencySelected(this.currency.first);
        }

        private String buildDeliveryMethodsText(SerializablePair<String, CurrencyDeliveryMethods> currency) {
            // Returning null hides the description line in bind.
            if (deliveryMethodsMatch) {
                return null;
            }

            List<DeliveryMethod> methods = currency.second.getAvailable();

            // Otherwise the names are joined with ", ", so methods named Bank and Wallet become
            // "Bank, Wallet", and that text is passed to the label_delivery_method_list_end
            // string.
            if (methods.isEmpty() || methods.size() == 7) {

                // if all delivery methods are available, then don't add any text
                return null;
            } else {
                StringBuilder methodsText = new StringBuilder(methods.get(0).getName());
                for (int i = 1; i < methods.size(); i++) {
                    DeliveryMethod method = methods.get(i);
                    methodsText.append(", ");
                    methodsText.append(method.getName());
                }
                return itemView.getContext().getString(R.string.label_delivery_method_list_end, methodsText.toString());
            }
        }
    }
}
