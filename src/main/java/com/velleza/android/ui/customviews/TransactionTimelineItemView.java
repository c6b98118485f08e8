/*
 * A ConstraintLayout that draws one entry of a transaction timeline: a title, an optional subtitle
 * and date, and a connector graphic chosen by where the entry sits relative to the current step.
 * Each constructor inflates a merge layout into the view and binds the text views at once. bind
 * then sets text, colours and visibility, and inflates one more merge layout for the graphic, with
 * colours from colorFor. Because bind appends a graphic and only ever hides the subtitle and date,
 * each instance is filled once.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.kotlin.api.model.MessageType;
import com.velleza.android.kotlin.api.model.TransactionHistoryItem;
import com.velleza.android.kotlin.common.util.MoneyFormatter;

public class TransactionTimelineItemView extends ConstraintLayout {

    /**
     * Encodes the entry's place in the timeline and whether it is before, at or after the current
     * step. Each value selects a different graphics merge layout in inflateGraphics.
     */
    public enum GraphicsPosition {
        FIRST_ACTIVE,
        FIRST_PAST,
        MIDDLE_UPCOMING,
        MIDDLE_ACTIVE,
        MIDDLE_PAST,
        LAST_UPCOMING,
        LAST_ACTIVE;
    }

    @BindView(R.id.title) TextView titleView;

    @BindView(R.id.subtitle) TextView subtitleView;

    @BindView(R.id.date) TextView dateView;

    public TransactionTimelineItemView(Context context) {
        super(context);

        init();
    }

    public TransactionTimelineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public TransactionTimelineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public static TransactionTimelineItemView inflateFrom(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return (TransactionTimelineItemView) layoutInflater.inflate(
                R.layout.transaction_timeline_item_layout,
                parent,
                false
        );
    }

    /**
     * Runs in every constructor, so the child views exist and are bound before inflateFrom
     * returns. In the layout editor nothing is inflated and the fields stay null.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }

        inflate(getContext(), R.layout.transaction_timeline_item_merge, this);
        ButterKnife.bind(this);
    }

    public void bind(
            MessageType messageType,
            boolean isActive,
            GraphicsPosition position,
            TransactionHistoryItem item
    ) {
        titleView.setText(item.getLabel());
        Context context = getContext();
        int color = ContextCompat.getColor(context, colorFor(messageType));
        // Only the active entry or an inactive ERROR entry changes the title colour; other entries
        // keep the layout's colour. For ERROR both branches give dark_grey_blue_60, so an active
        // ERROR entry differs only in font and tag.
        if (isActive) {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.sailec_medium);
            titleView.setTypeface(typeface);
            titleView.setTextColor(color);
            // findViewWithTag can match this tag string to locate the active entry.
            setTag("current-timeline-item");
        } else if (messageType.equals(MessageType.ERROR)) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue_60));
        }

        String subtitle = item.getSubtitle();
        // A blank subtitle or date hides its view with GONE so it takes no space, and nothing sets
        // it back to visible.
        if (MoneyFormatter.isBlank(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(subtitle);
        }

        String dateLabel = item.getDateLabel();
        if (MoneyFormatter.isBlank(dateLabel)) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setText(dateLabel);
        }

        inflateGraphics(position, messageType);
    }

    /**
     * Maps a message type to a colour resource id, not a resolved colour, so callers resolve it
     * through ContextCompat. Types without a case fall back to primary_1. messageType must not be
     * null, since switching on null throws.
     */
    private int colorFor(MessageType messageType) {
        switch (messageType) {
            case INFO:
                return R.color.primary_1;
            case WARNING:
                return R.color.red_error;
            case SUCCESS:
                return R.color.aqua_green_3;
            case ERROR:
                return R.color.dark_grey_blue_60;
        }
        return R.color.primary_1;
    }

    /**
     * Inflates the merge layout for the position into this view, then tints the graphics found
     * there. FIRST_ACTIVE and MIDDLE_PAST yield only a top graphic, and the two UPCOMING positions
     * yield none, so their drawables keep the layout's colours.
     */
    private void inflateGraphics(GraphicsPosition position, MessageType messageType) {
        ImageView topGraphic = null;
        ImageView bottomGraphic = null;
        switch (position) {
            case FIRST_ACTIVE:
                inflate(getContext(), R.layout.transaction_timeline_graphics_first_active_merge, this);
                topGraphic = findViewById(R.id.timeline_graphics_first_active);
                break;
            case FIRST_PAST:
                inflate(getContext(), R.layout.transaction_timeline_graphics_first_past_merge, this);
                topGraphic = findViewById(R.id.timeline_graphics_first_past_top);
                bottomGraphic = findViewById(R.id.timeline_graphics_first_past_bottom);
                break;
            case MIDDLE_ACTIVE:
                inflate(getContext(), R.layout.transaction_timeline_graphics_middle_active_merge, this);
                topGraphic = findViewById(R.id.timeline_graphics_middle_active_top);
                bottomGraphic = findViewById(R.id.timeline_graphics_middle_active_bottom);
                break;
            case MIDDLE_PAST:
                inflate(getContext(), R.layout.transaction_timeline_graphics_middle_past_merge, this);
                topGraphic = findViewById(R.id.timeline_graphics_middle_past);
                break;
            case MIDDLE_UPCOMING:
                inflate(
                        getContext(),
                        R.layout.transaction_timeline_graphics_middle_upcoming_merge,
                        this
                );
                break;
            case LAST_ACTIVE:
                inflate(getContext(), R.layout.transaction_timeline_graphics_last_active_merge, this);
                topGraphic = findViewById(R.id.timeline_graphics_last_active_top);
                bottomGraphic = findViewById(R.id.timeline_graphics_last_active_bottom);
                break;
            case LAST_UPCOMING:
                inflate(
                        getContext(),
                        R.layout.transaction_timeline_graphics_last_upcoming_merge,
                        this
                );
                break;
        }

        int color = colorFor(messageType);
        tint(topGraphic, color);
        tint(bottomGraphic, color);
    }

    /**
     * SRC_IN replaces the drawable's colour with the given one and keeps its shape from the alpha
     * channel. A null image, as for positions without that graphic, is skipped.
     */
    private void tint(ImageView imageView, @ColorRes int color) {
        if (imageView != null) {
            imageView.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_IN);
        }
    }

}
