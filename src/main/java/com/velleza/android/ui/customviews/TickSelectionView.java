/*
 * Shows a labelled selection row in one of five numbered states, each choosing which tick icon is
 * visible and whether the title content or the prompt shows. setContent and setLabelAndContent put
 * the view in state 0, setPrompt puts it in state 1, and setState selects any state directly. The
 * stored state also gates clicks, which are ignored in state 4. The state, title text, tooltip
 * flag and visibility survive instance-state saving, and restore reapplies them through the same
 * setters.
 */
package com.velleza.android.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velleza.android.R;
import com.velleza.android.app.ViewUtils;

/**
 * Selection widget showing either its content (state 0) or a prompt when nothing is selected
 * (state 1), with a tick icon matching the state
 */
public class TickSelectionView extends RelativeLayout {

    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.prompt)
    TextView prompt;

    @BindView(R.id.tick_container)
    View tickContainer;
    @BindView(R.id.tick)
    ImageView tick;
    @BindView(R.id.tick_empty)
    ImageView tickEmpty;
    @BindView(R.id.tick_sad_face)
    ImageView tickSadFace;
    @BindView(R.id.tick_no_option)
    ImageView tickNoOption;

    @BindView(R.id.main_content)
    View mainContent;

    /**
     * Starts at 1, but no view changes until setState first runs, so until then visibility follows
     * the layout.
     */
    private int state = 1;

    /**
     * Non-null exactly while a tooltip is shown, which is also what gets saved as the tooltip
     * flag.
     */
    private ToolTip tooltip;

    public TickSelectionView(Context context) {
        this(context, null, 0);
    }

    public TickSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        Context context = getContext();

        // Inflation attaches the layout to this view, and binding must follow it so that the
        // fields resolve.
        LayoutInflater.from(context).inflate(R.layout.tick_selection_view, this, true);
        ButterKnife.bind(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TickSelectionView);
        // Attributes are read by position, so indexes 0 and 1 must match the label and prompt
        // order in the TickSelectionView styleable.
        String labelAttr = ta.getString(0);
        String promptAttr = ta.getString(1);
        // Both strings are taken out before recycling, so they can be applied after it.
        ta.recycle();

        label.setText(labelAttr);
        prompt.setText(promptAttr);
    }

    public void setLabelAndContent(String content, String label) {
        this.label.setText(label);
        setContent(content);
    }

    public void setContent(String content) {
        title.setText(content);
        setState(0);
    }

    public void setPrompt(String hint) {
        // The title is emptied so that a save in state 1 stores an empty title; a null hint keeps
        // the prompt text already shown.
        title.setText("");
        if (hint != null) {
            prompt.setText(hint);
        }
        setState(1);
    }

    /**
     * Any value is stored, but only 0 to 4 change views. States 2 and 4 keep the text colors of
     * the previous state, and state 4 does not touch the prompt or the main content, so going from
     * state 0 to state 4 leaves the content visible.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case 0:
                // tick and content
                ViewUtils.setVisibility(View.VISIBLE, tick, mainContent);
                ViewUtils.setVisibility(View.GONE, tickSadFace, tickEmpty, tickNoOption, prompt);
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue_60));
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.aqua_green_3));
                break;
            case 1:
                // empty tick and prompt
                ViewUtils.setVisibility(View.VISIBLE, tickEmpty, prompt);
                ViewUtils.setVisibility(View.GONE, tick, tickSadFace, tickNoOption, mainContent);
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue_60));
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.aqua_green_3));
                break;
            case 2:
                // sad face and prompt
                ViewUtils.setVisibility(View.VISIBLE, tickSadFace, prompt);
                ViewUtils.setVisibility(View.GONE, tick, tickEmpty, tickNoOption, mainContent);
                break;
            case 3:
                // sad face and content
                ViewUtils.setVisibility(View.VISIBLE, tickSadFace, mainContent);
                ViewUtils.setVisibility(View.GONE, tick, tickEmpty, tickNoOption, prompt);
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue_60));
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.aqua_green_3));
                break;
            case 4:
                // disabled: no-option icon and greyed-out texts
                ViewUtils.setVisibility(View.VISIBLE, tickNoOption);
                ViewUtils.setVisibility(View.GONE, tick, tickSadFace, tickEmpty);
                label.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue_40));
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_blue_40));
                break;
        }
    }

    /**
     * Creates the tooltip only once; further calls while it is shown do nothing.
     */
    public void showTooltip() {
        if (tooltip == null) {
            tooltip = ToolTip.create(tickContainer, R.string.tooltip_update_needed);
        }
    }

    /**
     * Restores the anchor before dropping the reference; the null lets showTooltip create a new
     * tooltip later.
     */
    public void hideTooltip() {
        if (tooltip != null) {
            tooltip.restoreAnchor();
            tooltip = null;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The state check runs at click time, so a listener set earlier is blocked whenever the
        // view later enters state 4. A null listener clears the click handling.
        super.setOnClickListener(listener == null ? null : view -> {
            // Ignore clicks while disabled
            if (state != 4) {
                listener.onClick(view);
            }
        });
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState state = new SavedState(superState);
        state.state = this.state;
        state.title = title.getText().toString();
        // Only whether a tooltip was shown is saved; restore creates a new one.
        state.tooltipShown = tooltip != null;
        state.visibility = getVisibility();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Using setState with a raw setText keeps the saved state, where setContent would force
        // state 0; a saved state 3, for example, comes back as the sad face with content.
        setState(savedState.state);
        title.setText(savedState.title);
        if (savedState.tooltipShown) {
            showTooltip();
        }
        // The view's own visibility is saved and reapplied here along with the base state.
        setVisibility(savedState.visibility);
    }

    /**
     * Carries the saved fields through a Parcel for instance-state saving.
     */
    static class SavedState extends BaseSavedState {

        private int state;
        private String title;
        private boolean tooltipShown;
        public int visibility;

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The write order must match the read order in the Parcel constructor: base state,
            // state, title, tooltip flag, visibility.
            super.writeToParcel(out, flags);
            out.writeInt(state);
            out.writeString(title);
            // The flag is written as 1 or 0 and reads back as true only for 1.
            out.writeInt(tooltipShown ? 1 : 0);
            out.writeInt(visibility);
        }

        private SavedState(Parcel in) {
            super(in);
            state = in.readInt();
            title = in.readString();
            tooltipShown = in.readInt() == 1;
            visibility = in.readInt();
        }

        /**
         * Parcelable requires this CREATOR so the system can rebuild the saved state from a
         * Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
