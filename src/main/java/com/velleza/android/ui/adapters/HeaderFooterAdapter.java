/*
 * Wraps a subclass's rows with an optional header view at position 0 and an optional footer view
 * at the last position, and hides both from the subclass. Subclasses supply the count, types,
 * creation and binding in their own positions, and this class adds or removes the offsets. The
 * header and footer get reserved view types (Integer.MIN_VALUE and -Integer.MAX_VALUE), while
 * every subclass type is shifted up by 2, so the two ranges never collide.
 */
package com.velleza.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter {

    /**
     * Wrapped in anonymous holders that onCreateViewHolder hands back as they are, so each is one
     * shared instance.
     */
    private RecyclerView.ViewHolder headerView;
    private RecyclerView.ViewHolder footerView;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Integer.MIN_VALUE && headerView != null) {
            return headerView;
        }

        if (viewType == -Integer.MAX_VALUE && footerView != null) {
            return footerView;
        }

        // Subtracting 2 undoes the shift applied in getItemViewType, so the subclass gets its own
        // type back.
        return createBasicViewHolder(parent, viewType - 2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows need no binding.
        if (position == 0 && holder.getItemViewType() == Integer.MIN_VALUE) return;
        if (position == getItemCount() - 1 && holder.getItemViewType() == -Integer.MAX_VALUE) return;
        // With a header present, adapter position 1 is subclass position 0.
        if (holder != null) bindBasicViewHolder(holder, (position - (headerView == null ? 0 : 1)));
    }

    @Override
    public final int getItemCount() {
        int count = getBasicItemCount();
        if (headerView != null) count++;
        if (footerView != null) count++;
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0 && headerView != null) return Integer.MIN_VALUE;
        // Example: with a header, a footer and 3 subclass rows, the count is 5, position 4 is the
        // footer, and positions 1 to 3 map to subclass positions 0 to 2.
        if (position == getItemCount() - 1 && footerView != null) return -Integer.MAX_VALUE;
        if (headerView != null) position--;

        // Types at or above Integer.MAX_VALUE - 2 would overflow when shifted by 2, so they are
        // rejected.
        if (getBasicItemType(position) >= Integer.MAX_VALUE - 2) {
            throw new IllegalStateException("HeaderFooterAdapter offsets your BasicItemType by 2.");
        }

        return getBasicItemType(position) + 2;
    }

    public void setHeaderView(View view) {
        if (view == null) {
            headerView = null;
        } else {
            // Passing null removes the header. The adapter is not notified here, so the change
            // shows after the next data refresh.
            headerView = new RecyclerView.ViewHolder(view) {};
        }
    }

    public void setFooterView(View view) {
        footerView = new RecyclerView.ViewHolder(view) {};
    }



    /**
     * By default all subclass rows share type 0, which becomes 2 after the shift.
     */
    protected int getBasicItemType(int position) {
        return 0;
    }

    // ------------- Basic items

    protected abstract RecyclerView.ViewHolder createBasicViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindBasicViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getBasicItemCount();
}
