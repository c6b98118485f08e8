/*
 * Feeds address search results into a list on top of HeaderFooterAdapter's basic-item hooks,
 * choosing one of two row layouts by whether each AddressSearchItem is a container. The Lombok
 * setters (setListener, setItems, setExpanded) only assign fields, so callers must refresh the
 * adapter after changing items. Each holder captures the listener when it is created and, on a
 * tap, reports the item it last bound.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velleza.android.R;
import com.velleza.android.address.AddressSearchItem;
import com.velleza.android.ui.customviews.AddressSearchAddressRow;
import com.velleza.android.ui.customviews.AddressSearchRow;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(prefix = "_")
public class AddressSearchAdapter extends HeaderFooterAdapter {

    public interface AddressClickListener {
        void onAddressClicked(AddressSearchItem address);
    }

    /**
     * Each holder receives this when it is created, so set it before rows are first built.
     * Replacing it later does not reach holders that already exist.
     */
    private AddressClickListener _listener;
    private List<AddressSearchItem> _items = new ArrayList<>();
    private boolean _expanded;

    /**
     * The click lambda reads _address at tap time, so a recycled holder reports the item from its
     * latest bind, not the one it was first built for.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {

        AddressSearchRow _row;
        AddressSearchItem _address;

        AddressViewHolder(AddressSearchRow itemView, final AddressClickListener listener) {
            super(itemView);
            _row = itemView;
            itemView.setOnClickListener(v -> listener.onAddressClicked(_address));
        }

        void bind(AddressSearchItem address) {
            _address = address;
            _row.bind(address);
        }

    }

    // view type 1 is a container row, 2 an address row
    @Override
    protected RecyclerView.ViewHolder createBasicViewHolder(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            // Type 1 comes from getBasicItemType only for container items.
            final AddressSearchRow row = (AddressSearchRow) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.address_search_container_row, parent, false);
            return new AddressViewHolder(row, _listener);

        } else if (2 == viewType) {
            final AddressSearchAddressRow row = (AddressSearchAddressRow) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.address_search_address_row, parent, false);
            // _expanded is read only here, when a row is created, so changing it affects only
            // address rows built afterwards.
            if (_expanded) {
                row.emphasizeLabel();
            }
            return new AddressViewHolder(row, _listener);
        }
        return null;
    }

    @Override
    protected void bindBasicViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AddressViewHolder)holder).bind(_items.get(position));
    }

    @Override
    public int getBasicItemCount() {
        return _items.size();
    }

    @Override
    protected int getBasicItemType(int baseIndex) {
        return _items.get(baseIndex).isContainer() ? 1 : 2;
    }

}
