/*
 * Shows a country's delivery methods as one RecyclerView list. The available methods come first as
 * selectable rows. When any methods are unavailable, a header naming the country follows, then the
 * unavailable methods with their icon, name and tick disabled. getItemViewType maps each position
 * to one of these three parts by comparing it with the size of the available list, and
 * onBindViewHolder turns the position into an index into the right list. A selected row shows its
 * tick and its description, and a cash pickup row with correspondent info also shows a button that
 * passes infoList to the listener.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velleza.android.R;
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.kotlin.api.model.DeliveryMethod;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.List;

public class DeliveryMethodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_AVAILABLE_DELIVERY_METHOD_LIST = 1;
    private static final int ITEM_TYPE_UNAVAILABLE_DELIVERY_METHOD_LIST_HEADER = 2;
    private static final int ITEM_TYPE_UNAVAILABLE_DELIVERY_METHOD_LIST = 3;

    private final List<DeliveryMethod> unavailableMethods;
    private final List<DeliveryMethod> deliveryMethods;
    private final DeliveryMethodListener listener;
    private final String countryName;
    private final List<Correspondent> infoList;
    /**
     * An index into deliveryMethods, never into the whole list; NO_POSITION means nothing is
     * selected.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public DeliveryMethodListAdapter(String countryName, List<DeliveryMethod> deliveryMethods,
                                     List<DeliveryMethod> unavailableMethods, String selectedCode,
                                     DeliveryMethodListener listener, List<Correspondent> infoList) {
        this.countryName = countryName;
        this.deliveryMethods = deliveryMethods;
        this.unavailableMethods = unavailableMethods;
        this.listener = listener;
        this.infoList = infoList;
        // listener is set above because a matching code calls it from within the constructor.
        setSelectedCode(selectedCode);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {

            case ITEM_TYPE_UNAVAILABLE_DELIVERY_METHOD_LIST_HEADER:
                // The header layout's root must be a TextView for this cast. Its text is set once
                // here because onBindViewHolder never binds header holders.
                TextView headerView = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_unavailable_delivery_method_list_header, parent, false);
                headerView.setText(parent.getContext().getString(R.string.label_the_following_delivery_methods_are_not_available, countryName));
                // A plain anonymous holder, so the instanceof check in onBindViewHolder skips it
                // and the header gets no click handling.
                return new RecyclerView.ViewHolder(headerView) {};

            // Unavailable rows share the layout with available ones but have their own view type,
            // so RecyclerView never hands a holder disabled by setReceiveEnabled(false) to an
            // available row.
            case ITEM_TYPE_UNAVAILABLE_DELIVERY_METHOD_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_receive_method, parent, false);
                return new ViewHolder(view);

            case ITEM_TYPE_AVAILABLE_DELIVERY_METHOD_LIST:
            default:

                // both available and unavailable delivery methods share the same view
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_receive_method, parent, false);
                return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            if (ITEM_TYPE_AVAILABLE_DELIVERY_METHOD_LIST == getItemViewType(position)) {
                ((ViewHolder)holder).bind(deliveryMethods.get(position), position == selectedPosition);
            }
            if (ITEM_TYPE_UNAVAILABLE_DELIVERY_METHOD_LIST == getItemViewType(position)) {
                // Subtracts the available rows and the header: with 3 available and 2 unavailable
                // methods, position 5 maps to index 5 - 1 - 3 = 1.
                int unavailableListIndex =  position - 1 - deliveryMethods.size();
                ((ViewHolder)holder).bind(unavailableMethods.get(unavailableListIndex), false);
                ((ViewHolder)holder).setReceiveEnabled(false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 available methods, positions 0 to 2 are available rows, 3 is the header and 4
        // onward are unavailable rows.
        if (position < deliveryMethods.size()) {
            return ITEM_TYPE_AVAILABLE_DELIVERY_METHOD_LIST;
        } else if (position == deliveryMethods.size()) {
            return ITEM_TYPE_UNAVAILABLE_DELIVERY_METHOD_LIST_HEADER;
        } else if (position > deliveryMethods.size()) {
            return ITEM_TYPE_UNAVAILABLE_DELIVERY_METHOD_LIST;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The header is counted only when some method is unavailable, so an empty unavailable list
        // gives no header row.
        if (unavailableMethods.isEmpty()) {
            return deliveryMethods.size();
        }

        // available delivery methods + header + unavailable delivery methods
        return deliveryMethods.size() + unavailableMethods.size() + 1;
    }

    public void setSelectedCode(String code) {
        // Only available methods are searched; a blank or unmatched code leaves NO_POSITION and
        // skips the listener.
        int index = MoneyFormatter.isBlank(code) ? RecyclerView.NO_POSITION: indexOfCode(code);
        this.selectedPosition = index;
        if (index >= 0) {
            // The listener receives the index within deliveryMethods, the same value a row click
            // reports.
            listener.onMethodSelected(index);
        }
    }

    private int indexOfCode(String code) {
        for (int i = 0; i < deliveryMethods.size(); i++) {
            if (deliveryMethods.get(i).getCode().equalsIgnoreCase(code)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public interface DeliveryMethodListener {
        void onMethodSelected(int position);
        void onInfoRequested(List<Correspondent> infoList);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.receive_method_description)
        TextView description;

        @BindView(R.id.tick)
        View tick;

        @BindView(R.id.receive_method_description_container)
        View receiveMethodDescriptionContainer;

        @BindView(R.id.receive_method_button)
        View receiveMethodButton;

        @OnClick(R.id.receive_method_button)
        void onButtonDescriptionClicked() {
            // Hands over the adapter's full infoList, which is the same for every row.
            listener.onInfoRequested(DeliveryMethodListAdapter.this.infoList);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> onItemClicked(getAdapterPosition()));
        }

        public void bind(DeliveryMethod method, boolean isSelected) {
            name.setText(method.getName());

            // A blank description is not rebound, but the container then stays hidden, so text
            // left over from a previous method is never seen.
            boolean hasDescription = !MoneyFormatter.isBlank(method.getDescription());

            if (hasDescription) {
                bindDescription(method);
            }
            setIcon(method.getCode(), isSelected);
            tick.setSelected(isSelected);

            // Only the selected row expands its description, so selecting another row collapses
            // the old one when notifyItemChanged rebinds it.
            if (isSelected && hasDescription) {
                receiveMethodDescriptionContainer.setVisibility(View.VISIBLE);
            } else {
                receiveMethodDescriptionContainer.setVisibility(View.GONE);
            }

        }

        public void setReceiveEnabled(boolean enabled) {
            icon.setEnabled(enabled);
            name.setEnabled(enabled);
            tick.setEnabled(enabled);
        }

        private void bindDescription(DeliveryMethod method) {
            description.setText(method.getDescription());
            boolean isCashPickupMethod = method.getCode().equals("CSH");
            // The info button appears only on the CSH method, and only when infoList is non-null
            // and non-empty.
            boolean hasInfoToDisplay = infoList != null && infoList.size() > 0;
            receiveMethodButton.setVisibility(isCashPickupMethod && hasInfoToDisplay ? View.VISIBLE : View.GONE);

        }

        private void onItemClicked(int position) {
            // Taps on unavailable rows, whose positions lie past the available list, are ignored,
            // so those rows cannot be selected.
            if (position >= deliveryMethods.size()) return;
            // The old row is notified first so it rebinds without its tick and description; then
            // the new position is stored and rebound.
            DeliveryMethodListAdapter.this.notifyItemChanged(selectedPosition);
            DeliveryMethodListAdapter.this.selectedPosition = position;
            DeliveryMethodListAdapter.this.notifyItemChanged(selectedPosition);
            DeliveryMethodListAdapter.this.listener.onMethodSelected(position);
        }

        /**
         * Maps each of the seven known codes to its drawable. For any other code the image is left
         * as it was, and only the selected state is updated.
         */
        private void setIcon(String deliveryMethodCode, boolean selected) {
            int newID;
            switch (deliveryMethodCode) {
                case "BNK":
                    newID = R.drawable.sel_ic_bank_deposit;
                    break;
                case "DTD":
                    newID = R.drawable.sel_ic_cash_delivery;
                    break;
                case "CSH":
                    newID = R.drawable.sel_ic_cash_pickup;
                    break;
                case "ATP":
                    newID = R.drawable.sel_ic_airtime;
                    break;
                case "MOB":
                    newID = R.drawable.sel_ic_mobile_money;
                    break;
                case "CRD":
                    newID = R.drawable.sel_ic_card_top_up;
                    break;
                case "WAL":
                    newID = R.drawable.sel_ic_wallet;
                    break;
                default:
                    newID = -1;
            }
            if (newID != -1) {
                icon.setImageResource(newID);
            }
            icon.setSelected(selected);
        }
    }
}
