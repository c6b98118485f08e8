/*
 * Lists correspondents as single-choice rows and reports the chosen one to a SelectionListener.
 * The adapter keeps one selectedPosition, and every row compares its own position against it when
 * bound to set its tick. setSelectedId sets that position from an id and reports the match as not
 * user-initiated. A row click instead moves the position, rebinds the old and new rows, and
 * reports the holder's correspondent as user-initiated.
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
import com.velleza.android.airtime.Correspondent;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

import java.util.List;

public class CorrespondentsAdapter extends RecyclerView.Adapter<CorrespondentsAdapter.ViewHolder> {

    private final List<Correspondent> correspondents;
    private final SelectionListener listener;
    /**
     * NO_POSITION means nothing is selected, so no row shows a tick.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * listener must be assigned before setSelectedId runs, because a matching id calls the
     * listener from inside the constructor.
     */
    public CorrespondentsAdapter(List<Correspondent> correspondents, String selectedId, SelectionListener listener) {
        this.correspondents = correspondents;
        this.listener = listener;
        setSelectedId(selectedId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_radio_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(correspondents.get(position), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return correspondents.size();
    }

    public void setSelectedId(String id) {
        // A blank id, or one with no case-insensitive match, leaves the selection at NO_POSITION
        // and the listener is not called.
        int index = MoneyFormatter.isBlank(id) ? RecyclerView.NO_POSITION : indexOfId(id);
        this.selectedPosition = index;
        if (index >= 0) {
            listener.onCorrespondentSelected(correspondents.get(index), false);
        }
    }

    private int indexOfId(String id) {
        for (int i = 0; i < correspondents.size(); i++) {
            if (correspondents.get(i).getId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView correspondentName;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.tick)
        View tick;

        Correspondent correspondent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read at click time, so the position reflects the row's current
            // place in the adapter rather than where it was when the holder was created.
            itemView.setOnClickListener(view -> onItemClicked(getAdapterPosition()));
        }

        public void bind(Correspondent correspondent, boolean isSelected) {
            String description = buildDescription(correspondent);
            this.correspondentName.setText(correspondent.getName());
            this.description.setText(description);
            this.description.setVisibility(MoneyFormatter.isBlank(description) ? View.GONE : View.VISIBLE);
            this.correspondent = correspondent;
            this.tick.setSelected(isSelected);
        }

        private void onItemClicked(int position) {
            // Notifying the old position first makes its row rebind with the tick cleared, and the
            // second notify draws the tick on the new row.
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
            listener.onCorrespondentSelected(this.correspondent, true);
        }

        private String buildDescription(Correspondent correspondent) {
            String limitString = null;
            // Only a positive limit gets a label, formatted with the first entry of the
            // correspondent's currency codes; otherwise null is passed to join alongside the
            // description.
            if (correspondent.getLimit() > 0) {
                limitString = itemView.getContext().getString(R.string.label_limit_amount,
                        MoneyFormatter.formatWithOptionalCode(correspondent.getLimit(), correspondent.getCurrencyCode()[0]));
            }
            return MoneyFormatter.join(" - ", new CharSequence[]{limitString, correspondent.getDescription()});
        }
    }

    public interface SelectionListener {
        void onCorrespondentSelected(Correspondent correspondent, boolean userInitiated);
    }
}
